/*
 * Displays a paged, pull-to-refresh list of SiteBean items, starting in filter mode with the
 * filter bar visible and the all label selected. init wires the adapter, row taps and the
 * refresh/load-more listener, then getData(true) requests the first page with filter code 0.
 * Results come back in the obtainSiteListBy callback for the active mode. These callbacks share
 * the adapter and ptrLayout: they replace rows on refresh and append on load-more. Tapping a label
 * stores a new filter code and reloads from the first page.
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
 * Package: com.priletec.charge.view.homepage
 * <p>
 * FileName：SiteListFilterFragment
 */

public class SiteListFilterFragment extends BaseFragment<ListFragmentView, ListFragmentPresenter> implements ListFragmentView {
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
    /**
     * Starts as filter, so the first load is a filtered query; setPageType can switch later
     * requests to distance or price.
     */
    private Type pageType = Type.filter;
    private CollectionAdapter adapter;
    /**
     * Code for the current label, 0 (all) until a label is tapped. getData sends it with every
     * filtered refresh and load-more, so paging keeps the chosen filter.
     */
    private int filter = 0;

    /**
     * Chooses which presenter query getData issues.
     */
    public enum Type {
        distance, price, filter
    }

    /**
     * Needs the bound views to exist already; the setup steps come before the first getData(true),
     * so the first response finds the adapter and listeners in place.
     */
    @Override
    protected void init(Bundle bundle) {
        adapter = new CollectionAdapter(getViewContext());
        lsList.setAdapter(adapter);
        // Stops load-more from firing while the rows do not fill the screen, so a short first page
        // does not trigger a second request.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        lsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                startActivity(SiteDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position)));
            }
        });
        // A pull-down maps to refresh=true, which starts again from the first page, and a pull-up
        // maps to false, which asks for the next page.
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        // Shows the filter bar and marks tvTypeAll selected, to match the starting filter value of
        // 0.
        llFilter.setVisibility(View.VISIBLE);
        tvTypeAll.setSelected(true);
        getData(true);
    }

    /**
     * Sends the request that matches pageType; in distance mode it reads the stored longitude and
     * latitude from UserHelper at call time. A null pageType sends nothing.
     */
    private void getData(boolean refresh) {
        if (pageType == null) return;
        switch (pageType) {
            case distance:
                getPresenter().getSiteListByDistance(UserHelper.getLongitude(), UserHelper.getLatitude(), refresh);
                break;
            case price:
                getPresenter().getSiteListByPrice(refresh);
                break;
            case filter:
                getPresenter().getSiteListByFilter(filter, refresh);
                break;
        }
    }

    @Override
    protected ListFragmentPresenter createPresenter() {
        return new ListFragmentPresenter();
    }

    /**
     * Stores the mode without asking for data, so the shown rows stay until the next refresh or
     * load-more.
     */
    public void setPageType(Type pageType) {
        this.pageType = pageType;
    }

    /**
     * Handles a distance page. A null or empty page on refresh stops the spinner and clears the
     * rows; on load-more it marks that there is no more data. Otherwise a refresh replaces the
     * rows and a load-more appends: with 20 rows shown, a 10-row page gives 10 on refresh and 30
     * on load-more.
     */
    @Override
    public void obtainSiteListByDistance(List<SiteBean> siteList, boolean refresh) {
        if (siteList == null || siteList.size() == 0) {
            if (refresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(siteList);
        } else {
            adapter.addAll(siteList);
            ptrLayout.finishLoadMore(true);
        }
    }

    /**
     * Uses the distance callback's rules for price results.
     */
    @Override
    public void obtainSiteListByPrice(List<SiteBean> siteList, boolean refresh) {
        if (siteList == null || siteList.size() == 0) {
            if (refresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(siteList);
        } else {
            adapter.addAll(siteList);
            ptrLayout.finishLoadMore(true);
        }
    }

    /**
     * Uses the same rules for filtered pages, which is the path taken by the initial load and by
     * every label tap.
     */
    @Override
    public void obtainSiteListByFilter(List<SiteBean> siteList, boolean refresh) {
        if (siteList == null || siteList.size() == 0) {
            if (refresh) {
                ptrLayout.finishRefresh(true);
                adapter.clear();
            } else {
                ptrLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(siteList);
        } else {
            adapter.addAll(siteList);
            ptrLayout.finishLoadMore(true);
        }
    }

    /**
     * Handles the three labels as one choice: the tapped label is selected with white text, and
     * the others are deselected with black text. It then stores filter code 0, 1 or 2 and asks the
     * presenter for a first page with refresh=true, so the old rows are replaced.
     */
    @OnClick({R.id.tv_type_all, R.id.tv_type_mine, R.id.tv_type_not_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                filter = 0;
                tvTypeMine.setSelected(false);
                tvTypeNotMine.setSelected(false);
                tvTypeAll.setSelected(true);
                tvTypeAll.setTextColor(Color.WHITE);
                tvTypeMine.setTextColor(Color.BLACK);
                tvTypeNotMine.setTextColor(Color.BLACK);
                // Goes to the presenter directly rather than through getData, so the request is
                // filtered even if pageType was changed.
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

    /**
     * Shares fr_list with the distance list; every bound id must be in that layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fr_list;
    }
}
