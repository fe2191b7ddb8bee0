/*
 * Checks under Robolectric that the photo-pick screen, once set up, holds both interstitial ad
 * objects. It also checks that three seconds later it has opened no screen, shown no dialog, put
 * nothing in the ad placeholder and not finished. setUp raises the start flag first, so the
 * delayed check reaches the interstitial branch.
 */
package independenceday.selfie.beautycamera.facemakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;
import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // Start was tapped, so the delayed check goes on to ask the interstitial.
        Second_Start_Activity.startPressed = true;
    }

    @Test
    public void photoPickLoadsAdsAndShowsNothingAfterThreeSeconds() {
        Home_activity home = Robolectric.buildActivity(Home_activity.class).setup().get();
        assertNotNull(home.Intersti_ad_Camera);
        assertNotNull(home.interstitialAd);

        // Advances the main looper's clock by three seconds, so any step the screen posted with a
        // delay runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        // A child in this frame would mean a native ad view was inflated; zero children means none
        // was.
        FrameLayout placeholder = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(0, placeholder.getChildCount());
        assertFalse(home.isFinishing());
    }
}
