/*
 * Shows the user's coupons in a pull-to-refresh ListView. init sets up the adapter, requests the
 * first page and installs the refresh listener. The presenter calls back obtainCouponList with the
 * data and the same refresh flag, and the flag decides whether the adapter's rows are replaced or
 * extended. The list has no item click.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.priletec.charge.R;
import com.priletec.charge.adapter.CouponAdapter;
import com.priletec.charge.interfaces.CouponView;
import com.priletec.charge.model.entity.CouponBean;
import com.priletec.charge.presenter.CouponPresenter;
import com.priletec.charge.widget.NavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponView, CouponPresenter> implements CouponView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ls_coupon)
    ListView lsCoupon;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    /**
     * Assigned in init before the first presenter request, so obtainCouponList can rely on it.
     */
    private CouponAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CouponActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的优惠券");
        adapter = new CouponAdapter(getViewContext());
        lsCoupon.setAdapter(adapter);
        // refresh=true, so the first result replaces whatever the adapter holds.
        getPresenter().getCouponList(true);
        // This stops load-more from firing when the first page is too short to fill the list.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A pull-down reloads with true, and reaching the bottom asks for more with false.
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getCouponList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getCouponList(true);
            }
        });
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon;
    }

    @Override
    public void obtainCouponList(List<CouponBean> data, boolean refresh) {
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
            ptrLayout.finishLoadMore(true);
        }
    }
}
