/*
 * Loads the user's points-exchange list from UserApi one page at a time and hands each page to
 * IntegralExchangeView. userApi is looked up when the view attaches, so getExchangeList cannot run
 * before that. The page cursor is kept in pageNo and moves only on a successful response.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.IntegralExchangeView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.IntegralExchangeBean;
import com.priletec.charge.model.entity.PageListData;

/**
 * 积分兑换
 */
public class IntegralExchangePresenter extends BasePresenter<IntegralExchangeView> {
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

    public void getExchangeList(final boolean reload) {
        // A reload restarts at page 0. Otherwise the next page is requested: with pageNo at 2,
        // page 3 is asked for. pageNo is updated only in success, so after a failure it stays at 2
        // and a retry asks for page 3 again.
        final int page = reload ? 0 : pageNo + 1;
        userApi.getExchangeList(page, pageSize)
                .compose(new ResponseTransformer<PageListData<IntegralExchangeBean>>())
                .compose(this.<PageListData<IntegralExchangeBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<IntegralExchangeBean>>(view) {
                    @Override
                    public void success(PageListData<IntegralExchangeBean> data) {
                        pageNo = page;
                        view.obtainExchangeList(data.Data, reload);
                    }
                });
    }
}
