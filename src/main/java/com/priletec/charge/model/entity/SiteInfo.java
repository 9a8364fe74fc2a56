/*
 * Read-only details of one charging point: station name, an integer type, a unit price and a
 * device id string.
 */
package com.priletec.charge.model.entity;

/**
 * 充电桩信息
 */
public class SiteInfo {

    private String StationName;
    private int Type;
    private double UnitPrice;
    private String DeviceId;

    public String getStationName() {
        return StationName;
    }

    public int getType() {
        return Type;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getDeviceId() {
        return DeviceId;
    }
}
