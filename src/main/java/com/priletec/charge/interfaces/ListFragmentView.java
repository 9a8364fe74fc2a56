package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.SiteBean;

import java.util.List;

/**
 * Three site-list callbacks, one each for the distance, price and filter orderings, each with a
 * refresh flag.
 */
public interface ListFragmentView extends BaseView {

    void obtainSiteListByDistance(List<SiteBean> list, boolean isRefresh);

    void obtainSiteListByPrice(List<SiteBean> list, boolean isRefresh);

    void obtainSiteListByFilter(List<SiteBean> list, boolean isRefresh);
}
