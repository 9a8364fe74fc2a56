/*
 * Pages through charging-station lists from SiteApi in three orderings: nearest, by price and by
 * filter type. Each page is delivered to a matching ListFragmentView callback. Each ordering keeps
 * its own page counter and page size, so paging one list never moves another's cursor. The price
 * and filter requests read the position from UserHelper, while the distance request takes it from
 * the caller. siteApi is obtained on view attach, and all three methods depend on it.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ListFragmentView;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.utils.UserHelper;

public class ListFragmentPresenter extends BasePresenter<ListFragmentView> {
    private SiteApi siteApi;
    /**
     * distancePageNo and pricePageNo start at 0 through Java's int default, the same value
     * filterPageNo is given explicitly.
     */
    private int distancePageNo;
    private int pricePageNo;
    private int filterPageNo = 0;

    private int distancePageSize = 20;
    private int pricePageSize = 20;
    private int filterPageSize =20;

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
     */
    public void getSiteListByDistance(double longitude, double latitude, final boolean reload) {
        // With reload false and distancePageNo at 4, page 5 is requested. distancePageNo becomes 5
        // only when that page arrives.
        final int distancePage = reload ? 0 : distancePageNo + 1;
        siteApi.getSiteListByDistance(longitude, latitude, distancePage, distancePageSize)
                .compose(new ResponseTransformer<PageListData<SiteBean>>())
                .compose(this.<PageListData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
                    @Override
                    public void success(PageListData<SiteBean> data) {
                        distancePageNo = distancePage;
                        view.obtainSiteListByDistance(data.Data, reload);
                    }
                });
    }

    /**
     * 按价格获取充电站列表
     */
    public void getSiteListByPrice( final boolean reload) {
        final int pricePage = reload ? 0 : pricePageNo + 1;
        // Unlike the distance query, the page arguments come before the coordinates here. The
        // coordinates are read from UserHelper at call time.
        siteApi.getSiteListByPrice(pricePage, pricePageSize, UserHelper.getLongitude(), UserHelper.getLatitude())
                .compose(new ResponseTransformer<PageListData<SiteBean>>())
                .compose(this.<PageListData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
                    @Override
                    public void success(PageListData<SiteBean> data) {
                        pricePageNo = pricePage;
                        view.obtainSiteListByPrice(data.Data, reload);
                    }
                });
    }

    /**
     * 分类筛选充电站列表
     *
     * @param filterType
     */
    public void getSiteListByFilter( int filterType, final boolean reload) {
        // filterType is passed through unchanged, but there is a single filterPageNo for all
        // types. Switching filterType without reload therefore continues from the previous type's
        // page number.
        final int filterPage = reload ? 0 : filterPageNo + 1;
        siteApi.getSiteListByFilter(filterType, filterPage, filterPageSize,
                UserHelper.getLongitude(),
                UserHelper.getLatitude())
                .compose(new ResponseTransformer<PageListData<SiteBean>>())
                .compose(this.<PageListData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
                    @Override
                    public void success(PageListData<SiteBean> data) {
                        filterPageNo = filterPage;
                        view.obtainSiteListByFilter(data.Data, reload);
                    }
                });
    }

}
