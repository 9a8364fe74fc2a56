package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.ForwardRecordBean;

import java.util.List;

/**
 * Receives a page of withdrawal records, with a refresh flag.
 */
public interface ForwardRecordView extends BaseView {

    void obtainForwardRecordList(List<ForwardRecordBean> list, boolean isRefresh);
}
