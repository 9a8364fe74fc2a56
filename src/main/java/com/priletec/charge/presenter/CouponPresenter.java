/*
 * Pages through the user's coupons 20 at a time, remembering the last page that loaded. The view
 * triggers every load, including the first, since onStart is empty.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.CouponView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.CouponBean;
import com.priletec.charge.model.entity.PageListData;

public class CouponPresenter extends BasePresenter<CouponView> {

    private UserApi userApi;
    private int pageNo = 0;
    private int pageSize = 20;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getCouponList(final boolean isRefresh){
        // page is final and captured by the callback, so pageNo advances to exactly the page that
        // was requested.
        final int page = isRefresh ? 0 : pageNo+1;
        userApi.getCouponList(page, pageSize)
                .compose(new ResponseTransformer<PageListData<CouponBean>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<CouponBean>>(view) {
                    @Override
                    public void success(PageListData<CouponBean> data) {
                        // A successful refresh resets pageNo to 0, so the next load-more asks for
                        // page 1.
                        pageNo = page;
                        view.obtainCouponList(data.Data, isRefresh);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
