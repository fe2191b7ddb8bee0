package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.view.View;

import unnamed.AppConstants;

public class ShareActivity$6 implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Same reset without touching rateDialogEnabled. With count 1 and isRated false, the next
        // onCreate posts the prompt again.
        AppConstants.putBoolean(this.activity, "isRated", false);
        AppConstants.putInt(this.activity, "dialog_count", 1);
        this.dialog.cancel();
    }

    public ShareActivity$6(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
