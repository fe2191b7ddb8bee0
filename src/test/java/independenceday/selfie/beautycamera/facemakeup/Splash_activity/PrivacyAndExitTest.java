/*
 * Checks the privacy web page and the exit screen. The page must load AppConstants.privacyLink and
 * keep http and https links inside the WebView. Other schemes go out as view intents, and an
 * unhandled scheme must not close the page. On the exit screen, "no" must finish only that screen
 * and "yes" must call finishAffinity, which the Exit subclass records.
 */
package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import independenceday.selfie.beautycamera.facemakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndExitTest {

    /**
     * Records the finishAffinity call and still calls super, so the activity finishes as it would
     * otherwise.
     */
    public static class Exit extends BackActivity {
        boolean affinity;

        @Override
        public void finishAffinity() {
            affinity = true;
            super.finishAffinity();
        }
    }

    @Test
    public void privacyPageLoadsLinkAndKeepsWebSchemesInside() {
        // Set before the activity is built, since the page loads the link during setup.
        AppConstants.privacyLink = AppConstants.serverUrl + "privacy_policy.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(AppConstants.privacyLink, shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Returning false lets the WebView load the https page itself, so no intent may be
        // started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/terms"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A mailto link is taken over by the client and sent out as a view intent with the same
        // URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:privacy@example.org"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " mailto:privacy@example.org", mail.getAction() + " " + mail.getDataString());
        // a scheme that no installed app handles leaves the page open
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:privacy@example.org"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenYesLeavesAppNoReturns() {
        // "No" must finish the exit screen without calling finishAffinity; "yes" must call it.
        Exit no = Robolectric.buildActivity(Exit.class).setup().get();
        no.findViewById(R.id.back_no).performClick();
        assertTrue(no.isFinishing());
        assertFalse(no.affinity);
        Exit yes = Robolectric.buildActivity(Exit.class).setup().get();
        yes.findViewById(R.id.back_yes).performClick();
        assertTrue(yes.affinity);
    }
}
