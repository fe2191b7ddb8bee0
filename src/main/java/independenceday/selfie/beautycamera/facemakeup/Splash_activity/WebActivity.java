/*
 * Displays the privacy policy page from AppConstants.privacyLink in a full-screen WebView with
 * JavaScript enabled. Load errors appear as a short toast, links with other schemes are passed to
 * other apps, and Back closes the screen.
 */
package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import independenceday.selfie.beautycamera.facemakeup.R;

import unnamed.AppConstants;

public class WebActivity extends AppCompatActivity {

    public WebView webView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        // Scripts on the loaded page may run and may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's error description is shown directly to the user; the page itself
                // is not replaced.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages load inside the WebView. Any other scheme is handed to an
                // external VIEW intent; with no app for it, nothing opens.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    WebActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // privacyLink may hold the privacy_link value that Second_Start_Activity took from the
        // server response.
        this.webView.loadUrl(AppConstants.privacyLink);
    }

    public void onBackPressed() {
        // Back closes the screen instead of stepping back through pages followed inside the
        // WebView.
        finish();
    }
}
