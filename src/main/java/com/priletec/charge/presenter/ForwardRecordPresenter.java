/*
 * Pages through the user's withdrawal records 20 per request, keeping the index of the last page
 * that loaded successfully. onStart is empty, so the view requests the first page itself.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ForwardRecordView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.ForwardRecordBean;
import com.priletec.charge.model.entity.PageListData;

public class ForwardRecordPresenter extends BasePresenter<ForwardRecordView> {

    private UserApi userApi;
    private int pageSize = 20;
    private int pageNo = 0;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getForwardRecord(final boolean isRefresh){
        // isRefresh true gives page 0; false gives pageNo + 1, e.g. 0, then 1, then 2 as pages
        // load.
        final int page = isRefresh ? 0 : pageNo+1;
        userApi.getForwardRecord(page, pageSize)
                .compose(new ResponseTransformer<PageListData<ForwardRecordBean>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<ForwardRecordBean>>(view) {
                    @Override
                    public void success(PageListData<ForwardRecordBean> data) {
                        // Set inside the callback, so pageNo only moves when a page actually
                        // arrives; failures leave it unchanged.
                        pageNo = page;
                        view.obtainForwardRecordList(data.Data, isRefresh);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
