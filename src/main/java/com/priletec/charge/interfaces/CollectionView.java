package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.SiteBean;

import java.util.List;

/**
 * Receives a page of collected sites, with a refresh flag.
 */
public interface CollectionView extends BaseView {

    void obtainCollectionList(List<SiteBean> list, boolean isRefresh);
}
