/*
 * Recharge history list with pull-to-refresh and load-more. The first page is loaded by the
 * presenter, not by this fragment. A pull calls getChargeRecord with true to refresh or false for
 * the next page. The presenter answers through obtainChargeRecordList with the same flag, so the
 * fragment knows whether to replace or append rows.
 */
package com.priletec.charge.view.mine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseFragment;
import com.priletec.charge.R;
import com.priletec.charge.adapter.ChargeMoneyAdapter;
import com.priletec.charge.interfaces.ChargeView;
import com.priletec.charge.model.entity.ChargeMoneyBean;
import com.priletec.charge.presenter.ChargePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 充值记录(第一页由ChargePresenter.onStart加载)
 */
public class ChargeRecordFragment extends BaseFragment<ChargeView, ChargePresenter> implements ChargeView {

    @BindView(R.id.ls_charge)
    ListView lsCharge;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;

    private ChargeMoneyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_charge_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new ChargeMoneyAdapter(getViewContext());
        lsCharge.setAdapter(adapter);

        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger an extra page request.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getChargeRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getChargeRecord(true);
            }
        });
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    public void obtainChargeRecordList(List<ChargeMoneyBean> list, boolean isRefresh) {
        if (isRefresh) {
            ptrLayout.finishRefresh(true);
            // A refresh replaces all rows, while a load-more result is appended; each branch
            // closes its own indicator with success.
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
            ptrLayout.finishLoadMore(true);
        }
    }
}
