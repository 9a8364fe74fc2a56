/*
 * Resets a forgotten password. getSmsCode requests a verification code for the phone, then
 * updatePassword checks the phone, the code and the new password and submits them with the
 * password hashed. The request bodies and endpoints are the same as on the change-password screen,
 * and a successful reset stores the new hash in preferences.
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
import com.priletec.charge.interfaces.ForgetPasswordView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BaseData;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getSmsCode(String phone){
        HashMap<String, Object> params = new HashMap<>();
        params.put("SmsType", 2);//密码重置
        params.put("Mobile", phone);
        userApi.getRegSmsCode(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.obtainGetCodeSuccess();
                    }
                });
    }

    /**
     * password must be final because the anonymous success callback reads it.
     */
    public void updatePassword(final String phone, String code, final String password){
        // Each validation returns early on false, so only the first invalid field is reported and
        // no request goes out.
        if (!ValidationUtil.validatePhoneWithToast(phone))return;
        if (!ValidationUtil.validateCodeWithToast(code))return;
        if (!ValidationUtil.validatePasswordWithToast(password))return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("PassCode", code);//验证码
        // The server gets the MD5 digest of the password, not the text the user typed.
        params.put("Password", MD5Util.encode(password));//密码
        params.put("Mobile", phone);
        userApi.changePassword(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Stored only on success; the digest is computed again from the same
                        // password, so it equals the one sent.
                        PreferencesHelper.saveData("PASS_WORD", MD5Util.encode(password));
                        view.updatePasswordSuccess();
                    }
                });
    }

    @Override
    public void onStart() {

    }


}
