/*
 * Drives the main screen. On start it logs in again quietly with the saved phone and password hash
 * when the session is marked logged in. It also fetches nearby stations, station details and
 * charge-record details, and stops charging on request. Every request uses one of three APIs
 * obtained when the view attaches, passes through ResponseTransformer and the presenter's
 * lifecycle binding, and reports back through its own MainView callback. No page state is kept;
 * the nearby list is a single unpaged request.
 */
package com.priletec.charge.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.mapapi.model.LatLng;
import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.MainView;
import com.priletec.charge.model.apis.ChargeApi;
import com.priletec.charge.model.apis.SiteApi;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.model.entity.PageListData;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;

import java.util.HashMap;

/**
 * 有关充电站列表界面的相关请求
 */
public class MainPresenter extends BasePresenter<MainView> {
    private SiteApi siteApi;
    private UserApi userApi;
    private ChargeApi chargeApi;

    @Override
    public void onStart() {
        // Needs onViewAttach to have run, because login uses userApi. PHONE and PASS_WORD are the
        // values LoginPresenter and RegisterPresenter save, and PASS_WORD is already MD5-encoded.
        if (AuthorityContext.getContext().isLoggedIn())
            login(PreferencesHelper.getData("PHONE"), PreferencesHelper.getData("PASS_WORD"));
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        siteApi = getApi(SiteApi.class);
        userApi = getApi(UserApi.class);
        chargeApi = getApi(ChargeApi.class);
    }

    /**
     * 获取充电记录详情
     *
     * @param chargeId
     */
    public void getChargeRecordDetail(String chargeId) {
        // The record id goes straight to the API, and the whole returned record is handed to
        // obtainRecordDetail.
        chargeApi.getChargeRecordDetail(chargeId)
                .compose(new ResponseTransformer<BaseData<EleChargeRecordBean>>())
                .compose(this.<BaseData<EleChargeRecordBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<EleChargeRecordBean>>(view) {
                    @Override
                    public void success(BaseData<EleChargeRecordBean> data) {
                        view.obtainRecordDetail(data.Data);
                    }
                });
    }

    /**
     * 停止充电
     *
     * @param mobile
     * @param deviceId
     */
    public void stopCharge(String mobile, String deviceId) {
        view.showLoading();
        // The body holds only Mobile and DeviceId. The response is read as a bare BaseData, so the
        // view is told of success with no data.
        HashMap<String, Object> data = new HashMap<>();
        data.put("Mobile", mobile);
        data.put("DeviceId", deviceId);
        chargeApi.stopCharge(RequestBodyCreator.create(new Gson().toJson(data)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(this.<BaseData>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.stopChargeSuccess();
                    }
                });
    }

    /**
     * 用户登录，确定登录状态
     *
     * @param phone
     * @param password 保存的密码MD5
     */
    public void login(final String phone, final String password) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // password is sent as given, without encoding, because the caller passes the stored hash.
        // A plain password passed here would go out unhashed.
        params.put("Password", password);
        params.put("Mobile", phone);
        params.put("ClientPlatform", "android");
        params.put("ClientDeviceId", UserHelper.getmDevID());
        params.put("AppVersion", getVerName(getContext()));

        userApi.login(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData<User>>())
                .compose(this.<BaseData<User>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        // Unlike LoginPresenter, this saves nothing and leaves AuthorityContext
                        // untouched; success only reports the login to the view.
                        view.loginSuccess();
                    }
                });
    }

    //获取版本名
    public String getVerName(Context context) {
        String verName = "";
        try {
            // Same lookup as in LoginPresenter: returns the installed versionName, or the empty
            // default when the package is not found.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     *获取附近的站点信息
     * @param longitude
     * @param latitude
     */
    public void getSiteList(double longitude, double latitude, final boolean fromStop, final String chargeData) {
        // fromStop and chargeData play no part in the request; they are only passed through to
        // obtainSiteList along with the result.
        siteApi.getSiteListByDistance(longitude, latitude)
                .compose(new ResponseTransformer<PageListData<SiteBean>>())
                .compose(this.<PageListData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<SiteBean>>(view) {
                    @Override
                    public void success(PageListData<SiteBean> data) {
                        // When checkListNotNull rejects data.Data, the view gets no callback at
                        // all for this request.
                        if (checkListNotNull(data.Data)) {
                            view.obtainSiteList(data.Data, fromStop, chargeData);
                        }
                    }
                });
    }

    /**
     * 获取站点详情信息
     * @param siteId
     */
    public void getSiteDetail(int siteId) {
        // The details request uses the position held in UserHelper at call time, not a position
        // supplied by the caller.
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

    public void getSiteDetailForPrice(int siteId, final LatLng endLatLng) {
        // Makes the same request as getSiteDetail. endLatLng is only handed back with the result
        // to obtainSiteDetailForPrice, pairing the details with that point.
        siteApi.getSiteDetail(siteId, UserHelper.getLongitude(), UserHelper.getLatitude())
                .compose(new ResponseTransformer<BaseData<SiteBean>>())
                .compose(this.<BaseData<SiteBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<SiteBean>>(view) {
                    @Override
                    public void success(BaseData<SiteBean> data) {
                        view.obtainSiteDetailForPrice(data.Data,endLatLng);
                    }
                });
    }
}
