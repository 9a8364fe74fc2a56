/*
 * Logs a user in with phone and password through UserApi. On success it saves the credentials and
 * the user and marks the session as logged in. The password is MD5-encoded before it is sent, and
 * that same hash is saved under PASS_WORD, which MainPresenter later sends back unchanged to log
 * in again.
 */
package com.priletec.charge.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.MD5Util;
import com.corelibs.utils.PreferencesHelper;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.LoginView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    private UserApi userApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * 用户登录
     *
     * @param phone
     * @param password
     */
    public void login(final String phone, final String password) {
        view.showLoading();
        // The map is serialised with Gson into the JSON request body, so these keys are the field
        // names the login call carries.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Password", MD5Util.encode(password));
        params.put("Mobile", phone);
        params.put("ClientPlatform", "android");
        params.put("ClientDeviceId", UserHelper.getmDevID());
        // If the package lookup fails, getVerName returns its empty default and that is what
        // AppVersion carries.
        params.put("AppVersion", getVerName(getContext()));

        userApi.login(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData<User>>())
                .compose(this.<BaseData<User>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        //保存账号密码
                        PreferencesHelper.saveData("PHONE", phone);
                        PreferencesHelper.saveData("PASS_WORD", MD5Util.encode(password));
                        // The user is saved before the session is marked logged in and before the
                        // view is told, so code run from loginSuccess can already read it from
                        // UserHelper.
                        UserHelper.saveUser(data.Data);
                        AuthorityContext.getContext().loggedIn();
                        view.loginSuccess();
                    }
                });
    }

    //获取版本名
    public String getVerName(Context context) {
        String verName = "";
        try {
            // Looks up this app's own package with no flags and returns its versionName. A
            // NameNotFoundException is printed and the empty default is returned instead.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

}
