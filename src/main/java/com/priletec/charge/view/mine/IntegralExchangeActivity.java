/*
 * Exchange catalogue. It loads items a page at a time through the presenter: pull-down reloads
 * from the start and pull-up fetches the next page, and obtainExchangeList replaces or appends
 * rows. Tapping a row opens ExchangeDetailActivity for the adapter's item at that position.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.priletec.charge.R;
import com.priletec.charge.adapter.IntegralExchangeAdapter;
import com.priletec.charge.interfaces.IntegralExchangeView;
import com.priletec.charge.model.entity.IntegralExchangeBean;
import com.priletec.charge.presenter.IntegralExchangePresenter;
import com.priletec.charge.widget.NavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 积分兑换列表
 */
public class IntegralExchangeActivity extends BaseActivity<IntegralExchangeView, IntegralExchangePresenter> implements IntegralExchangeView {


    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ls_exchange)
    ListView lsExchange;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;

    /**
     * Holds the loaded items. The item click listener reads from it by position, so a tap maps to
     * the row shown.
     */
    private IntegralExchangeAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntegralExchangeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_integral_exchange;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("积分兑换");
        adapter = new IntegralExchangeAdapter(getViewContext());
        lsExchange.setAdapter(adapter);
        // The first load is a refresh, so the empty adapter is replaced with the first page.
        getPresenter().getExchangeList(true);

        // Load-more is off while the items don't fill the list, so a short first page doesn't
        // fetch another page at once.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getExchangeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getExchangeList(true);
            }
        });
        lsExchange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter directly; no header views are added to this list,
                // so position 0 is the first item.
                startActivity(ExchangeDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position)));
            }
        });
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter();
    }

    @Override
    public void obtainExchangeList(List<IntegralExchangeBean> list, boolean isRefresh) {
        // A pull-down with 10 items replaces whatever was shown with those 10. A load-more adds
        // them after the current rows, making 20 if 10 were shown.
        if (isRefresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
            ptrLayout.finishLoadMore(true);
        }
    }
}
