/*
 * Points screen. It shows the saved user's point total and a pull-to-refresh list of point records
 * loaded page by page through the presenter, plus back and exchange buttons. obtainIntegralRecord
 * receives each page, replaces or appends the adapter's rows, and ends the matching refresh or
 * load animation. The header gets a top margin equal to the status bar height.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.priletec.charge.R;
import com.priletec.charge.adapter.IntegralRecordAdapter;
import com.priletec.charge.interfaces.IntegralView;
import com.priletec.charge.model.entity.IntegralRecordBean;
import com.priletec.charge.presenter.IntegralPresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity<IntegralView, IntegralPresenter> implements IntegralView {


    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.rl_top_integral)
    RelativeLayout rlTopIntegral;
    @BindView(R.id.ls_record)
    ListView lsRecord;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_exchange_detail)
    TextView tvExchangeDetail;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;

    private IntegralRecordAdapter adapter;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntegralActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // Sets white status bar text as a side step of supplying the layout id.
        setStatusBarFontWhite();
        return R.layout.ac_integral;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Moves the header down by the status bar height, so a 24 px status bar gives a 24 px top
        // margin. The cast needs the header's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTopIntegral.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(getViewContext());
        rlTopIntegral.setLayoutParams(params);
        adapter = new IntegralRecordAdapter(getViewContext());
        lsRecord.setAdapter(adapter);
        // The first load is a refresh, so the empty adapter is replaced with the first page.
        getPresenter().getIntegralRecord(true);

        // Load-more is off while the records don't fill the list, so a short first page doesn't
        // ask for another page at once.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getIntegralRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getIntegralRecord(true);
            }
        });
        // The point total is shown only for a logged-in user; otherwise the text keeps what the
        // layout sets.
        if (AuthorityContext.getContext().isLoggedIn()) {
            tvIntegral.setText(UserHelper.getSavedUser().getIntegral()+"");
        }
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }


    /**
     * The back button has its own no-argument handler, so it never reaches the id switch below.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void obtainIntegralRecord(List<IntegralRecordBean> list, boolean isRefresh) {
        // True replaces all rows; false appends the page after the rows already shown.
        if (isRefresh){
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(list);
        }else {
            adapter.addAll(list);
            ptrLayout.finishLoadMore(true);
        }
    }

    /**
     * Only the exchange button has an action; a click on the detail text is caught but does
     * nothing.
     */
    @OnClick({R.id.tv_exchange_detail, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                startActivity(IntegralExchangeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_exchange_detail:
                break;
        }
    }
}
