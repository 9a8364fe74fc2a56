/*
 * Robolectric tests check how the splash screen reacts to the location permission: when it starts
 * the main screen and when it finishes. Each test grants or denies the permission on the shadow
 * application and opens the splash. It then moves the main looper forward with idleFor, so delayed
 * posts run without real waiting. Answers to the runtime request are handed straight to the
 * fragment tagged "RxPermissions". The last test closes each screen and checks that a preference
 * saved afterwards is not overwritten during the next two minutes.
 */
package com.priletec.charge.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.corelibs.utils.PreferencesHelper;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.view.enterprise.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: from the splash to the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainAfterThreeSecondsWhenLocationIsGranted() {
        // The permission is granted before the splash opens, so no request is answered and only
        // the timed start is measured.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = open(SplashActivity.class);
        // 2900 ms shows nothing started yet, and 200 ms more reaches 3100 ms, so the start must
        // fall between 2.9 s and 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        openNext(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesWithAToastWhenLocationIsDenied() {
        SplashActivity splash = open(SplashActivity.class);
        // Denying only after opening leaves the request pending, and -1 is
        // PackageManager.PERMISSION_DENIED in the faked result.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("定位权限被拒绝", ShadowToast.getTextOfLatestToast());
        // The loop drains the whole started-activity queue, so a MainActivity intent anywhere in
        // it fails the test.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; )
            assertNull(i.getComponent()); // only the permission request, no MainActivity
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWaitsForASlowLocationAnswerThenOpensMain() {
        SplashActivity splash = open(SplashActivity.class);
        // Five seconds with no answer is longer than the granted-case delay, so the splash must
        // not finish while the request is open.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent i;
        // Intents without a component are skipped until the first one that names an activity.
        do i = shadowOf(splash).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAndMainStopLocatingWhenTheyClose() {
        // The property is cleared in the finally block, so other tests get the default location.
        System.setProperty("baidu.location", "0,0"); // no fix, so the splash keeps asking
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            for (Class<? extends Activity> screen : Arrays.asList(SplashActivity.class, MainActivity.class)) {
                // setup() drives the activity through create, start and resume, so location
                // requests begin as on a real launch.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
                c.pause().stop().destroy();
                // The value is saved after destroy, so only a listener still running could replace
                // it in the following idle time.
                PreferencesHelper.saveData("CURRENT_CITY", "closed");
                // 121 seconds of idle time let any remaining delayed location work run before the
                // preference is read.
                shadowOf(Looper.getMainLooper()).idleFor(121, TimeUnit.SECONDS);
                assertEquals(screen.getSimpleName(), "closed", PreferencesHelper.getData("CURRENT_CITY"));
            }
        } finally {
            System.clearProperty("baidu.location");
        }
    }
}
