/*
 * Drives the start screen against a TestServer. It covers the start, more, privacy, rate and share
 * buttons, the share's permission and MediaStore path on newer and older API levels, the back
 * button and the offline toasts. setUp resets the static start flag and both links, so values left
 * by other tests cannot satisfy the asserts. next reads the recorded intents in the order the
 * buttons started them.
 */
package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;
import independenceday.selfie.beautycamera.facemakeup.R;
import independenceday.selfie.beautycamera.facemakeup.TestServer;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // startPressed is static and survives between tests, so it starts false here to prove the
        // Start button sets it.
        Second_Start_Activity.startPressed = false;
        AppConstants.moreAppsLink = AppConstants.playStoreUrl;
        AppConstants.privacyLink = "";
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    /**
     * Gives the class name for an explicit intent, or "action data" for an implicit one, so one
     * string compare checks either kind. It throws when nothing was started.
     */
    String next(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void startScreenButtonsRowAndBack() throws Exception {
        Second_Start_Activity activity = Robolectric.buildActivity(Second_Start_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView row = activity.findViewById(R.id.grid_More_Apps);
        TestServer.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 3);
        // After the fetch, privacyLink no longer holds the empty value set in setUp, and it is not
        // built from serverUrl, whose port changes on each run.
        assertEquals("http://localhost:8080/privacy_policy.html", AppConstants.privacyLink);

        // Start must raise the flag that the photo-pick screen checks later, and open that screen.
        activity.findViewById(R.id.Start_btn).performClick();
        assertTrue(Second_Start_Activity.startPressed);
        assertEquals(Home_activity.class.getName(), next(shadow));
        activity.findViewById(R.id.more_btn).performClick();
        // The link opened differs from the playStoreUrl set in setUp.
        assertEquals("android.intent.action.VIEW https://play.google.com/store/search?q=photo%20editor&c=apps", next(shadow));
        activity.findViewById(R.id.privacy_btn).performClick();
        assertEquals(WebActivity.class.getName(), next(shadow));
        activity.findViewById(R.id.rate_btn).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(AppConstants.playStoreUrl, rate.getDataString());
        // The rate intent carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());

        // Without read permission, share only asks for it with code 100. Robolectric records that
        // request as a started REQUEST_PERMISSIONS intent with no data, hence "null".
        activity.findViewById(R.id.share_btn).performClick();
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS null", next(shadow));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowContentResolver media = shadowOf(activity.getContentResolver());
        // Fixes the id of the next MediaStore insert, so the URI of the saved picture is known in
        // advance and the registered stream receives what share writes.
        media.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Uri stored = Uri.parse("content://media/external/images/media/1");
        media.registerOutputStream(stored, picture);
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.playStoreUrl));
        // The chooser wraps a send intent whose text ends with the store link and whose stream is
        // the inserted picture; a non-empty stream shows bytes were written.
        assertEquals(stored, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(picture.size() > 0);

        // Back clears the start flag and opens the exit screen rather than finishing.
        activity.onBackPressed();
        assertFalse(Second_Start_Activity.startPressed);
        assertEquals(BackActivity.class.getName(), next(shadow));
    }

    @Test
    public void shareBeforeApi29AsksForWriteAccess() {
        Second_Start_Activity activity = Robolectric.buildActivity(Second_Start_Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // SDK_INT is lowered to 28 to take the pre-API-29 branch and restored in finally, so a
        // failing click cannot leave the lowered level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            activity.findViewById(R.id.share_btn).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // On that branch the only permission requested is write access.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void offlineMoreAndPrivacyOnlyToast() {
        // Offline, both buttons must only show the toast, two in all, and start nothing.
        server.online(false);
        Second_Start_Activity activity = Robolectric.buildActivity(Second_Start_Activity.class).setup().get();
        activity.findViewById(R.id.more_btn).performClick();
        activity.findViewById(R.id.privacy_btn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
