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
 * Rate button. Opens this app's Play Store page and marks the user as rated.
 */
public class MyCreation$4 implements View.OnClickListener {

    public final MyCreation creation;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Activity activity = this.creation;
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
            // Runs whether or not the store opened, so a failed launch still counts as rated and
            // advances the prompt counter.
            MyCreation.dialogCount++;
            AppConstants.putInt(this.creation, "dialog_count", MyCreation.dialogCount);
            AppConstants.putBoolean(this.creation, "isRated", true);
            this.dialog.dismiss();
            return;
        }
        throw null;
    }

    public MyCreation$4(MyCreation creation, Dialog dialog) {
        this.creation = creation;
        this.dialog = dialog;
    }
}
