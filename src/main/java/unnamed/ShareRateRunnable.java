/*
 * When run, builds and shows the rate dialog over the share screen, giving each of its three
 * buttons a ShareActivity listener that holds both the screen and the dialog. Once
 * AppConstants.rateDialogEnabled is false, no dialog appears.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;

import independenceday.selfie.beautycamera.facemakeup.Activity.ShareActivity;
import independenceday.selfie.beautycamera.facemakeup.R;

/**
 * Posted by ShareActivity: shows the rate prompt, with rate, not now and later buttons.
 */
public class ShareRateRunnable implements Runnable {

    public final ShareActivity activity;

    public ShareRateRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checked when the posted task actually runs rather than when it is posted, so a share
        // screen that is finishing by then shows nothing.
        if (AppConstants.rateDialogEnabled && !activity.isFinishing()) {
            Dialog dialog = new Dialog(activity);
            // The title bar has to be dropped before setContentView, since window features cannot
            // be requested after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.findViewById(R.id.rate_now).setOnClickListener(new ShareActivity.RateNowListener(activity, dialog));
            dialog.findViewById(R.id.rate_not_now).setOnClickListener(new ShareActivity.NotNowListener(activity, dialog));
            dialog.findViewById(R.id.rate_later).setOnClickListener(new ShareActivity.LaterListener(activity, dialog));
            dialog.show();
        }
    }
}
