/*
 * Drives the home screen against a fresh TestServer per test. The first test checks the permission
 * request, the grid built from the served app list, its click-through to the store and the start
 * button. The second checks that the first-launch report is sent once and only while online.
 * Because MainActivity.image_text is static, setUp empties it so names from an earlier test or
 * activity cannot satisfy the asserts.
 */
package independenceday.selfie.beautycamera.facemakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Created anew before each test and stopped after it, so each test sees only its own requests.
     */
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        MainActivity.image_text.clear();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the socket at once, so the next test's server starts without
        // waiting.
        server.server.stop(0);
    }

    @Test
    public void homeAsksPermissionsShowsServerAppsAndStarts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
        // The list arrives asynchronously, so await keeps idling the main looper until three rows
        // exist, one per app in the served data.
        TestServer.await(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals(Arrays.asList("Photo Frames", "Collage Maker", "Sticker Studio"), MainActivity.image_text);
        ImageView icon = grid.getChildAt(0).findViewById(R.id.more_app_icon);
        TestServer.await(() -> icon.getDrawable() instanceof BitmapDrawable);
        // The icon must be a bitmap decoded from the image the server served, which the request
        // check below confirms was fetched.
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        assertTrue(server.requests.contains("/images/photo_frames.png"));
        // Clicking the second row must start a view intent for that app's store link, not an
        // in-app screen.
        grid.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collagemaker", view.getDataString());

        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(Second_Start_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back on the home screen must leave it open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstLaunchReportedOnceAndOnlyOnline() throws Exception {
        // With no active network the screen stores "0" under gm and sends no report.
        server.online(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0", offline.sp.getString("gm", null));

        server.online(true);
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Online, gm becomes "1", and exactly one report arrives with the app name URL-encoded in
        // the query.
        assertEquals("1", online.sp.getString("gm", null));
        TestServer.await(() -> server.count("/first_launch") == 1);
        assertTrue(server.requests.contains("/first_launch?app_name=Makeup%20Beauty%20Camera"));

        // A third launch, with gm already "1", must send nothing; settle waits long enough that a
        // late request would have been counted.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.settle();
        assertEquals(1, server.count("/first_launch"));
    }
}
