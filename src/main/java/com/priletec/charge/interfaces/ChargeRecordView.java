package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.EleChargeRecordBean;

import java.util.List;

/**
 * Receives a page of charge records, with a flag that marks whether the page is a refresh.
 */
public interface ChargeRecordView extends BaseView {

    void obtainChargeRecordList(List<EleChargeRecordBean> list, boolean isRefresh);
}
