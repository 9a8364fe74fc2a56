/*
 * Pages through electricity charge records with a 20-item page size, tracking the last loaded page
 * between calls. onStart loads nothing, so the view must request the first page with isRefresh
 * true.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ChargeRecordView;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.model.entity.PageListData;

public class ChargeRecordPresenter extends BasePresenter<ChargeRecordView> {

    private ChargeApi chargeApi;
    private int pageNo = 0;
    private int pageSize = 20;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        chargeApi = getApi(ChargeApi.class);
    }

    public void getChargeRecord(final boolean isRefresh){
        // From pageNo 0, a load-more requests page 1; a refresh resets the request to page 0.
        final int page = isRefresh ? 0 : pageNo+1;
        chargeApi.getChargeList(page, pageSize)
                .compose(new ResponseTransformer<PageListData<EleChargeRecordBean>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<EleChargeRecordBean>>(view) {
                    @Override
                    public void success(PageListData<EleChargeRecordBean> data) {
                        // Advanced only once the page arrives, so after a failure the same page is
                        // requested again.
                        pageNo = page;
                        view.obtainChargeRecordList(data.Data, isRefresh);
                    }
                });
    }



    @Override
    public void onStart() {

    }
}
