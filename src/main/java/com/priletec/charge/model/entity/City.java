/*
 * A city with a name and an initial, exposed through ICity for the city selector.
 */
package com.priletec.charge.model.entity;

import com.corelibs.views.cityselect.ICity;

/**
 * 城市
 */
public class City implements ICity {

    private String CityName;
    private String Initial;

    @Override
    public String getCityName() {
        return CityName;
    }

    @Override
    public String getInitial() {
        return Initial;
    }
}
