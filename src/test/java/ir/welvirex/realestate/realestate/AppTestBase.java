package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import estate.EstateServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test against its own stand-in server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = EstateServer.start(0, "/estate");
        Utility.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/estate";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, while the app's tasks work in the background. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity's list once its first page shows. */
    static ListView loaded(Activity activity, int listId) throws Exception {
        final ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static String estateId(ListView list, int position) {
        return ((Ads) list.getAdapter().getItem(position)).EstateId;
    }
}
