/*
 * Loads site information for a device on the electricity charging screen. After attach it holds a
 * site API client, and getSiteInfo fetches by device id and passes the unwrapped SiteInfo to the
 * view. onStart does nothing, so the view must call getSiteInfo itself.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.ChargeEleView;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.SiteInfo;

public class ChargeElePresenter extends BasePresenter<ChargeEleView> {

    private SiteApi siteApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        siteApi = getApi(SiteApi.class);
    }

    public void getSiteInfo(String deviceId){
        siteApi.getSiteInfo(deviceId)
                .compose(new ResponseTransformer<BaseData<SiteInfo>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<SiteInfo>>(view) {
                    @Override
                    public void success(BaseData<SiteInfo> data) {
                        // Only the Data payload of the wrapper is handed on.
                        view.obtainSiteInfo(data.Data);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
