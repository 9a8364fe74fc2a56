package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.WeChatPayInfoBean;

/**
 * Receives an Alipay order string or a WeChat pay info bean.
 */
public interface WalletChargeView extends BaseView {

    void obtainAliPayInfo(String orderInfo);

    void obtainWeChatPayInfo(WeChatPayInfoBean weChatPayInfoBean);
}
