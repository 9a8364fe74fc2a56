/*
 * A city with a name and an initial for ICity, plus latitude and longitude as doubles, which City
 * does not carry.
 */
package com.priletec.charge.model.entity;

import com.corelibs.views.cityselect.ICity;

/**
 * 城市
 */
public class CityBean implements ICity {

    private String CityName;
    private String Initial;
    private double Latitude;
    private double Longitude;

    @Override
    public String getCityName() {
        return CityName;
    }

    @Override
    public String getInitial() {
        return Initial;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
