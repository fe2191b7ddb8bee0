/*
 * Serves files under stubs/server/data, or a set answer for /splash paths, from a loopback
 * HttpServer on a free port. It records every request URI, query included, and points
 * AppConstants.serverUrl and iconBaseUrl at itself. online switches Robolectric's active network
 * off and back on. await and settle run the main looper, so work the app posts from other threads
 * takes effect. Each test creates one in setUp and must stop it in tearDown.
 */
package independenceday.selfie.beautycamera.facemakeup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppConstants;

/** Serves stubs/server/data (or a set splash answer) on 127.0.0.1 and keeps each request. */
public class TestServer {
    /**
     * Handler threads add to this list while the test thread reads it, hence a copy-on-write list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * When null, /splash paths are served from the data folder like any other path; when set, it
     * is the body of every /splash path.
     */
    public volatile String splash;
    /**
     * Applies to every path starting with /splash, whichever body is served, so a 500 here still
     * returns the set or file body.
     */
    public volatile int splashCode = 200;
    public final HttpServer server;
    final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured while the network is up, so online(true) can restore the same network after
     * online(false) cleared it.
     */
    final NetworkInfo network = cm.getActiveNetworkInfo();

    public TestServer() throws Exception {
        // Port 0 lets the system choose a free port, so servers of successive tests never clash; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            requests.add(ex.getRequestURI().toString());
            File f = new File("stubs/server/data" + path);
            boolean own = path.startsWith("/splash") && splash != null;
            byte[] body = own ? splash.getBytes() : f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body. For example, an unknown path gives
            // a 404 with no body, and a splash of "" gives splashCode with no body.
            ex.sendResponseHeaders(path.startsWith("/splash") ? splashCode : f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Rewritten by every new server, so the app always calls the current port.
        AppConstants.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppConstants.iconBaseUrl = AppConstants.serverUrl + "images/";
    }

    public void online(boolean on) {
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    public long count(String prefix) {
        // Matches by prefix on the full URI, so "/first_launch" also counts requests that carry a
        // query.
        return requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, 10 s in all; each round idles the main looper so posted
        // callbacks run. The assert below fails the test if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits, so that a request that should not come would have come. */
    public static void settle() throws InterruptedException {
        // A fixed 400 ms wait followed by one idle; a request that arrives later than this is not
        // seen.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
