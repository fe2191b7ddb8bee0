/*
 * Runs the app from the manifest's launcher activity and waits the splash's five seconds. It then
 * starts the screen the splash opened and prints what it saw instead of asserting. main runs this
 * class through JUnit so it works outside a test runner, and start turns each recorded intent into
 * a built activity.
 */
package independenceday.selfie.beautycamera.facemakeup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, then each screen it opens
 * once the splash's 5 s have passed. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // The exit code is 0 only when the launch test passed, and 1 on any failure or exception.
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    static Activity start(Intent intent) throws Exception {
        // Resolves the class named by the intent's component; an intent without a component, or a
        // null intent when nothing was started, fails here with a NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Open: " + screen.getSimpleName());
        return activity;
    }

    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Five seconds of looper time let the splash's delayed step run and record the next
        // activity it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity home = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Splash finishing: " + splash.isFinishing());
        // The real sleep gives work off the main thread wall-clock time; the idle that follows
        // runs whatever that work posted back to the main looper.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.grid_More_Apps);
        // Prints 0 when no adapter has been set yet, rather than failing.
        System.out.println("Other apps in the grid: " + (grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount()));
    }
}
