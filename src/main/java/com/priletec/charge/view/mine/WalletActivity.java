/*
 * Wallet screen that shows the spendable balance, which is the saved user's balance minus the
 * frozen balance, and navigates to the detail, top-up and withdrawal screens. The amount is
 * refreshed in onStart on every return to the screen. The withdraw button reads the amount back
 * from tvMoney's text, so it depends on onStart having filled that view.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.WalletView;
import com.priletec.charge.presenter.WalletPresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.utils.UserHelper;

public class WalletActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.rl_top_wallet)
    RelativeLayout rlTopWallet;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.btn_forward)
    Button btnForward;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pushes the top bar down by the status bar height so it sits below the status bar; the
        // layout params must be RelativeLayout ones or the cast fails.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopWallet.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(getViewContext());
        rlTopWallet.setLayoutParams(lp);
    }

    @OnClick({R.id.iv_back, R.id.btn_charge, R.id.btn_forward, R.id.tv_wallet_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wallet_detail:
                startActivity(WalletDetailActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.btn_charge:
                startActivity(WalletChargeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.btn_forward:
                // Withdrawal is blocked with a toast when the displayed amount is zero or
                // negative; the text must parse as a double.
                if (Double.parseDouble(getText(tvMoney)) <= 0){
                    ToastMgr.show("提现金额不能为0");
                    return;
                }

                // The same displayed text is parsed again and passed on, e.g. balance 150 with 50
                // frozen shows 100 (as MoneyOperation formats it), and 100 goes to
                // ForwardActivity.
                double amount = Double.parseDouble(getText(tvMoney));
                startActivity(ForwardActivity.getLaunchIntent(getViewContext(),amount));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than init so the figure is recomputed from the currently saved
        // user each time the screen becomes visible, e.g. after returning from top-up.
        tvMoney.setText(MoneyOperation.format(UserHelper.getSavedUser().getBalance() - UserHelper.getSavedUser().getFrozenBalance()));
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }
}
