/*
 * Starts a WeChat payment from server order data. It creates an IWXAPI for the order's app id,
 * stops with a toast if WeChat is not installed, registers the app id, then sends a PayReq copied
 * field by field from the WeChatPayInfoBean.
 */
package com.priletec.charge.utils.wechatpay;

import android.content.Context;

import com.corelibs.utils.ToastMgr;
import com.priletec.charge.model.entity.WeChatPayInfoBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付
 */
public class WeChatPayApi {

    public void weChatPay(Context context, WeChatPayInfoBean info) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppId());
        if (!api.isWXAppInstalled()) {
            ToastMgr.show("请先安装微信客户端");
            return;
        }
        api.registerApp(info.getAppId());

        PayReq req = new PayReq();
        req.appId = info.getAppId();
        req.partnerId = info.getPartnerId();
        req.prepayId = info.getPrepayId();
        req.packageValue = info.getPackage();
        req.nonceStr = info.getNonceStr();
        req.timeStamp = info.getTimeStamp();
        req.sign = info.getSign();
        // sendReq only hands the request to WeChat, and no payment result comes back through this
        // method.
        api.sendReq(req);
    }
}
