/*
 * Covers sign-up: requesting an SMS code, registering with phone, code and password, and logging
 * in afterwards. Registration input is checked locally before any request is made. Passwords are
 * MD5-encoded before they are sent. A successful login saves the phone and password hash, stores
 * the user and marks the session logged in, the same state LoginPresenter produces.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.MD5Util;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ValidationUtil;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.RegisterView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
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
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        HashMap<String, Object> data = new HashMap<>();
        // SmsType 1 is the only type this class sends. Unlike registerUser, the phone is sent
        // without a local check.
        data.put("SmsType", 1);
        data.put("Mobile", phone);
        userApi.getRegSmsCode(RequestBodyCreator.create(new Gson().toJson(data)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(this.<BaseData>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.obtainGetCodeSuccess();
                    }
                });
    }


    /**
     * 用户注册
     *
     * @param phone
     * @param code
     * @param pwd
     */
    public void registerUser(String phone, String code, String pwd) {
        // Checks run in order: phone, then code, then password. The first failure returns, so the
        // later checks and the request are skipped.
        if (!ValidationUtil.validatePhoneWithToast(phone)) return;
        if (!ValidationUtil.validateCodeWithToast(code)) return;
        if (!ValidationUtil.validatePasswordWithToast(pwd)) return;

        HashMap<String, Object> data = new HashMap<>();
        data.put("PassCode", code);
        data.put("Password", MD5Util.encode(pwd));
        data.put("LoginAccount", "");
        data.put("Mobile", phone);
        userApi.registerUser(RequestBodyCreator.create(new Gson().toJson(data)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(this.<BaseData>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.registerSuccess();
                    }
                });
    }

    /**
     * 用户登录
     *
     * @param phone
     * @param password
     */
    public void login(String phone, String password) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // This login body carries only Password and Mobile. It lacks the ClientPlatform,
        // ClientDeviceId and AppVersion fields that LoginPresenter adds.
        params.put("Password", MD5Util.encode(password));
        params.put("Mobile", phone);
        userApi.login(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData<User>>())
                .compose(this.<BaseData<User>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        //保存账号密码
                        PreferencesHelper.saveData("PHONE",phone);
                        // The hash is computed again and matches the value that was sent. That
                        // lets MainPresenter's automatic re-login send PASS_WORD unchanged.
                        PreferencesHelper.saveData("PASS_WORD",MD5Util.encode(password));

                        UserHelper.saveUser(data.Data);
                        AuthorityContext.getContext().loggedIn();
                        view.loginSuccess();
                    }
                });
    }

}
