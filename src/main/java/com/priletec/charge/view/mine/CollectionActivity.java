/*
 * Lists the user's saved sites in a pull-to-refresh ListView and opens a site's detail screen on
 * tap. The presenter is asked for data with a refresh flag: true on first load and on pull-down,
 * false on scroll-to-bottom. It answers through obtainCollectionList, which either replaces the
 * adapter's contents or appends to them and then stops the matching spinner.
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
import com.priletec.charge.adapter.CollectionAdapter;
import com.priletec.charge.interfaces.CollectionView;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.presenter.CollectionPresenter;
import com.priletec.charge.view.homepage.SiteDetailActivity;
import com.priletec.charge.widget.NavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionView, CollectionPresenter>
        implements CollectionView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ls_collection)
    ListView lsCollection;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    /**
     * Created in init before any presenter call, so obtainCollectionList can always reach it.
     */
    private CollectionAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CollectionActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的收藏");
        adapter = new CollectionAdapter(getViewContext());
        lsCollection.setAdapter(adapter);
        // The first fetch uses refresh=true, so the initial results replace the adapter's contents
        // instead of being appended.
        getPresenter().getCollectionList(true);
        // Load-more is not triggered while the list is shorter than the screen, so a short first
        // page does not immediately ask for another.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getCollectionList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getCollectionList(true);
            }
        });
        // The ListView has no header in this code, so the tapped position indexes the adapter
        // directly, and that site is passed to the detail screen.
        lsCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(SiteDetailActivity.getLaunchIntent(getViewContext(),
                        adapter.getItem(position)));
            }
        });
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_collection;
    }

    @Override
    public void obtainCollectionList(List<SiteBean> data, boolean refresh) {
        // On true, the refresh spinner stops and the list is replaced; on false, the page is
        // appended and the load-more spinner stops. An empty refresh therefore clears the list.
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
            ptrLayout.finishLoadMore(true);
        }
    }
}
