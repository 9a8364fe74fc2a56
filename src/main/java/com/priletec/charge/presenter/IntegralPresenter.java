/*
 * Fetches the user's points records from UserApi in pages of 20. Each page goes to IntegralView
 * with a flag saying whether it replaces the list. userApi is assigned on view attach, and
 * getIntegralRecord cannot run before that.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.IntegralView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.IntegralRecordBean;
import com.priletec.charge.model.entity.PageListData;

/**
 * 我的积分
 */
public class IntegralPresenter extends BasePresenter<IntegralView> {
    private UserApi userApi;
    private int pageNo = 0;
    private int pageSize = 20;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getIntegralRecord(final boolean reload) {
        // page is worked out before the call but copied into pageNo only on success, so pageNo
        // always names the last page that actually loaded. reload forces page 0.
        final int page = reload ? 0 : pageNo + 1;
        userApi.getIntegralRecord(page, pageSize)
                .compose(new ResponseTransformer<PageListData<IntegralRecordBean>>())
                .compose(this.<PageListData<IntegralRecordBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<IntegralRecordBean>>(view) {
                    @Override
                    public void success(PageListData<IntegralRecordBean> data) {
                        pageNo = page;
                        view.obtainIntegralRecord(data.Data, reload);
                    }
                });
    }

}
