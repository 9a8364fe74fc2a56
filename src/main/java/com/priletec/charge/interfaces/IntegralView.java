package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.IntegralRecordBean;

import java.util.List;

/**
 * Receives a page of points history, with a refresh flag.
 */
public interface IntegralView extends BaseView {

    void obtainIntegralRecord(List<IntegralRecordBean> list, boolean isRefresh);
}
