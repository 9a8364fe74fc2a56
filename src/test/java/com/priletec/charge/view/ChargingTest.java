/*
 * Robolectric tests of charging. A user is signed in, MainActivity is opened with its MQTT client
 * connected, and then either the scan screen gets synthetic camera frames that hold QR codes or a
 * number is typed on InputNumberActivity. Each test follows the confirm dialog, the result passed
 * back to Main, Main's waiting dialog and the live charging panel, and checks toasts and texts
 * against the StandInServer's data. Helpers build NV21 frames from QR matrices and read numbers
 * back from labels.
 */
package com.priletec.charge.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priletec.charge.App;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.view.homepage.CaptureActivity;
import com.priletec.charge.view.homepage.ChargeEleDetailActivity;
import com.priletec.charge.view.homepage.InputNumberActivity;
import com.priletec.charge.view.mine.ChargeDetailActivity;
import com.priletec.charge.view.mine.WalletChargeActivity;
import com.priletec.charge.widget.ConfirmFinishDialog;
import com.priletec.charge.widget.ConfirmScanDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.app.Activity.RESULT_OK;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Scan to charge, type the pile number, live charging, stop charging, and their rules. */
public class ChargingTest extends AppTestBase {
    /**
     * Set by scan and read by backToMain, waiting and panel, so scan must run first in each test
     * that uses them.
     */
    private MainActivity main;

    @Test
    public void scanningAPileStartsItAndMainWaitsForTheCharge() throws Exception {
        // Signed in with a balance of 30 and on the scan screen.
        CaptureActivity cap = scan("13840040028", 30);
        // Read by reflection so the test can inspect the shadow camera's flash mode.
        Camera cam = ReflectionHelpers.getField(cap, "camera");
        // Two taps check that the torch turns on with the label 关灯 and then turns off again.
        click(cap, R.id.tv_light);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
        assertEquals("关灯", text(cap, R.id.tv_light));
        click(cap, R.id.tv_light);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());

        // A URL that holds the number checks that getPileNumber pulls 13 digits out of longer
        // text.
        Dialog d = show(cap, "https://charge.example/pile?no=3301000100002");
        assertEquals("武林广场充电站", text(d, R.id.tv_station_name));
        assertEquals("1.9元/度", text(d, R.id.tv_station_price));
        // 交流快充 is the text CaptureActivity shows for type 2.
        assertEquals("交流快充", text(d, R.id.tv_station_type));
        confirm(cap, d);
        // Confirming started the charge, so the scan screen finished with RESULT_OK.
        assertEquals(RESULT_OK, shadowOf(cap).getResultCode());
        backToMain(cap);
        // Main shows its waiting message until the pile reports, then hides it and shows the
        // charging panel.
        assertEquals("请等待充电桩开启", waiting());
        waitUntil(() -> !main.getLoadingDialog().isShowing());
        assertEquals(VISIBLE, main.findViewById(R.id.rl_layout).getVisibility());
    }

    @Test
    public void aSlowPileLookupShowsOneConfirmDialog() throws Exception {
        CaptureActivity cap = scan("13840040044", 30);
        // While this block holds the server's lock, one frame starts the lookup, 2100 ms of looper
        // time pass, more than the 2000 ms RESUME_DELAY, and a second frame with the same code
        // arrives.
        synchronized (server) { // the server answers after the code has been in view for over two seconds
            frame(cap, "3301000100002");
            shadowOf(Looper.getMainLooper()).idleFor(2100, MILLISECONDS);
            frame(cap, "3301000100002");
        }
        confirmDialog();
        // Ten idle rounds 30 ms apart give a second lookup time to produce a second dialog.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
        // Counts every ConfirmScanDialog shown during the test, not just the latest one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmScanDialog).count());
    }

    @Test
    public void theNumberScreensFlashlightReleasesTheCameraWhenItCloses() {
        // Registers a back camera so that InputNumberActivity can open one under ShadowCamera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        try {
            ActivityController<InputNumberActivity> c = Robolectric.buildActivity(InputNumberActivity.class).setup();
            click(c.get(), R.id.tv_light);
            // The number screen keeps its camera in the field mCamera.
            Camera cam = ReflectionHelpers.getField(c.get(), "mCamera");
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
            // Destroying the screen must release the camera even with the torch still on.
            c.pause().stop().destroy();
            assertTrue(shadowOf(cam).isReleased());
        } finally {
            // Cleared so that the registered camera doesn't carry over into later tests.
            ShadowCamera.clearCameraInfo();
        }
    }

    @Test
    public void typingThePileNumberStartsIt() {
        CaptureActivity cap = scan("13840040029", 30);
        click(cap, R.id.tv_enter_num);
        // The scan screen's tv_enter_num started the entry screen for a result.
        InputNumberActivity in = openNext(cap, InputNumberActivity.class);
        number(in, "3301000090003");
        click(in, R.id.btn_charge);
        Dialog d = confirmDialog();
        assertEquals("西湖文化广场充电站", text(d, R.id.tv_station_name));
        assertEquals("1.7元/度", text(d, R.id.tv_station_price));
        assertEquals("交流慢充", text(d, R.id.tv_station_type));
        confirm(in, d);
        assertEquals("开启充电成功", getTextOfLatestToast());
        // Hands the number screen's result to the scan screen, which must then finish with
        // RESULT_OK as well.
        shadowOf(cap).receiveResult(in.getIntent(), shadowOf(in).getResultCode(), null);
        assertTrue(cap.isFinishing());
        assertEquals(RESULT_OK, shadowOf(cap).getResultCode());
    }

    @Test
    public void startIsRefusedForBadNumbersBusyPilesAndNoBalance() {
        // A first user starts charging on one pile so that the pile is busy for the second user.
        signIn("13840040041", 50, 0);
        InputNumberActivity other = open(InputNumberActivity.class);
        number(other, "3301000090004");
        click(other, R.id.btn_charge);
        confirm(other, confirmDialog());

        // The second user has a balance of 0, so a free pile is refused on balance.
        signIn("13840040042", 0, 0);
        InputNumberActivity in = open(InputNumberActivity.class);
        // An empty field and then 12 digits are refused at once, without a server wait.
        click(in, R.id.btn_charge);
        assertEquals("请输入充电桩编号", getTextOfLatestToast());
        number(in, "330100009000");
        click(in, R.id.btn_charge);
        assertEquals("请输入13位充电桩编号", getTextOfLatestToast());
        // An unknown 13-digit number reaches the server and gets 未找到该充电桩.
        number(in, "3301000099999");
        click(in, R.id.btn_charge);
        waitForToast("未找到该充电桩");
        // The pile the first user is charging on is refused as in use.
        number(in, "3301000090004");
        click(in, R.id.btn_charge);
        confirmDialog().findViewById(R.id.btn_confirm).performClick();
        waitForToast("该充电桩正在使用中");
        // A free pile is refused for lack of balance, and the screen stays open after each
        // refusal.
        number(in, "3301000110004");
        click(in, R.id.btn_charge);
        confirmDialog().findViewById(R.id.btn_confirm).performClick();
        waitForToast("余额不足，请先充值");
        assertFalse(in.isFinishing());
    }

    @Test
    public void mainGivesUpWaitingAfterTenSecondsWithoutStatus() {
        // No pile is confirmed here, so Main gets RESULT_OK but no charge status ever arrives.
        backToMain(scan("13840040043", 30));
        assertEquals("请等待充电桩开启", waiting());
        // At 9900 ms the dialog is still up; 100 ms more reaches 10000 ms, where Main gives up
        // with a toast and hides the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(9900, MILLISECONDS);
        assertTrue(main.getLoadingDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(100, MILLISECONDS);
        assertEquals("充电桩启动失败", getTextOfLatestToast());
        assertFalse(main.getLoadingDialog().isShowing());
    }

    @Test
    public void mainShowsTheLiveChargeAndItsDetail() throws Exception {
        // Charging with a balance of 40.
        charging("13840040030", 40, "3301000110001");
        double[] a = panel();
        // Cost follows kWh at 1.55 each within 0.02, and balance is 40 minus cost, so 2.00 kWh
        // gives a cost of 3.10 and a balance of 36.90.
        assertEquals(a[0] * 1.55, a[1], 0.02);
        assertEquals(40 - a[1], a[3], 0.001);
        // With a balance of 40 the balance label is visible, while the test with a balance of 100
        // expects it to be invisible.
        assertEquals(VISIBLE, main.findViewById(R.id.tv_balance).getVisibility());
        assertTrue(text(main, R.id.tv_now_ele).matches("\\d+%"));
        String time = text(main, R.id.tv_need_time);
        // Waits for the time label to change, then expects kWh, cost and seconds to have risen and
        // balance to have fallen.
        waitUntil(() -> !text(main, R.id.tv_need_time).equals(time));
        double[] b = panel();
        assertTrue(b[0] > a[0] && b[1] > a[1] && b[2] > a[2] && b[3] < a[3]);

        // Tapping the balance opens the wallet screen and tapping the panel opens the detail
        // screen, and openNext checks each start.
        click(main, R.id.tv_balance);
        openNext(main, WalletChargeActivity.class);
        click(main, R.id.rl_layout);
        ChargeEleDetailActivity detail = openNext(main, ChargeEleDetailActivity.class);
        assertEquals("120.00kW", text(detail, R.id.tv_av_w));
        assertEquals("300.0A\n400V", text(detail, R.id.tv_av_a));
        assertEquals("0A\n0V", text(detail, R.id.tv_av_b));
        assertEquals("1.55元/度", text(detail, R.id.tv_station_price));
        // The station name is filled in later than the other fields, so the test waits for it.
        waitUntil(() -> text(detail, R.id.tv_station_name).equals("钱江新城充电站"));
        assertEquals("直流快充", text(detail, R.id.tv_station_type));
        assertEquals("3301000110001", text(detail, R.id.tv_station_number));
    }

    @Test
    public void finishingTheChargeEndsItAndOpensItsRecord() throws Exception {
        charging("13840040031", 100, "3301000100001");
        assertEquals(INVISIBLE, main.findViewById(R.id.tv_balance).getVisibility());
        // Finishing asks for confirmation with a ConfirmFinishDialog first.
        click(main, R.id.tv_finish);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConfirmFinishDialog);
        d.findViewById(R.id.btn_confirm).performClick();
        waitForToast("充电已结束");
        assertEquals(GONE, main.findViewById(R.id.rl_layout).getVisibility());
        // After the panel hides, Main shows a loading dialog with an empty message and starts no
        // screen yet.
        waitUntil(() -> main.getLoadingDialog().isShowing() && waiting().isEmpty());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Within 500 ms more of looper time, Main opens the charge record for the same station and
        // pile.
        shadowOf(Looper.getMainLooper()).idleFor(500, MILLISECONDS);
        ChargeDetailActivity record = openNext(main, ChargeDetailActivity.class);
        assertEquals("武林广场充电站", text(record, R.id.tv_station_name));
        assertEquals("3301000100001", text(record, R.id.tv_device_number));
    }

    /** Signed in, Main open and listening on MQTT, Scan tapped: the camera screen. */
    private CaptureActivity scan(String mobile, double balance) {
        // Both permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, CAMERA);
        signIn(mobile, balance, 0);
        main = open(MainActivity.class);
        // Waits until the app's MQTT client is connected before scanning.
        waitUntil(App.getInstance()::isClientConnected);
        click(main, R.id.iv_scan);
        return openNext(main, CaptureActivity.class);
    }

    /** Holds a QR code up to the camera: one NV21 preview frame, then the confirm dialog. */
    private static Dialog show(CaptureActivity cap, String content) throws Exception {
        frame(cap, content);
        return confirmDialog();
    }

    private static void frame(CaptureActivity cap, String content) throws Exception {
        // Frames take the shadow camera's preview size, the same size CaptureActivity decodes
        // with.
        Camera cam = ReflectionHelpers.getField(cap, "camera");
        Camera.Size size = cam.getParameters().getPreviewSize();
        // Encodes the content as a QR matrix that fills the whole frame.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 size is width*height luminance bytes plus half that again for chroma, so 640x480
        // gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so the frame is grey-scale.
        Arrays.fill(frame, (byte) 128);
        // Byte i is pixel (i % width, i / width) of the luminance plane: 0, black, for a set
        // module and 255, white, otherwise.
        for (int i = 0; i < size.width * size.height; i++)
            frame[i] = m.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        // Delivers the frame to CaptureActivity.onPreviewFrame as the camera would.
        shadowOf(cam).invokePreviewCallback(frame);
    }

    private void charging(String mobile, double balance, String pile) throws Exception {
        CaptureActivity cap = scan(mobile, balance);
        // Scans, confirms, returns to Main and then waits until the charging panel is visible.
        confirm(cap, show(cap, pile));
        backToMain(cap);
        waitUntil(() -> main.findViewById(R.id.rl_layout).getVisibility() == VISIBLE);
    }

    private static Dialog confirmDialog() {
        // Waits for a showing ConfirmScanDialog, because it appears only after the site lookup
        // answers.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmScanDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Activity screen, Dialog d) {
        d.findViewById(R.id.btn_confirm).performClick();
        // Confirming counts as done when the screen finishes, which happens only after charging
        // has started.
        waitUntil(screen::isFinishing);
    }

    private void backToMain(CaptureActivity cap) {
        // Delivers RESULT_OK to Main as if the scan screen had returned it.
        shadowOf(main).receiveResult(cap.getIntent(), RESULT_OK, null);
        idle();
    }

    private String waiting() {
        // String.valueOf makes a null message read as null instead of throwing.
        return String.valueOf(shadowOf((ProgressDialog) main.getLoadingDialog()).getMessage());
    }

    /** kWh, cost, seconds and balance as the charging panel shows them. */
    private double[] panel() {
        int[] ids = {R.id.tv_now_charge_ele, R.id.tv_consume, R.id.tv_need_time, R.id.tv_balance};
        double[] v = new double[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Takes the first run of digits and dots in each label, so 12.50元 gives 12.5.
            Matcher m = Pattern.compile("[\\d.]+").matcher(text(main, ids[i]));
            assertTrue(m.find());
            v[i] = Double.parseDouble(m.group());
        }
        return v;
    }

    /**
     * The number field is a ViewGroup, and the text goes into its first child, an EditText.
     */
    private static void number(Activity screen, String digits) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.et_number)).getChildAt(0)).setText(digits);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
