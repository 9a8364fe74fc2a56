/*
 * Runs a keyword search for charging stations around a given position through SiteApi and passes
 * the list to SearchListView. It is a single request with no paging state; siteApi comes from view
 * attach.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.SearchListView;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.SiteBean;

public class SearchListPresenter extends BasePresenter<SearchListView> {
    private SiteApi siteApi;


    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        siteApi = getApi(SiteApi.class);
    }

    /**
     * 搜索附近充电站信息
     *
     * @param longitude
     * @param latitude
     * @param keyword
     */
    public void getSiteListBySearch(double longitude, double latitude, String keyword) {
        siteApi.getSiteListBySearch(longitude, latitude, keyword)
                .compose(new ResponseTransformer<PageListData<SiteBean>>())
                .compose(this.<PageListData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
                    @Override
                    public void success(PageListData<SiteBean> data) {
                        // The view is called only when checkListNotNull accepts the list;
                        // otherwise the result is dropped with no callback.
                        if (checkListNotNull(data.Data))
                            view.obtainSiteListBySearch(data.Data);
                    }
                });
    }
}
