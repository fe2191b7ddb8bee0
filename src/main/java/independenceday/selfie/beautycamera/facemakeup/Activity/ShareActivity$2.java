package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.AppConstants;

/**
 * Opens the saved image in a full-screen dialog, using the same layout MyCreation uses for a grid
 * item.
 */
public class ShareActivity$2 implements View.OnClickListener {

    public final ShareActivity activity;

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double d = displayMetrics.heightPixels;
        Double.isNaN(d);
        double d2 = displayMetrics.widthPixels;
        Double.isNaN(d2);
        // 1 is FEATURE_NO_TITLE, and it has to come before setContentView.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.activity_full_image_disply);
        // Factors of 1.0 keep the display size, e.g. a 720 x 1280 pixel display gives
        // setLayout(720, 1280).
        dialog.getWindow().setLayout((int) (d2 * 1.0d), (int) (d * 1.0d));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(AppConstants.savedImagePath));
        dialog.show();
    }

    public ShareActivity$2(ShareActivity activity) {
        this.activity = activity;
    }
}
