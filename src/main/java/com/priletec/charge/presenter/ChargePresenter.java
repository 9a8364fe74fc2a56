/*
 * Pages through the payment charge records for the view, loading the first page automatically when
 * the presenter starts and further pages on demand.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ChargeView;
import com.priletec.charge.model.apis.PayApi;
import com.priletec.charge.model.entity.ChargeMoneyBean;
import com.priletec.charge.model.entity.PageListData;

public class ChargePresenter extends BasePresenter<ChargeView> {

    private PayApi payApi;
    /**
     * Index of the last page that loaded successfully; it starts at 0 because the first page is 0.
     */
    private int pageNo = 0;
    private int pageSize = 20;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        payApi = getApi(PayApi.class);
    }

    public void getChargeRecord(final boolean isRefresh){
        // A refresh always asks for page 0; otherwise it asks for the next page, e.g. pageNo 2
        // requests page 3.
        final int page = isRefresh ? 0 : pageNo+1;
        payApi.getChargeRecord(page, pageSize)
                .compose(new ResponseTransformer<PageListData<ChargeMoneyBean>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<ChargeMoneyBean>>(view) {
                    @Override
                    public void success(PageListData<ChargeMoneyBean> data) {
                        // Updated only on success, so a failed load-more retries the same page
                        // next time.
                        pageNo = page;
                        view.obtainChargeRecordList(data.Data, isRefresh);
                    }
                });
    }

    @Override
    public void onStart() {
        getChargeRecord(true);
    }
}
