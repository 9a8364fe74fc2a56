/*
 * Drives a device capture screen. Once the view attaches, it obtains the charge and site API
 * clients. The view then calls startCharge or getSiteInfo with a device id and gets results back
 * through CaptureView callbacks. Both requests pass through the response transformer and the
 * lifecycle binding before subscribing, and the view is only called from each subscriber's success
 * method.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.CaptureView;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.SiteInfo;

import java.util.HashMap;

public class CapturePresenter extends BasePresenter<CaptureView> {

    private ChargeApi chargeApi;
    private SiteApi siteApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // The API fields are set only here, so neither request method may run before the view
        // attaches.
        chargeApi = getApi(ChargeApi.class);
        siteApi = getApi(SiteApi.class);
    }

    public void startCharge(String deviceId){
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Charge type 0 with no threshold; the number-entry presenter sends type 1 plus a
        // threshold instead.
        params.put("ChargeType", 0);
        params.put("DeviceId", deviceId);
        chargeApi.startCharge(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.obtainStartSuccess();
                    }
                });
    }

    public void getSiteInfo(String deviceId){
        siteApi.getSiteInfo(deviceId)
                .compose(new ResponseTransformer<BaseData<SiteInfo>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<SiteInfo>>(view) {
                    @Override
                    public void success(BaseData<SiteInfo> data) {
                        view.obtainSiteInfo(data.Data);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
