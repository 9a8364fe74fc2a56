/*
 * Fetches payment order data from PayApi for a wallet top-up and passes it to the
 * WalletChargeView. Each pay method shows loading and posts a JSON body that holds only the
 * amount. The response is unwrapped with ResponseTransformer and the subscription is tied to the
 * presenter lifecycle, so it ends when the presenter does. On success only the Data part reaches
 * the view. WeChat returns a structured WeChatPayInfoBean, while Alipay returns a single string
 * passed on untouched. Failures are left to ResponseSubscriber, since only success is overridden.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.RequestBodyCreator;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.google.gson.Gson;
import com.priletec.charge.interfaces.WalletChargeView;
import com.priletec.charge.model.apis.PayApi;
import com.priletec.charge.model.entity.BaseData;
import com.priletec.charge.model.entity.WeChatPayInfoBean;

import java.util.HashMap;

/**
 * 钱包充值：获取微信、支付宝支付信息
 */
public class WalletChargePresenter extends BasePresenter<WalletChargeView> {

    /**
     * Null until onViewAttach runs, so weChatPay or aliPay called before attachment throws
     * NullPointerException.
     */
    private PayApi payApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        payApi = getApi(PayApi.class);
    }

    /**
     * 微信支付下单
     *
     * @param money
     */
    public void weChatPay(double money) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // An amount of 30.5 produces the request body {"Amount":30.5}.
        params.put("Amount", money);
        payApi.getWeChatPayInfo(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData<WeChatPayInfoBean>>())
                .compose(this.<BaseData<WeChatPayInfoBean>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<WeChatPayInfoBean>>(view) {
                    @Override
                    public void success(BaseData<WeChatPayInfoBean> data) {
                        view.obtainWeChatPayInfo(data.Data);
                    }
                });
    }

    /**
     * 支付宝支付下单
     *
     * @param money
     */
    public void aliPay(double money) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Amount", money);
        payApi.getAliPayInfo(RequestBodyCreator.create(new Gson().toJson(params)))
                .compose(new ResponseTransformer<BaseData<String>>())
                .compose(this.<BaseData<String>>bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> data) {
                        view.obtainAliPayInfo(data.Data);
                    }
                });
    }

    @Override
    public void onStart() {

    }
}
