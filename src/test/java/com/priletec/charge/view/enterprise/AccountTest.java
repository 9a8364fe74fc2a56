/*
 * Robolectric tests cover signing in and managing a password on the account screens. They check
 * that signed-out taps lead to login, that login validates its input and that a saved account
 * signs in again on the next start. They also cover registration checks and password resets from
 * login or from personal info. Users are created with server.addUser on the base class's server,
 * and SMS codes are read back with server.lastCode once getCode has seen the countdown start. Each
 * success path also checks that the saved PASS_WORD preference is not the plain password typed.
 */
package com.priletec.charge.view.enterprise;

import android.app.Activity;

import com.corelibs.utils.PreferencesHelper;
import com.priletec.charge.App;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.view.MainActivity;
import com.priletec.charge.view.mine.ChangePasswordActivity;
import com.priletec.charge.view.mine.MineActivity;
import com.priletec.charge.view.mine.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static com.priletec.charge.utils.authority.AuthorityContext.getContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in gate, login, register, forgot password, change password. */
public class AccountTest extends AppTestBase {

    @Test
    public void mineAndScanOpenLoginWhileSignedOut() {
        // With no user signed in, the head icon and the scan icon each start LoginActivity.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_head);
        openNext(main, LoginActivity.class);
        click(main, R.id.iv_scan);
        openNext(main, LoginActivity.class);
        // The queue must be empty now, so each tap started only one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginSignsInConnectsMqttAndGoesBackToMain() {
        server.addUser("13820020001", "secret1", 0, 0);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_head);
        LoginActivity login = openNext(main, LoginActivity.class);
        logIn(login, "13820020001", "secret1");
        // Login finishing is the signal that sign-in completed and control went back to main.
        waitUntil(login::isFinishing);
        assertTrue(getContext().isLoggedIn());
        assertEquals("13820020001", UserHelper.getSavedUser().getMobile());
        assertNotEquals("secret1", PreferencesHelper.getData("PASS_WORD"));
        // Sign-in must also bring the App's client up, so the test waits for isClientConnected.
        waitUntil(App.getInstance()::isClientConnected);
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownPhoneAndWrongPassword() {
        server.addUser("13820020002", "secret1", 0, 0);
        LoginActivity login = open(LoginActivity.class);
        // The checks run in a fixed order: empty phone, empty password, unknown phone, then wrong
        // password. Each input passes the earlier checks and fails the next one.
        logIn(login, "", "");
        waitForToast("请输入手机号");
        logIn(login, "13820020002", "");
        waitForToast("请输入密码");
        logIn(login, "13820020003", "secret1");
        waitForToast("该手机号未注册");
        logIn(login, "13820020002", "secret2");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(getContext().isLoggedIn());
    }

    @Test
    public void nextStartSignsInAgainWithTheSavedAccount() {
        signIn("13820020004", 0, 0);
        MainActivity main = open(MainActivity.class);
        // Once the loading dialog closes with no toast, the saved account has signed in again.
        waitUntil(() -> !main.getLoadingDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        waitUntil(App.getInstance()::isClientConnected);
        // The password is changed on the server, so the next start, using the saved credentials,
        // must show the wrong-password toast.
        server.addUser("13820020004", "changedElsewhere", 0, 0);
        open(MainActivity.class);
        waitForToast("账号或密码错误");
    }

    @Test
    public void registerMakesTheAccountAndSignsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = openNext(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13820020005");
        getCode(reg);
        // One second after the countdown shows 60s it must show 59s.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59s", text(reg, R.id.tv_get_code));
        type(reg, R.id.et_code, server.lastCode("13820020005"));
        type(reg, R.id.et_password, "pass1234");
        click(reg, R.id.iv_choice);
        click(reg, R.id.btn_register);
        waitUntil(reg::isFinishing);
        assertTrue(getContext().isLoggedIn());
        assertEquals("13820020005", UserHelper.getSavedUser().getMobile());
        assertNotEquals("pass1234", PreferencesHelper.getData("PASS_WORD"));
        // Register's result code is handed back to login, which must then finish as well.
        shadowOf(login).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerChecksPhoneAgreementCodeAndPassword() {
        server.addUser("13820020006", "secret1", 0, 0);
        RegisterActivity reg = open(RegisterActivity.class);
        click(reg, R.id.tv_get_code);
        waitForToast("请输入手机号");
        // Ten digits must be rejected as a malformed number before any server check.
        type(reg, R.id.et_phone, "1382002000");
        click(reg, R.id.tv_get_code);
        waitForToast("请输入正确的手机号");
        type(reg, R.id.et_phone, "13820020006");
        click(reg, R.id.tv_get_code);
        waitForToast("该手机号已注册");
        type(reg, R.id.et_phone, "13820020007");
        getCode(reg);
        String code = server.lastCode("13820020007");
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_password, "pass1234");
        // All fields are valid but the agreement is not ticked, so only the agreement toast can
        // appear.
        click(reg, R.id.btn_register);
        waitForToast("请阅读并同意用户协议");
        click(reg, R.id.iv_choice);
        // A two-digit code must fail the local format check before the server is asked.
        type(reg, R.id.et_code, "12");
        click(reg, R.id.btn_register);
        waitForToast("请输入正确的验证码");
        // Picks a six-digit code that is sure to differ from the real one, so the server must
        // reject it.
        type(reg, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(reg, R.id.btn_register);
        waitForToast("验证码错误");
        type(reg, R.id.et_code, code);
        // Five characters is below the six-to-sixteen range.
        type(reg, R.id.et_password, "12345");
        click(reg, R.id.btn_register);
        waitForToast("密码长度为6-16位");
        assertFalse(reg.isFinishing());
        assertFalse(getContext().isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetFromLogin() {
        server.addUser("13820020008", "secret1", 0, 0);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = openNext(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13820020008");
        getCode(forget);
        type(forget, R.id.et_code, server.lastCode("13820020008"));
        type(forget, R.id.et_password, "renewed1");
        click(forget, R.id.btn_submit);
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());
        assertNotEquals("renewed1", PreferencesHelper.getData("PASS_WORD"));
        // The login screen is still open under the reset screen and must accept the new password.
        logIn(login, "13820020008", "renewed1");
        waitUntil(login::isFinishing);
        assertTrue(getContext().isLoggedIn());
    }

    @Test
    public void passwordIsChangedFromPersonalInfo() {
        signIn("13820020009", 0, 0);
        MineActivity mine = open(MineActivity.class);
        click(mine, R.id.ll_personal_info);
        PersonalInfoActivity info = openNext(mine, PersonalInfoActivity.class);
        click(info, R.id.rl_change_password);
        ChangePasswordActivity change = openNext(info, ChangePasswordActivity.class);
        assertEquals("13820020009", text(change, R.id.tv_phone));
        getCode(change);
        type(change, R.id.et_code, server.lastCode("13820020009"));
        type(change, R.id.et_password, "renewed2");
        click(change, R.id.btn_submit);
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        assertNotEquals("renewed2", PreferencesHelper.getData("PASS_WORD"));
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "13820020009", "renewed2");
        waitUntil(login::isFinishing);
    }

    /**
     * Fills phone and password, then taps login. Empty strings test the empty-field checks.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    /** Asks for an SMS code; the button then counts down. */
    private static void getCode(Activity screen) {
        // Waiting for "60s" confirms the click was accepted before a test reads the code from the
        // server.
        click(screen, R.id.tv_get_code);
        waitUntil(() -> "60s".equals(text(screen, R.id.tv_get_code)));
    }
}
