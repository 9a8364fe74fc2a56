/*
 * Hosts three site-list tabs in a pager below a search bar, with a spacer sized to the status bar
 * so the content starts below it. Each tab is its own fragment. The search field opens
 * SearchListActivity and the back button closes the screen.
 */
package com.priletec.charge.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.MenuListView;
import com.priletec.charge.presenter.MenuListPresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.view.mine.SearchListActivity;

import java.util.ArrayList;

public class MenuListActivity extends BaseActivity<MenuListView, MenuListPresenter> implements MenuListView {
    @BindView(R.id.vp_menu_list)
    ViewPager vpMenuList;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.v_status_bar)
    View vStatusBar;

    /**
     * Tab titles in pager order: index i labels fragments.get(i), so both lists must keep the same
     * length and order.
     */
    private String[] titles = {"距离最近", "价格最低", "筛选"};
    private ArrayList<Fragment> fragments;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MenuListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_menu_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast requires the spacer's parent to be a LinearLayout; any other parent type throws
        // ClassCastException. Setting the params again is what applies the new height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getViewContext());
        vStatusBar.setLayoutParams(layoutParams);

        fragments = new ArrayList<>();
        SiteListDistanceFragment distanceFragment = new SiteListDistanceFragment();
        fragments.add(distanceFragment);
        SiteListPriceFragment priceFragment = new SiteListPriceFragment();
        fragments.add(priceFragment);
        SiteListFilterFragment filterFragment = new SiteListFilterFragment();
        fragments.add(filterFragment);
        // Builds the pager's pages from the fragments list and labels them from titles, so all
        // three fragments must be added before this call.
        tabLayout.setViewPager(vpMenuList, titles, this, fragments);
    }

    @Override
    protected MenuListPresenter createPresenter() {
        return new MenuListPresenter();
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                // et_search is bound as a clickable TextView. Tapping it opens the separate search
                // screen rather than taking typed text here.
                startActivity(SearchListActivity.getLaunchIntent(getViewContext()));
                break;
            default:
                break;
        }
    }
}
