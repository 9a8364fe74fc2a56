/*
 * Shows the result screen after a top-up. It reads the amount from the launching intent and prints
 * it, and offers two exits: the wallet detail screen, or a plain close.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.ChargeSuccessView;
import com.priletec.charge.presenter.ChargeSuccessPresenter;
import com.priletec.charge.widget.NavBar;

public class ChargeSuccessActivity extends BaseActivity<ChargeSuccessView, ChargeSuccessPresenter>
        implements ChargeSuccessView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.btn_see_record)
    Button btnSeeRecord;
    @BindView(R.id.tv_back_main)
    TextView tvBackMain;
    @BindView(R.id.tv_charged_money)
    TextView tvChargedMoney;

    private double money;

    /**
     * Stores the amount under the same "KEY_MONEY" key that init reads, so callers should build
     * the intent here rather than by hand.
     */
    public static Intent getLaunchIntent(Context context, double money) {
        Intent intent = new Intent(context, ChargeSuccessActivity.class);
        intent.putExtra("KEY_MONEY", money);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("充值成功");
        // An intent without the extra falls back to 0.0. The amount is concatenated as a raw
        // double, so 50 is shown as "50.0" and 0.5 as "0.5".
        money = getIntent().getDoubleExtra("KEY_MONEY", 0.00);
        tvChargedMoney.setText("(充值￥" + money + "元)");
    }

    @Override
    protected ChargeSuccessPresenter createPresenter() {
        return new ChargeSuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_charge_success;
    }

    /**
     * Both bound views share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.btn_see_record, R.id.tv_back_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_see_record:
                // The wallet screen is started before this one finishes, so pressing back from it
                // skips the success screen.
                startActivity(WalletDetailActivity.getLaunchIntent(getViewContext()));
                finish();
                break;
            case R.id.tv_back_main:
                finish();
                break;
        }
    }
}
