/*
 * Receives WeChat payment results: handleIntent passes the Intent WeChat sent back to onResp,
 * which posts a WeChatPaySuccess event on the RxBus for a successful pay response and then
 * finishes. An Intent the SDK does not handle finishes the activity at once.
 */
package com.priletec.charge.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.model.entity.WeChatPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调(微信SDK约定的 包名.wxapi.WXPayEntryActivity)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "wx_app_id";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the Intent delivered to this running instance.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success code; cancelled or failed payments post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            RxBus.getDefault().send(new WeChatPaySuccess());
        }
        finish();
    }
}
