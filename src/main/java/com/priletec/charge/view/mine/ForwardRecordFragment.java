/*
 * Lists withdrawal records in a pull-to-refresh list. init loads the first page and wires
 * pull-down to a fresh load and pull-up to the next page, both through the presenter.
 * obtainForwardRecordList then replaces or appends the adapter's rows and ends the matching
 * refresh or load-more animation.
 */
package com.priletec.charge.view.mine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseFragment;
import com.priletec.charge.R;
import com.priletec.charge.adapter.ForwardAdapter;
import com.priletec.charge.interfaces.ForwardRecordView;
import com.priletec.charge.model.entity.ForwardRecordBean;
import com.priletec.charge.presenter.ForwardRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现记录
 */
public class ForwardRecordFragment extends BaseFragment<ForwardRecordView, ForwardRecordPresenter> implements ForwardRecordView {


    @BindView(R.id.ls_forward)
    ListView lsForward;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;

    /**
     * Created in init before the first request, so the first results have an adapter to fill.
     */
    private ForwardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_forward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new ForwardAdapter(getViewContext());
        lsForward.setAdapter(adapter);
        getPresenter().getForwardRecord(true);

        // Load-more is off while the rows don't fill the list, so a short first page doesn't
        // trigger a next-page load at once.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getForwardRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getForwardRecord(true);
            }
        });
    }

    @Override
    protected ForwardRecordPresenter createPresenter() {
        return new ForwardRecordPresenter();
    }

    @Override
    public void obtainForwardRecordList(List<ForwardRecordBean> list, boolean isRefresh) {
        // A refresh replaces every row with the new list. A load-more adds the page below the
        // existing rows, so 10 shown plus 10 loaded makes 20.
        if (isRefresh){
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(list);
        }else {
            adapter.addAll(list);
            ptrLayout.finishLoadMore(true);
        }
    }
}
