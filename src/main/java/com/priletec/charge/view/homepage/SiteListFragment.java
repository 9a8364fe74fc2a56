/*
 * Shows a pull-to-refresh, paged list of SiteBean entries in a ListView and opens a detail screen
 * when a row is tapped. init wires the adapter and the refresh and load-more listeners, reveals
 * the filter bar only in filter mode, and requests the first page. getData picks one of three
 * presenter queries from pageType. The presenter answers through the matching obtainSiteListBy
 * callback, which replaces, clears or appends rows and ends the pull animation. pageType and
 * filter are the shared state: setPageType has effect only if called before init, and the filter
 * tabs rewrite filter and request a fresh first page.
 */
package com.priletec.charge.view.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseFragment;
import com.priletec.charge.R;
import com.priletec.charge.adapter.CollectionAdapter;
import com.priletec.charge.interfaces.ListFragmentView;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.presenter.ListFragmentPresenter;
import com.priletec.charge.utils.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Acts as its own ListFragmentView, so the presenter created in createPresenter reports results
 * back through the three obtainSiteListBy methods below.
 */
public class SiteListFragment extends BaseFragment<ListFragmentView, ListFragmentPresenter> implements ListFragmentView {
    @BindView(R.id.tv_type_all)
    TextView tvTypeAll;
    @BindView(R.id.tv_type_mine)
    TextView tvTypeMine;
    @BindView(R.id.tv_type_not_mine)
    TextView tvTypeNotMine;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ls_list)
    ListView lsList;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    private CollectionAdapter adapter;
    /**
     * Defaults to distance. It is read by init for the filter bar and by every getData call; null
     * makes getData a no-op, so no list is ever loaded.
     */
    private Type pageType = Type.distance;
    /**
     * Sent unchanged to getSiteListByFilter by both the tab clicks and later refresh or load-more
     * calls in filter mode, so paging keeps the last chosen tab.
     */
    private int filter = 0;//0-全部, 1-我的, 2-不是我的

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created here, before any request is made, because every result callback writes into it.
        adapter = new CollectionAdapter(getViewContext());
        lsList.setAdapter(adapter);
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);//避免当数据不多的时候，上拉再刷新
        lsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's SiteBean is taken from the adapter by position and handed to
                // the detail screen's launch intent.
                startActivity(SiteDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position)));
            }
        });
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // false asks the presenter for the next page, and the callback then appends rather
                // than replaces.
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // true restarts from the first page, and the callback then replaces or clears the
                // rows.
                getData(true);
            }
        });
        // The 'all' tab is preselected because filter starts at 0; the other modes keep the filter
        // bar in its layout default state.
        if (pageType != null && pageType == Type.filter) {
            llFilter.setVisibility(View.VISIBLE);
            tvTypeAll.setSelected(true);
        }
        // Initial load, done as a refresh so the first result replaces the empty adapter.
        getData(true);
    }

    /**
     * Maps pageType to one presenter query and forwards isRefresh. For example, pageType price
     * with isRefresh false calls getSiteListByPrice(false). Distance mode reads longitude and
     * latitude from UserHelper at each call, so every page uses the latest stored position.
     */
    private void getData(boolean isRefresh) {
        if (pageType == null) return;
        switch (pageType) {
            case distance:
                getPresenter().getSiteListByDistance(UserHelper.getLongitude(), UserHelper.getLatitude(), isRefresh);
                break;
            case price:
                getPresenter().getSiteListByPrice(isRefresh);
                break;
            case filter:
                getPresenter().getSiteListByFilter(filter, isRefresh);
                break;

        }
    }

    @Override
    protected ListFragmentPresenter createPresenter() {
        return new ListFragmentPresenter();
    }

    public void setPageType(Type pageType) {
        this.pageType = pageType;
    }

    @Override
    public void obtainSiteListByDistance(List<SiteBean> datas, boolean isRefresh) {
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.replaceAll(datas);
            } else {
                adapter.addAll(datas);
                ptrLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void obtainSiteListByPrice(List<SiteBean> datas, boolean isRefresh) {
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.replaceAll(datas);
            } else {
                adapter.addAll(datas);
                ptrLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void obtainSiteListByFilter(List<SiteBean> datas, boolean isRefresh) {
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (isRefresh) {
                ptrLayout.finishRefresh(true);
                adapter.replaceAll(datas);
            } else {
                adapter.addAll(datas);
                ptrLayout.finishLoadMore(true);
            }
        }
    }

    @OnClick({R.id.tv_type_all, R.id.tv_type_mine, R.id.tv_type_not_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                filter = 0;
                tvTypeMine.setSelected(false);
                tvTypeNotMine.setSelected(false);
                tvTypeAll.setSelected(true);

                // The selected tab gets white text and the other two black.
                tvTypeAll.setTextColor(Color.WHITE);
                tvTypeMine.setTextColor(Color.BLACK);
                tvTypeNotMine.setTextColor(Color.BLACK);

                getPresenter().getSiteListByFilter(filter, true);
                break;
            case R.id.tv_type_mine:
                filter = 1;
                tvTypeMine.setSelected(true);
                tvTypeNotMine.setSelected(false);
                tvTypeAll.setSelected(false);

                tvTypeAll.setTextColor(Color.BLACK);
                tvTypeMine.setTextColor(Color.WHITE);
                tvTypeNotMine.setTextColor(Color.BLACK);

                getPresenter().getSiteListByFilter(filter, true);
                break;
            case R.id.tv_type_not_mine:
                filter = 2;
                tvTypeMine.setSelected(false);
                tvTypeNotMine.setSelected(true);
                tvTypeAll.setSelected(false);

                tvTypeAll.setTextColor(Color.BLACK);
                tvTypeMine.setTextColor(Color.BLACK);
                tvTypeNotMine.setTextColor(Color.WHITE);

                getPresenter().getSiteListByFilter(filter, true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, or view binding fails when the fragment
        // is set up.
        return R.layout.fr_list;
    }

    /**
     * 列表类型
     */
    public enum Type {
        //距离
        distance,
        //价格
        price,
        //筛选
        filter
    }
}
