package com.priletec.charge.interfaces;

import com.baidu.mapapi.model.LatLng;
import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.model.entity.SiteBean;

import java.util.List;

/**
 * Callbacks for the map screen: record details, a charge stopping, login, site lists, and site
 * details; one of them also carries the destination point.
 */
public interface MainView extends BaseView {

    void obtainRecordDetail(EleChargeRecordBean recordBean);

    void stopChargeSuccess();

    void loginSuccess();

    /**
     * fromStop and data travel with the site list so the receiver can tell which flow requested
     * it.
     */
    void obtainSiteList(List<SiteBean> list, boolean fromStop, String data);

    void obtainSiteDetail(SiteBean siteBean);

    void obtainSiteDetailForPrice(SiteBean siteBean, LatLng endLatLng);
}
