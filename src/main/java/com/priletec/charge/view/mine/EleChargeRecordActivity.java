/*
 * Shows the user's charging records as a paged, pull-to-refresh list, and opens a record's detail
 * screen when it is tapped. Requests go to the presenter with a refresh flag. The results come
 * back through obtainChargeRecordList, where true replaces the adapter's rows and false appends to
 * them, and then the matching refresh or load-more spinner is stopped.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.priletec.charge.R;
import com.priletec.charge.adapter.EleChargeRecordAdapter;
import com.priletec.charge.interfaces.ChargeRecordView;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.presenter.ChargeRecordPresenter;
import com.priletec.charge.widget.NavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class EleChargeRecordActivity extends BaseActivity<ChargeRecordView, ChargeRecordPresenter>
        implements ChargeRecordView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ls_record)
    ListView lsRecord;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;

    /**
     * Built in init before any request is sent, so the callback and the item-click listener can
     * use it.
     */
    private EleChargeRecordAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, EleChargeRecordActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("充电记录");
        adapter = new EleChargeRecordAdapter(getViewContext());
        lsRecord.setAdapter(adapter);
        // The tapped position indexes the adapter directly, because no header is added to the
        // ListView. That record is handed to the detail screen's launch intent.
        lsRecord.setOnItemClickListener(((parent, view, position, id) ->
                startActivity(ChargeDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position)))
        ));
        // This first load passes true, so its results replace the adapter's contents.
        getPresenter().getChargeRecord(true);
        // Load-more stays off while the rows do not fill the list, which avoids an automatic
        // second request after a short first page.
        ptrLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A pull-down requests a fresh list with true, and scrolling to the end requests the next
        // batch with false.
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
    protected ChargeRecordPresenter createPresenter() {
        return new ChargeRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_charge_record;
    }

    @Override
    public void obtainChargeRecordList(List<EleChargeRecordBean> recordList, boolean refresh) {
        // When refresh is true the list is replaced, so an empty result clears it. When it is
        // false the records are appended. Each branch stops only the spinner that started the
        // request.
        if (refresh) {
            ptrLayout.finishRefresh(true);
            adapter.replaceAll(recordList);
        } else {
            adapter.addAll(recordList);
            ptrLayout.finishLoadMore(true);
        }
    }

}
