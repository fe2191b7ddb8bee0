package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Reports the app's first launch with a network to the server's "first_launch" path, with the
 * name given to execute. The answer is not used.
 */
public class FirstLaunchTask extends AsyncTask<String, Void, Void> {

    public Context context;

    public FirstLaunchTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... names) {
        RemoteRequest.send("app_name=" + Uri.encode(names[0]), "first_launch", false, new RemoteRequest.ResponseCallback() {
            public void onSuccess(int responseCode, String responseString) {
            }

            public void onFailure(int responseCode, String responseString) {
            }
        });
        return null;
    }
}
