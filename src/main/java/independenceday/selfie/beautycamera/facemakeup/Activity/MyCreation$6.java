package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Dialog;
import android.view.View;

import unnamed.AppConstants;

public class MyCreation$6 implements View.OnClickListener {

    public final MyCreation creation;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Same reset without touching rateDialogEnabled. With count 1 and isRated false, the next
        // onCreate posts the prompt again.
        AppConstants.putBoolean(creation, "isRated", false);
        AppConstants.putInt(creation, "dialog_count", 1);
        this.dialog.cancel();
    }

    public MyCreation$6(MyCreation creation, Dialog dialog) {
        this.creation = creation;
        this.dialog = dialog;
    }
}
