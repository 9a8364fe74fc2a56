/*
 * Covers the wallet: withdrawals with their field checks and frozen balance, top-ups through the
 * payment stub, the success page and the paged wallet detail. PayTask's static paid flag decides
 * whether a payment succeeds, so the test that sets it relies on unpaid resetting it after each
 * test. The static helpers row, tap, scrollToEnd and body are also used by RecordsTest, so they
 * are package-visible.
 */
package com.priletec.charge.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.RequestBodyCreator;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.model.apis.PayApi;
import com.priletec.charge.model.apis.UserApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, top up, top-up success, wallet detail, withdraw. */
public class WalletTest extends AppTestBase {

    /**
     * Resets the shared static flag so a paid result cannot carry into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void withdrawNamesEachMissingFieldAndFreezesTheBalance() {
        String m = "13830030001";
        signIn(m, 120.5, 0);
        MineActivity mine = mine(m);
        click(mine, R.id.ll_wallet);
        WalletActivity w = openNext(mine, WalletActivity.class);
        // The wallet shows two decimals, while the withdrawal field below is prefilled with the
        // balance as 120.5.
        assertEquals("120.50", text(w, R.id.tv_money));
        click(w, R.id.btn_charge);
        // Only checks that the top-up screen opens from the wallet; the test then goes on from w.
        openNext(w, WalletChargeActivity.class);
        click(w, R.id.btn_forward);
        ForwardActivity f = openNext(w, ForwardActivity.class);
        assertEquals("120.5", text(f, R.id.et_forward_money));
        // Each click names the first empty field in turn: name, card number, bank, then code.
        click(f, R.id.btn_forward);
        waitForToast("请输入姓名");
        type(f, R.id.et_name, "张三");
        click(f, R.id.btn_forward);
        waitForToast("请输入银行卡号");
        type(f, R.id.et_card_num, "6222020200001234");
        click(f, R.id.btn_forward);
        waitForToast("请选择银行");
        pickBank(f);
        assertEquals("中国银行", text(f, R.id.et_bank_name));
        click(f, R.id.btn_forward);
        waitForToast("请输入验证码");
        click(f, R.id.tv_get_code);
        // The code arrives asynchronously, so the wait ends when the server has recorded one for
        // this number.
        waitUntil(() -> server.lastCode(m) != null);
        type(f, R.id.et_code, server.lastCode(m));
        click(f, R.id.btn_forward);
        waitForToast("已收到您的提现请求,请等待后台处理");
        assertTrue(f.isFinishing());

        // the wallet still offers the old balance: the server refuses more than the free balance
        click(w, R.id.btn_forward);
        f = openNext(w, ForwardActivity.class);
        type(f, R.id.et_name, "张三");
        type(f, R.id.et_card_num, "6222020200001234");
        pickBank(f);
        // The refusal expected is for the amount, since the first request has already frozen all
        // 120.5.
        type(f, R.id.et_code, "000000");
        click(f, R.id.btn_forward);
        waitForToast("可提现余额不足");

        // Mine reloads: balance − frozen
        mine = mine(m);
        // 120.5 − 120.5 frozen = 0.00.
        assertEquals("0.00", text(mine, R.id.tv_balance));
        click(mine, R.id.ll_wallet);
        w = openNext(mine, WalletActivity.class);
        assertEquals("0.00", text(w, R.id.tv_money));
        click(w, R.id.btn_forward);
        // A zero balance is refused on the wallet screen itself: a toast is shown and no
        // ForwardActivity is started.
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void unpaidTopUpCreditsNothing() {
        String m = "13830030002";
        // The balance of 30 must be unchanged at the end, since neither payment goes through.
        signIn(m, 30, 0);
        WalletChargeActivity c = open(WalletChargeActivity.class);
        click(c, R.id.tv_charge);
        waitForToast("请输入或选择充值金额");
        click(c, R.id.tv_200);
        assertEquals("200.0元", text(c, R.id.tv_charge_money));
        click(c, R.id.ll_ali_pay);
        // The payment stub answers cancelled by default, so the Alipay attempt ends in a failure
        // toast.
        click(c, R.id.tv_charge);
        waitForToast("支付失败");

        click(c, R.id.ll_wechat_pay);
        click(c, R.id.et_money);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input_money)).setText("88.8");
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals("88.8元", text(c, R.id.tv_charge_money));
        click(c, R.id.tv_charge);
        // WeChat Pay is expected to stop at the missing client and leave the screen open.
        waitForToast("请先安装微信客户端");
        assertFalse(c.isFinishing());
        assertEquals("30.00", text(mine(m), R.id.tv_balance));
    }

    @Test
    public void paidTopUpShowsSuccessAndTheWalletDetailIsPaged() {
        String m = "13830030003";
        signIn(m, 21, 0);
        PayApi pay = ApiFactory.create(PayApi.class);
        UserApi user = ApiFactory.create(UserApi.class);
        // Twenty Alipay orders of 1 and twenty-one withdrawals of 1, each after a fresh SMS code.
        // Together with the 500 top-up, both detail lists then hold 21 records.
        for (int i = 0; i < 21; i++) {
            if (i < 20) pay.getAliPayInfo(body("{\"Amount\":1}")).blockingFirst();
            user.getRegSmsCode(body("{\"SmsType\":3,\"Mobile\":\"" + m + "\"}")).blockingFirst();
            user.putForward(body("{\"Amount\":1,\"Card\":\"6222020200004321\",\"Bank\":\"招商银行\",\"PassCode\":\""
                    + server.lastCode(m) + "\"}")).blockingFirst();
        }
        // From here on, the payment stub answers paid.
        PayTask.setPaidForTest(true);
        WalletChargeActivity c = open(WalletChargeActivity.class);
        click(c, R.id.tv_500);
        click(c, R.id.ll_ali_pay);
        click(c, R.id.tv_charge);
        waitUntil(c::isFinishing);
        ChargeSuccessActivity s = openNext(c, ChargeSuccessActivity.class);
        assertEquals("充值成功", text(s, R.id.nav_title));
        assertEquals("(充值￥500.0元)", text(s, R.id.tv_charged_money));
        // Settling is expected to credit 520: the 500 top-up plus twenty orders of 1.
        assertEquals(520, server.settlePayments(m), 0);
        assertEquals("520.00", text(mine(m), R.id.tv_balance)); // 541 − 21 frozen

        // The record button replaces the success page with WalletDetailActivity.
        click(s, R.id.btn_see_record);
        assertTrue(s.isFinishing());
        WalletDetailActivity d = openNext(s, WalletDetailActivity.class);
        ListView l = d.findViewById(R.id.ls_charge);
        pages(l);
        assertEquals("+500.00元", row(l, 0, R.id.tv_amount));
        assertEquals("支付宝", row(l, 0, R.id.tv_pay_type));
        ((ViewGroup) d.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        l = d.findViewById(R.id.ls_forward);
        pages(l);
        // The bank name is followed by the card's last four digits, 4321 from 6222020200004321.
        assertEquals("招商银行 尾号4321", row(l, 0, R.id.tv_bank));
        assertEquals("-1.00元", row(l, 0, R.id.tv_money));
        assertEquals("处理中", row(l, 0, R.id.tv_status));

        // The first success page has finished, so a new one is opened with its intent to check the
        // back-to-main button.
        s = open(ChargeSuccessActivity.class, s.getIntent());
        click(s, R.id.tv_back_main);
        assertTrue(s.isFinishing());
    }

    private void pickBank(Activity f) {
        click(f, R.id.et_bank_name);
        BankListActivity b = openNext(f, BankListActivity.class);
        // Row 2 of the bank list is expected to be 中国银行.
        tap(b.findViewById(R.id.ls_bank), 2);
        assertTrue(b.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller on its own, so
        // the bank list's result is handed to f here.
        shadowOf(f).receiveResult(b.getIntent(), shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        idle();
    }

    /** 21 records: the first page of 20, the rest at the list's end. */
    private static void pages(ListView l) {
        waitUntil(() -> l.getCount() == 20);
        scrollToEnd(l);
        waitUntil(() -> l.getCount() == 21);
    }

    /**
     * Same as RecordsTest's helper: opens Mine and waits until it shows this number, so the
     * profile has loaded.
     */
    MineActivity mine(String mobile) {
        MineActivity a = open(MineActivity.class);
        waitUntil(() -> mobile.equals(text(a, R.id.tv_tel)));
        return a;
    }

    static okhttp3.RequestBody body(String json) {
        return RequestBodyCreator.create(json);
    }

    static String row(ListView l, int position, int id) {
        // Builds the row's view from the adapter instead of reading the ListView's children, so
        // any position can be read whether or not it is laid out.
        return ((TextView) l.getAdapter().getView(position, null, l).findViewById(id)).getText().toString();
    }

    static void tap(ListView l, int position) {
        // The position also serves as the row id.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        idle();
    }

    static void scrollToEnd(ListView l) {
        // Selecting the last row reaches the end of the list, where these screens are expected to
        // load their next page; idle lets that request start.
        l.setSelection(l.getCount() - 1);
        idle();
    }
}
