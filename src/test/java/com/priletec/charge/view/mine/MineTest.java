/*
 * Drives the Mine area end to end against the test server: sign-in, balance and points on the Mine
 * screen, token rejection, avatar upload, feedback, invitations, the partner page, settings and
 * logout. Each test first creates a signed-in user through AppTestBase.signIn. Many then change
 * the account with UserApi or ChargeApi calls made directly with blockingFirst, before opening
 * screens and following each started activity with openNext. Screen updates that arrive later are
 * awaited with waitUntil or waitForToast rather than read at once. Helpers at the end build
 * request bodies, read a WebActivity's address and read a stream fully.
 */
package com.priletec.charge.view.mine;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.RequestBodyCreator;
import com.google.gson.Gson;
import com.priletec.charge.App;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.view.MainActivity;
import com.priletec.charge.view.WebActivity;
import com.priletec.charge.view.enterprise.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import static android.os.Looper.getMainLooper;
import static com.priletec.charge.utils.authority.AuthorityContext.getContext;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine, avatar, feedback, invite friends, work together, settings. */
public class MineTest extends AppTestBase {

    @Test
    public void mineShowsPhoneAvailableBalancePointsAndCoupons() {
        // The account starts with a balance of 100.5 and 1000 points, the values the assertions
        // below count down from.
        signIn("13820020101", 100.5, 1000);
        UserApi api = ApiFactory.create(UserApi.class);
        // Exchange 2 is expected to take 900 points and add one coupon: 1000 − 900 leaves the 100
        // shown below.
        api.goToExchange(2).blockingFirst();
        // SMS type 3 makes the server issue a code for this number, and server.lastCode reads it
        // back for the withdrawal that follows.
        api.getRegSmsCode(json("{SmsType:3,Mobile:'13820020101'}")).blockingFirst();
        // Withdrawing 20.25 freezes that amount, so the balance shown is 100.5 − 20.25 = 80.25.
        api.putForward(json("{Amount:20.25,Card:'6222000011112222',Bank:'中国银行',PassCode:'"
                + server.lastCode("13820020101") + "'}")).blockingFirst();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_head);
        MineActivity mine = openNext(main, MineActivity.class);
        // The phone number appears once the profile has loaded, and the other fields are expected
        // to be filled by then.
        waitUntil(() -> text(mine, R.id.tv_tel).equals("13820020101"));
        assertEquals("80.25", text(mine, R.id.tv_balance));
        assertEquals("100", text(mine, R.id.tv_integral));
        assertEquals("1", text(mine, R.id.tv_coupon));
    }

    @Test
    public void unknownTokenSignsOutAndOpensLogin() {
        signIn("13820020102", 0, 0);
        // The saved user goes through Gson and back with its token text replaced, so the stored
        // user differs only where the token appears.
        String saved = new Gson().toJson(UserHelper.getSavedUser());
        UserHelper.saveUser(new Gson().fromJson(saved.replace(UserHelper.getSavedUser().getToken(), "bogus"), User.class));
        // Opening Mine sends a request with the bad token. The rejection must show a toast, sign
        // out, clear the saved user and replace Mine with LoginActivity.
        MineActivity mine = open(MineActivity.class);
        waitForToast("登录异常，请重新登录");
        assertFalse(getContext().isLoggedIn());
        assertNull(UserHelper.getSavedUser());
        openNext(mine, LoginActivity.class);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        signIn("13820020103", 0, 0);
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        click(info, R.id.iv_head);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the photo dialog is expected to start an ACTION_PICK for a result.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(info.getCacheDir(), "me.jpg");
        // These bytes are written as the picked picture and must come back unchanged from the
        // uploaded address.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // Returns the file to PersonalInfoActivity as a successful pick. The upload then runs, and
        // the saved avatar changes to an upload path.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> UserHelper.getSavedUser().getAvatar().contains("upload/"));
        try (InputStream in = new URL(UserHelper.getSavedUser().getAvatar()).openStream()) { // the address the screen shows
            assertArrayEquals(bytes, readAll(in));
        }
    }

    @Test
    public void feedbackNeedsTextAndIsSent() {
        signIn("13820020104", 0, 0);
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // Submitting with no text must only show a toast and keep the screen open.
        click(feedback, R.id.btn_submit);
        waitForToast("请输入反馈内容");
        type(feedback, R.id.et_content, "人民广场2号桩屏幕不亮");
        click(feedback, R.id.btn_submit);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void inviteFriendsShowsRulesAndSharesToWeChat() {
        MineActivity mine = openMine("13820020105");
        click(mine, R.id.ll_invite_friend);
        InviteFriendActivity invite = openNext(mine, InviteFriendActivity.class);
        // The right navigation text opens the rules page in WebActivity.
        click(invite, R.id.nav_right_text);
        assertTrue(url(openNext(invite, WebActivity.class)).endsWith("/static/html/integral.html"));
        for (int target : new int[]{R.id.ll_wechat_friend, R.id.ll_wechat_circle}) {
            // The popup is opened again for each target, and getLatestPopupWindow returns the one
            // just shown.
            click(invite, R.id.btn_invite);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target).performClick();
            Intent chooser = shadowOf(invite).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the ACTION_SEND itself, whose text is expected to end with the
            // invite link.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://baidu.com"));
        }
    }

    @Test
    public void workTogetherPageOpensFromMine() {
        MineActivity mine = openMine("13820020106");
        click(mine, R.id.ll_work_together);
        WorkTogetherActivity page = openNext(mine, WorkTogetherActivity.class);
        assertTrue(text(page, R.id.tv_content).startsWith("欢迎充电站场地方"));
    }

    @Test
    public void settingsShowVersionDownloadUpdateOpenPagesAndClearCache() {
        // Granted before SettingActivity opens, so the download below is expected to be queued as
        // soon as the dialog's positive button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineActivity mine = openMine("13820020107");
        click(mine, R.id.iv_setting);
        SettingActivity settings = openNext(mine, SettingActivity.class);
        assertEquals("v1.0", text(settings, R.id.tv_version_code));
        // The new-version marker shows only after the version check answers, so the test waits for
        // it before clicking the update row.
        waitUntil(() -> settings.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE);
        click(settings, R.id.ll_layout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download address is the API base from the charge.api.url property plus
        // download/charge.apk.
        assertEquals(System.getProperty("charge.api.url") + "download/charge.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
        int[] rows = {R.id.ll_about_us, R.id.ll_service, R.id.ll_use_introduce};
        // Matched to rows by index. The third row opens an external address, not a page under
        // /static/html.
        String[] pages = {"/static/html/about.html", "/static/html/service.html", "https://www.baidu.com/"};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            assertTrue(url(openNext(settings, WebActivity.class)).endsWith(pages[i]));
        }
        click(settings, R.id.ll_clear_cache);
        // Advances the main looper clock by two seconds so that work the clear-cache click posts
        // with a delay runs before the checks.
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("0M", text(settings, R.id.tv_cache_size));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutSignsOutAndMainDropsTheChargingPanel() {
        signIn("13820020108", 500, 0);
        MainActivity main = open(MainActivity.class);
        BaiduMap map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        // Waits for more than one marker and a connected client, so the station markers have
        // loaded before they are counted.
        waitUntil(() -> map.getMarkers().size() > 1 && App.getInstance().isClientConnected());
        int stations = map.getMarkers().size();
        ChargeApi charge = ApiFactory.create(ChargeApi.class);
        RequestBody pile = json("{Mobile:'13820020108',DeviceId:'3301000100003'}");
        // Starting a charge on pile 3301000100003 makes Main show the charging panel and keep a
        // single marker.
        charge.startCharge(pile).blockingFirst();
        View panel = main.findViewById(R.id.rl_layout);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE && map.getMarkers().size() == 1);
        // Kept so the user can be saved again after logout clears it.
        User user = UserHelper.getSavedUser();
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.btn_login_out).performClick(); // checked before a status still on its way is handled
        // Read without idling: the logout click itself must hide the panel and disconnect the
        // client.
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(App.getInstance().isClientConnected());
        assertTrue(settings.isFinishing());
        assertFalse(getContext().isLoggedIn());
        assertNull(UserHelper.getSavedUser());
        // Once signed out, Main is expected to show every station again, matching the count taken
        // before charging.
        waitUntil(() -> map.getMarkers().size() == stations);
        // Saved back before stopCharge, which ends the charge started above.
        UserHelper.saveUser(user);
        charge.stopCharge(pile).blockingFirst();
    }

    /**
     * Signs in with zero balance and points, then opens Mine without waiting for the profile.
     */
    private MineActivity openMine(String mobile) {
        signIn(mobile, 0, 0);
        return open(MineActivity.class);
    }

    /**
     * Passes the text unchanged; the bodies in this class use single quotes and unquoted keys.
     */
    private static RequestBody json(String json) {
        return RequestBodyCreator.create(json);
    }

    /**
     * WebActivity receives its page address in the KEY_URL extra.
     */
    private static String url(WebActivity page) {
        return page.getIntent().getStringExtra("KEY_URL");
    }

    /**
     * Copies one byte at a time until read returns −1 at the end of the stream.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) out.write(b);
        return out.toByteArray();
    }
}
