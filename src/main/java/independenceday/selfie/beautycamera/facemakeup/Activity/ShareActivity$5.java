package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.view.View;

import unnamed.AppConstants;

public class ShareActivity$5 implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // The flag is static and not saved here. The stored values go back to the unrated start,
        // count 1.
        AppConstants.rateDialogEnabled = false;
        AppConstants.putBoolean(this.activity, "isRated", false);
        AppConstants.putInt(this.activity, "dialog_count", 1);
        this.dialog.cancel();
    }

    public ShareActivity$5(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
