package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET to the app's web server at AppConstants.serverUrl, made on the calling thread.
 */
public class RemoteRequest {

    public interface ResponseCallback {
        void onSuccess(int responseCode, String responseString);

        void onFailure(int responseCode, String responseString);
    }

    /**
     * Requests serverUrl + path, with "?" + query when the query is not empty. A 2xx answer goes
     * to onSuccess with its body, any other to onFailure with its message, and no answer at all
     * to onFailure with code -1. Every caller passes false for flag.
     */
    public static void send(String query, String path, boolean flag, ResponseCallback callback) {
        String address = AppConstants.serverUrl + path;
        if (query != null && query.length() > 0) {
            address = address + "?" + query;
        }
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                callback.onFailure(code, connection.getResponseMessage());
                connection.disconnect();
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            body = out.toString("UTF-8");
        } catch (Exception e) {
            callback.onFailure(-1, String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(code, body);
    }
}
