/*
 * Tests the rating dialog that MyCreation and ShareActivity show about two seconds after opening.
 * State lives in the static AppConstants.rateDialogEnabled and in two preference keys, "isRated"
 * and "dialog_count". visit() builds a screen and checks that no dialog appears before 1990 ms but
 * one does by 2090 ms, returning it or null.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    final List<Class<? extends Activity>> screens = List.of(MyCreation.class, ShareActivity.class);
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // savedImagePath is set so ShareActivity has a path to show.
        AppConstants.rateDialogEnabled = true;
        AppConstants.savedImagePath = "/none.jpg";
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("independenceday.selfie.beautycamera.facemakeup", 0);
    }

    Dialog visit(Class<? extends Activity> screen) {
        int before = ShadowDialog.getShownDialogs().size();
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(screen).setup();
        // Advances the main looper to 1990 ms after the build began, just short of two seconds.
        ShadowLooper.idleMainLooper(start + 1990 - SystemClock.uptimeMillis());
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(100);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.size() > before ? shown.get(shown.size() - 1) : null;
    }

    @Test
    public void rateOpensStoreThenPromptCyclesEveryFifthVisit() {
        for (Class<? extends Activity> screen : screens) {
            // Each screen starts from cleared preferences, so both must show the dialog on a first
            // visit.
            prefs.edit().clear().commit();
            Dialog dialog = visit(screen);
            dialog.findViewById(R.id.rate_now).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(AppConstants.playStoreUrl, store.getDataString());
            assertFalse(dialog.isShowing());
            assertTrue(prefs.getBoolean("isRated", false));
            // After one visit from cleared preferences and a tap on Rate now, dialog_count reads
            // 2.
            assertEquals(2, prefs.getInt("dialog_count", 0));
        }
        // With dialog_count at 5, the next visit shows nothing and resets the count to 1; the
        // visit after that shows the dialog and leaves 2. The prompt therefore follows a five-step
        // cycle.
        prefs.edit().putInt("dialog_count", 5).commit();
        assertNull(visit(MyCreation.class));
        assertEquals(1, prefs.getInt("dialog_count", 0));
        assertNotNull(visit(ShareActivity.class));
        assertEquals(2, prefs.getInt("dialog_count", 0));
    }

    @Test
    public void notNowStopsPromptsAndLaterAsksAgain() {
        for (Class<? extends Activity> screen : screens) {
            // Not now clears the static flag in the previous round, so it is set again for each
            // screen.
            AppConstants.rateDialogEnabled = true;
            prefs.edit().putBoolean("isRated", true).putInt("dialog_count", 1).commit();
            // Later must clear isRated and leave dialog_count at 1.
            visit(screen).findViewById(R.id.rate_later).performClick();
            assertFalse(prefs.getBoolean("isRated", true));
            assertEquals(1, prefs.getInt("dialog_count", 0));
            visit(screen).findViewById(R.id.rate_not_now).performClick();
            // Not now turns the static flag off, and no later visit shows a dialog.
            assertFalse(AppConstants.rateDialogEnabled);
            assertEquals(1, prefs.getInt("dialog_count", 0));
            assertNull(visit(screen));
        }
    }
}
