package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.City;
import com.priletec.charge.model.entity.CityBean;

import java.util.List;

/**
 * Two callbacks: the server's city list with coordinates, and a list of City to render.
 */
public interface CityView extends BaseView {

    void obtainCityList(List<CityBean> cityList);

    void renderCity(List<City> cityList);
}
