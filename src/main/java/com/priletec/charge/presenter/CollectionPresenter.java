/*
 * Pages through the user's collected sites, sending the longitude and latitude from UserHelper
 * with each request alongside the page index and size. onStart does nothing, so the view must
 * start the first load.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.CollectionView;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.utils.UserHelper;

public class CollectionPresenter extends BasePresenter<CollectionView> {

    private SiteApi siteApi;
    private int pageNo = 0;
    private int pageSize = 20;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        siteApi = getApi(SiteApi.class);
    }

    public void getCollectionList(final boolean isRefresh){
        // A refresh asks for page 0; a load-more after page 2 asks for page 3.
        final int page = isRefresh ? 0 : pageNo+1;
        // Arguments go pageSize first, then page, then longitude and latitude, which are read from
        // UserHelper again on every call.
        siteApi.getCollectionList(pageSize,page, UserHelper.getLongitude(), UserHelper.getLatitude())
        .compose(new ResponseTransformer<PageListData<SiteBean>>())
        .compose(bindToLifeCycle())
        .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
            @Override
            public void success(PageListData<SiteBean> data) {
                pageNo = page;
                view.obtainCollectionList(data.Data, isRefresh);
            }
        });
    }

    @Override
    public void onStart() {

    }
}
