package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.CouponBean;

import java.util.List;

/**
 * Receives a page of the user's coupons, with a refresh flag.
 */
public interface CouponView extends BaseView {

    void obtainCouponList(List<CouponBean> list, boolean isRefresh);
}
