package independenceday.selfie.beautycamera.facemakeup.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.AppConstants;

/**
 * Rate button. Opens this app's Play Store page and stores isRated, which makes onCreate cycle the
 * counter.
 */
public class ShareActivity$4 implements View.OnClickListener {

    public final ShareActivity activity;

    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        if (activity != null) {
            String packageName = "independenceday.selfie.beautycamera.facemakeup";
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(packageName);
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // 32768 | 268435456 are FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(32768 | 268435456);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", 1).show();
            }
            // Reached whether or not the store opened. A missing store only adds a toast.
            ShareActivity.dialogCount++;
            AppConstants.putInt(this.activity, "dialog_count", ShareActivity.dialogCount);
            AppConstants.putBoolean(this.activity, "isRated", true);
            this.dialog.dismiss();
            return;
        }
        throw null;
    }

    public ShareActivity$4(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
