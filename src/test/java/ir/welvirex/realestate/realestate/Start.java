/*
 * Runs the app end to end outside a device. main runs the launch test through JUnitCore under
 * RobolectricTestRunner, prints each failure's trace and exits with 0 or 1. launch starts the
 * server on the port and path of Utility.url, then builds the manifest's launcher activity from
 * its launch intent. It waits for the list, prints one tab-separated line per listed ad, and draws
 * the window into a PNG file.
 */
package ir.welvirex.realestate.realestate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import estate.EstateServer;

import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (`mvn -q test-compile exec:java`): the stand-in server on the
 * port of Utility.url, then the manifest's launcher activity; prints the ads it lists and saves a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        // The test is run through JUnitCore because the Android environment exists only inside
        // RobolectricTestRunner.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Utility.url's default gives port 8080 and path /estate. The app under test then reaches
        // the server with no change to its address.
        URI url = URI.create(Utility.url);
        HttpServer server = EstateServer.start(url.getPort(), url.getPath());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ListView list = AppTestBase.loaded(activity, R.id.adList);
        // rows counts only what the adapter holds, so this prints the first loaded page.
        for (int i = 0; i < AppTestBase.rows(list); i++) {
            Ads ad = (Ads) list.getAdapter().getItem(i);
            System.out.println(ad.EstateId + "\t" + ad.Transaction + "\t" + ad.Property + "\t" + ad.Area
                    + "\t" + ad.Price + "\t" + ad.SaveDate);
        }
        View window = activity.getWindow().getDecorView();
        // The @Config qualifiers set a 360 by 640 dp screen. At xhdpi's 2 pixels per dp, that
        // screen is 720 by 1280 pixels. Native graphics mode lets draw produce real pixels.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
