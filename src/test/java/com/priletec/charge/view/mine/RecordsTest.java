/*
 * Checks points exchange, coupon paging and charge records through screens reached from Mine,
 * reusing the list helpers of WalletTest. Each account is prepared with signIn and, for the paging
 * and record tests, direct UserApi or ChargeApi calls. Lists are then read row by row through
 * their adapters once waitUntil sees the expected count.
 */
package com.priletec.charge.view.mine;

import android.database.DataSetObserver;
import android.widget.ListView;

import com.corelibs.api.ApiFactory;
import com.priletec.charge.AppTestBase;
import com.priletec.charge.R;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.apis.UserApi;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.priletec.charge.view.mine.WalletTest.body;
import static com.priletec.charge.view.mine.WalletTest.row;
import static com.priletec.charge.view.mine.WalletTest.scrollToEnd;
import static com.priletec.charge.view.mine.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points and exchange, coupons, charge records. */
public class RecordsTest extends AppTestBase {

    @Test
    public void exchangeDeductsPointsAndAddsACouponUnlessPointsAreShort() {
        String m = "13830030011";
        // 1000 points is enough for the 900-point exchange in row 1 but not for a second exchange
        // from row 0.
        signIn(m, 0, 1000);
        MineActivity mine = mine(m);
        click(mine, R.id.ll_integral);
        IntegralActivity in = openNext(mine, IntegralActivity.class);
        assertEquals("1000", text(in, R.id.tv_integral));
        ListView l = in.findViewById(R.id.ls_record);
        // The points history holds the single credit of 1000.
        waitUntil(() -> l.getCount() == 1);
        assertEquals("+1000", row(l, 0, R.id.tv_integral));
        click(in, R.id.btn_exchange);
        IntegralExchangeActivity ex = openNext(in, IntegralExchangeActivity.class);
        ListView items = ex.findViewById(R.id.ls_exchange);
        // Four exchange items are expected, with row 1 costing 900 points.
        waitUntil(() -> items.getCount() == 4);
        assertEquals("900积分", row(items, 1, R.id.tv_integral));
        tap(items, 1);
        ExchangeDetailActivity d = openNext(ex, ExchangeDetailActivity.class);
        assertEquals("10元充电券", text(d, R.id.tv_des));
        click(d, R.id.btn_exchange);
        waitForToast("兑换成功");
        assertTrue(d.isFinishing());
        // With 100 points left, row 0 must be refused, and its detail page stays open.
        tap(items, 0);
        d = openNext(ex, ExchangeDetailActivity.class);
        click(d, R.id.btn_exchange);
        waitForToast("积分不足");
        assertFalse(d.isFinishing());

        // Mine is opened anew so that it reloads: 1000 − 900 = 100 points and one coupon.
        mine = mine(m);
        assertEquals("100", text(mine, R.id.tv_integral));
        assertEquals("1", text(mine, R.id.tv_coupon));
        click(mine, R.id.ll_coupon);
        CouponActivity c = openNext(mine, CouponActivity.class);
        ListView coupons = c.findViewById(R.id.ls_coupon);
        waitUntil(() -> coupons.getCount() == 1);
        assertEquals("10元充电券", row(coupons, 0, R.id.tv_des));
        assertEquals("满50.00元可用", row(coupons, 0, R.id.tv_level_money));
    }

    @Test
    public void couponsLoadTheNextPageAtTheListEnd() {
        String m = "13830030012";
        // 500 × 40 = 20000 points pays for exactly 40 exchanges of item 1 at 500 each, leaving 40
        // coupons for two pages of 20.
        signIn(m, 0, 500 * 40);
        UserApi api = ApiFactory.create(UserApi.class);
        for (int i = 0; i < 40; i++) api.goToExchange(1).blockingFirst();
        MineActivity mine = mine(m);
        click(mine, R.id.ll_coupon);
        CouponActivity c = openNext(mine, CouponActivity.class);
        ListView l = c.findViewById(R.id.ls_coupon);
        waitUntil(() -> l.getCount() == 20);
        assertEquals("￥5.00", row(l, 0, R.id.tv_money));
        scrollToEnd(l);
        waitUntil(() -> l.getCount() == 40);
        AtomicBoolean answered = new AtomicBoolean();
        // Any data change marks that the request for the page after the last one has been
        // answered, even though that page adds nothing.
        l.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered.set(true);
            }
        });
        scrollToEnd(l); // past the end: an empty page adds nothing
        // Waiting on the observer rather than on the count makes sure the extra page was handled
        // before the count is checked.
        waitUntil(answered::get);
        assertEquals(40, l.getCount());
    }

    @Test
    public void chargeRecordOpensTheDetailOfThatCharge() {
        String m = "13830030013";
        signIn(m, 50, 0);
        ChargeApi api = ApiFactory.create(ChargeApi.class);
        String pile = "{\"DeviceId\":\"3301000110004\"}";
        // Starting and then at once stopping pile 3301000110004 leaves one record with no energy
        // and no charge.
        api.startCharge(body(pile)).blockingFirst();
        api.stopCharge(body(pile)).blockingFirst();
        MineActivity mine = mine(m);
        click(mine, R.id.ll_charge_record);
        EleChargeRecordActivity r = openNext(mine, EleChargeRecordActivity.class);
        ListView l = r.findViewById(R.id.ls_record);
        waitUntil(() -> l.getCount() == 1);
        assertEquals("钱江新城充电站", row(l, 0, R.id.tv_station_name));
        tap(l, 0);
        ChargeDetailActivity d = openNext(r, ChargeDetailActivity.class);
        assertEquals("钱江新城充电站", text(d, R.id.tv_station_name));
        assertEquals("3301000110004", text(d, R.id.tv_device_number));
        // Both times must be shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(d, R.id.tv_start_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(d, R.id.tv_end_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("0.0度", text(d, R.id.tv_electricity));
        assertEquals("0.00元", text(d, R.id.tv_money));
    }

    /**
     * Waits for the phone number so that the profile, with its points and coupon counts, has
     * loaded before the caller reads it.
     */
    private MineActivity mine(String mobile) {
        MineActivity a = open(MineActivity.class);
        waitUntil(() -> mobile.equals(text(a, R.id.tv_tel)));
        return a;
    }
}
