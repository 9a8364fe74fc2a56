package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.ChargeMoneyBean;

import java.util.List;

/**
 * Receives a page of top-up records, with a flag that marks a refresh.
 */
public interface ChargeView extends BaseView {

    void obtainChargeRecordList(List<ChargeMoneyBean> list, boolean isRefresh);
}
