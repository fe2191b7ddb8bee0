package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.view.View;

import unnamed.AppConstants;

public class MyCreation$5 implements View.OnClickListener {

    public final MyCreation creation;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // The flag is static and not saved here. The stored values go back to the unrated start,
        // count 1.
        AppConstants.rateDialogEnabled = false;
        AppConstants.putBoolean(creation, "isRated", false);
        AppConstants.putInt(creation, "dialog_count", 1);
        this.dialog.cancel();
    }

    public MyCreation$5(MyCreation creation, Dialog dialog) {
        this.creation = creation;
        this.dialog = dialog;
    }
}
