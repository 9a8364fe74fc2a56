/*
 * The base for Robolectric tests that drive screens through their lifecycle against a
 * StandInServer. Screens opened through open are recorded and torn down after each test, and then
 * the MQTT client is disconnected. Network replies and messages arrive on other threads, so the
 * helpers idle the main looper and poll with waitUntil instead of assuming that a result is ready.
 */
package com.priletec.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priletec.charge.standin.StandInServer;
import com.priletec.charge.view.enterprise.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server on this machine, screens opened as Android opens them, and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so that every test class in the JVM reuses one server, which is started once and
     * never stopped here.
     */
    protected static StandInServer server;
    /**
     * The controllers for this test's screens, which closeScreens ends.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // The null check keeps later test classes from starting a second server.
        if (server == null) server = StandInServer.start();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                // Drives each screen through pause, stop and destroy so that its onPause and
                // onDestroy clean-up runs.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app itself
            }
        }
        // Ends the app's MQTT connection so that no connected client carries over into the next
        // test.
        App.getInstance().disconnectMqtt();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create and resume and makes the window visible; idle then
        // runs the tasks those steps posted.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Opens the screen the app started last (it must be of that class). */
    protected <T extends Activity> T openNext(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares the started component's class name, so a wrong or missing start fails and shows
        // the intent.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + screen.getSimpleName() + " to be started, got " + intent);
        return open(screen, intent);
    }

    protected static void idle() {
        // Runs every task that is due now on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers and MQTT messages come from other threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        try {
            // Makes at most 300 rounds of idle plus a 30 ms sleep, about nine seconds of real
            // time, before failing.
            for (int i = 0; i < 300; i++) {
                idle();
                if (condition.call()) return;
                Thread.sleep(30);
            }
        } catch (Exception e) {
            // Exceptions from the condition, interruption included, become assertion failures.
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    protected static void waitForToast(String text) {
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick runs the listener synchronously, and the idle afterwards runs what the
        // listener posted.
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Seeds an account on the stand-in server and signs in through the login screen. */
    protected void signIn(String mobile, double balance, int integral) {
        // Seeds the account with a fixed password so that the login form below can type it.
        server.addUser(mobile, "123456", balance, integral);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // The login screen finishes on success, so its finishing marks the sign-in as done.
        waitUntil(login::isFinishing);
    }
}
