/*
 * Seeds the PreferenceStore with a cached app list and its fetch time, then counts how often the
 * home and start screens ask the server for /splash. A cache under six hours old is used as is. An
 * older cache is replaced by the served list. An empty list or body is fetched again once per
 * screen. A failed fetch leaves the list, the stored JSON and the stored time untouched.
 */
package independenceday.selfie.beautycamera.facemakeup;

import static org.junit.Assert.*;


import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

/** The six-hour cache of the server's app list, on the home and start screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashCacheTest {
    /**
     * A one-app list whose name "Old" tells cached data apart from the three served apps.
     */
    static final String OLD = "{\"data\":[{\"application_name\":\"Old\",\"application_link\":\"l\",\"icon\":\"i\"}]}";
    TestServer server;
    PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        MainActivity.image_text.clear();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    /**
     * Stores the JSON and a fetch time ageMinutes in the past, in the dd-MM-yyyy HH:mm:ss form the
     * screens read. For example, 360 minutes puts the time 21,600,000 ms before now.
     */
    void cache(String json, long ageMinutes) {
        store.putString("splash1_json", json);
        store.putString("time_of_get_app_splash",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMinutes * 60000)));
    }

    @Test
    public void freshCacheIsUsedAndSixHoursOldIsFetchedAgain() throws Exception {
        // 359 minutes is under six hours, so no request is made and the grid shows "Old"; at 360
        // the list is fetched and the served "Photo Frames" list replaces it.
        cache(OLD, 359);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.settle();
        assertEquals(0, server.count("/splash"));
        assertEquals(Collections.singletonList("Old"), MainActivity.image_text);

        cache(OLD, 360);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> MainActivity.image_text.size() == 3);
        assertEquals(1, server.count("/splash"));
        assertEquals("Photo Frames", MainActivity.image_text.get(0));
    }

    @Test
    public void emptyDataOrBodyIsFetchedAtMostOnce() throws Exception {
        // A fresh but empty data array is not trusted: each screen created fetches once. settle
        // then shows that no further request follows.
        server.splash = "{\"data\":[]}";
        cache(server.splash, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> server.count("/splash") == 1);
        Robolectric.buildActivity(Second_Start_Activity.class).setup();
        TestServer.await(() -> server.count("/splash") == 2);
        TestServer.settle();
        assertEquals(2, server.count("/splash"));

        // an empty answer is not fetched again either
        server.splash = "";
        // An empty body behaves the same: one fetch per screen, so the count rises by exactly one
        // per screen to 4.
        cache("", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> server.count("/splash") == 3);
        Robolectric.buildActivity(Second_Start_Activity.class).setup();
        TestServer.await(() -> server.count("/splash") == 4);
        TestServer.settle();
        assertEquals(4, server.count("/splash"));
    }

    @Test
    public void failedFetchKeepsTheList() throws Exception {
        // Offline, a 420-minute-old cache cannot be refreshed, so the old list is shown and no
        // request is made.
        server.online(false);
        cache(OLD, 420);
        String storedTime = store.getString("time_of_get_app_splash");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Collections.singletonList("Old"), MainActivity.image_text);

        server.online(true);
        // A 500 answer still counts as a request, but the list, the stored JSON and the stored
        // time must all stay as they were.
        server.splashCode = 500;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> server.count("/splash") == 1);
        TestServer.settle();
        assertEquals(Collections.singletonList("Old"), MainActivity.image_text);
        assertEquals(OLD, store.getString("splash1_json"));
        assertEquals(storedTime, store.getString("time_of_get_app_splash"));
    }
}
