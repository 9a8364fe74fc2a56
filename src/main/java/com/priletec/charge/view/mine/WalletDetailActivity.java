/*
 * Hosts two tabs over a ViewPager: the recharge record list and the withdrawal record list. The
 * fragments are created in init and passed with the titles to SlidingTabLayout, which sets up the
 * pager for this activity. No presenter is used.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

import java.util.ArrayList;

/**
 * 钱包明细: 充值记录和提现记录
 */
public class WalletDetailActivity extends BaseActivity {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_wallet_detail)
    ViewPager vpWalletDetail;

    /**
     * Titles pair with fragments by position, so this order must match the order in which init
     * adds the fragments.
     */
    private String[] titles = {"充值记录", "提现记录"};
    private ArrayList<Fragment> fragments;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WalletDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("明细");
        fragments = new ArrayList<>();
        fragments.add(new ChargeRecordFragment());
        fragments.add(new ForwardRecordFragment());
        tabLayout.setViewPager(vpWalletDetail, titles, this, fragments);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
