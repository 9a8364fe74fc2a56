package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.IntegralExchangeBean;

import java.util.List;

/**
 * Receives a page of coupons that can be exchanged, with a refresh flag.
 */
public interface IntegralExchangeView extends BaseView {

    void obtainExchangeList(List<IntegralExchangeBean> list, boolean isRefresh);
}
