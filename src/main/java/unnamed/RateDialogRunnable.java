/*
 * When run, builds and shows the rate dialog over a MyCreation screen, wiring each of its three
 * buttons to a MyCreation listener that receives both the screen and the dialog. Nothing is shown
 * once AppConstants.rateDialogEnabled has been cleared.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;

import independenceday.selfie.beautycamera.facemakeup.Activity.MyCreation;
import independenceday.selfie.beautycamera.facemakeup.R;

/**
 * Posted by MyCreation: shows the rate prompt, with rate, not now and later buttons.
 */
public class RateDialogRunnable implements Runnable {

    public final MyCreation creation;

    public RateDialogRunnable(MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void run() {
        // Both conditions are checked when the posted task runs, so a screen that is already
        // finishing by then gets no dialog.
        if (AppConstants.rateDialogEnabled && !creation.isFinishing()) {
            Dialog dialog = new Dialog(creation);
            // This must come before setContentView, because window features are fixed once the
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.findViewById(R.id.rate_now).setOnClickListener(new MyCreation.RateNowListener(creation, dialog));
            dialog.findViewById(R.id.rate_not_now).setOnClickListener(new MyCreation.NotNowListener(creation, dialog));
            dialog.findViewById(R.id.rate_later).setOnClickListener(new MyCreation.LaterListener(creation, dialog));
            dialog.show();
        }
    }
}
