/*
 * A Serializable charge record, so it can be put into a Bundle or an Intent.
 * EleChargeRecordAdapter shows the station, money, start time, electricity and duration; the id,
 * device number and end time are not shown there.
 */
package com.priletec.charge.model.entity;

import java.io.Serializable;

/**
 * 充电记录
 */
public class EleChargeRecordBean implements Serializable {

    private long Id;
    private String StationName;
    private String DeviceNumber;
    private String StartTime;
    private String EndTime;
    /**
     * EleChargeRecordAdapter shows this with the kWh unit label.
     */
    private double Electricity;
    private double Money;
    /**
     * A raw long that EleChargeRecordAdapter passes to MainActivity.formatDateTime.
     */
    private long Duration;

    public long getId() {
        return Id;
    }

    public String getStationName() {
        return StationName;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public double getElectricity() {
        return Electricity;
    }

    public double getMoney() {
        return Money;
    }

    public long getDuration() {
        return Duration;
    }
}
