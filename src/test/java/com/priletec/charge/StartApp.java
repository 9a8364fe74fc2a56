/*
 * Drives the app from its launcher activity to the screen that activity starts, against a
 * StandInServer created for this class and stopped afterwards. The next screen is polled until its
 * map shows markers; then the city, each marker's site and a rendered image of the window are
 * written out. It asserts nothing, so it fails only on an exception.
 */
package com.priletec.charge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in server and broker, then the app as Android starts it — the manifest's
 * launcher activity under Robolectric, location granted — up to the main screen, which it prints and draws to
 * target/main-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * This class's own server instance, apart from AppTestBase's shared one, so it is stopped
     * after the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Granted before launch, so code that checks the permission sees it granted from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The launcher activity is resolved from the manifest instead of being named in code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper's clock by three seconds, running the tasks posted with delays
        // up to that.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // The screen the first activity started last becomes the next screen, built from that
        // intent rather than from a fixed class.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash → " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        MapView map = main.findViewById(R.id.mapView);
        // Makes up to 200 checks 50 ms apart, about ten seconds, waiting for markers, and ends
        // silently if none arrive.
        for (int i = 0; i < 200 && map.getMap().getMarkers().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("City: " + ((TextView) main.findViewById(R.id.tv_city)).getText());
        for (Marker marker : map.getMap().getMarkers()) {
            // Each marker carries its SiteBean in the extra-info bundle under MARK_ID.
            SiteBean site = (SiteBean) marker.getExtraInfo().getSerializable("MARK_ID");
            System.out.println("Marker: " + site.getName() + " (" + site.getLatitude() + ", " + site.getLongitude() + ")");
        }
        View root = main.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view, and NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png");
    }
}
