package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.SiteInfo;

/**
 * Callbacks for a successful charge start and for the site info of a looked-up device.
 */
public interface CaptureView extends BaseView {

    void obtainStartSuccess();

    void obtainSiteInfo(SiteInfo siteInfo);
}
