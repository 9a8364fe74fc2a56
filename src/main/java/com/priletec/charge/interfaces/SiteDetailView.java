package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.SiteBean;

/**
 * Callbacks for site details and the site's collected state.
 */
public interface SiteDetailView extends BaseView {

    void obtainSiteDetail(SiteBean siteBean);

    void obtainSiteCollectionStatus(boolean isCollected);
}
