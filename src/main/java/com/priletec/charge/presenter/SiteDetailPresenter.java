/*
 * Loads one charging station's details and toggles whether the user has collected it, both through
 * SiteApi, and reports each result to SiteDetailView. The details request uses the position stored
 * in UserHelper, and the collection request uses the stored user id. siteApi is looked up when the
 * view attaches.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.SiteDetailView;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.utils.UserHelper;

import java.util.HashMap;

public class SiteDetailPresenter extends BasePresenter<SiteDetailView> {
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
     * 充电站详情
     *
     * @param siteId
     */
    public void getSiteDetail(int siteId) {
        siteApi.getSiteDetail(siteId, UserHelper.getLongitude(), UserHelper.getLatitude())
                .compose(new ResponseTransformer<BaseData<SiteBean>>())
                .compose(this.<BaseData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<SiteBean>>(view) {
                    @Override
                    public void success(BaseData<SiteBean> data) {
                        view.obtainSiteDetail(data.Data);
                    }
                });
    }

    /**
     * 充电站收藏
     *
     * @param isLike
     * @param siteId
     */
    public void setSiteCollection(final boolean isLike, int siteId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("UserId", UserHelper.getUserId());
        // Status is derived from isLike: true sends 0 and false sends 1. For example,
        // setSiteCollection(true, 12) posts Status 0 with StationId 12.
        data.put("Status", isLike ? 0 : 1);
        data.put("StationId", siteId);

        siteApi.setSiteCollection(RequestBodyCreator.create(new Gson().toJson(data)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(this.<BaseData>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The view gets back the isLike it asked for, not a value from the
                        // response, and only when the request succeeds.
                        view.obtainSiteCollectionStatus(isLike);
                    }
                });


    }
}
