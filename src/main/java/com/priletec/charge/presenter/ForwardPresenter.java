/*
 * Handles a withdrawal. getSmsCode requests a withdrawal verification code for the phone, and
 * putForward checks the form fields, then posts the amount with the holder's name, the card
 * number, the chosen bank and the code. The view is told when the code is sent and when the
 * withdrawal is accepted. No state is kept between calls.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.ForwardView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.BankBean;
import com.priletec.charge.model.entity.BaseData;

import java.util.HashMap;

public class ForwardPresenter extends BasePresenter<ForwardView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getSmsCode(String phone){
        HashMap<String, Object> params = new HashMap<>();
        params.put("SmsType", 3);//提现验证码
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

    public void putForward(String phone, String name, String bankNo, BankBean bank, float amount, String code){
        // Fields are checked in this order: amount, name, card number, bank, code. The first gap
        // shows its toast and stops the call.
        if (amount == 0){
            ToastMgr.show("请输入提现金额");
            return;
        }else if (stringIsNull(name)){
            ToastMgr.show("请输入姓名");
            return;
        }else if (stringIsNull(bankNo)){
            ToastMgr.show("请输入银行卡号");
            return;
        }else if (bank == null){
            ToastMgr.show("请选择银行");
            return;
        }else if (stringIsNull(code)){
            ToastMgr.show("请输入验证码");
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("name", name);
        param.put("Card", bankNo);
        // Both the bank's display name and its code are sent, taken from the selected BankBean.
        param.put("Bank", bank.getName());
        param.put("BankCode", bank.getCode());
        // Gson writes the float amount as a JSON number, e.g. 50.5f becomes 50.5.
        param.put("Amount", amount);
        param.put("PassCode", code);
        userApi.putForward(RequestBodyCreator.create(new Gson().toJson(param)))
                .compose(new ResponseTransformer<BaseData>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.forwardSuccess();
                    }
                });
    }

    @Override
    public void onStart() {

    }


}
