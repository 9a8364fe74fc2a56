package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.SiteInfo;

/**
 * Callbacks for the site info of an entered device and for a successful charge start.
 */
public interface InputNumberView extends BaseView {

    void obtainSiteInfo(SiteInfo siteInfo);

    void obtainStartSuccess();
}
