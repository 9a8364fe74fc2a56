/*
 * One charging site with its name, address, coordinates, prices, ZL and JL device counts,
 * distance, tags, star rating and avatar. It implements Serializable, so a whole site can travel
 * in an Intent extra or Bundle to another screen. Every field except Collected is read-only here,
 * so the values stay as they were filled in.
 */
package com.priletec.charge.model.entity;

import java.io.Serializable;

/**
 * 充电站
 */
public class SiteBean implements Serializable {

    private int Id;
    private String Name;
    private String Address;
    private double Latitude;
    private double Longitude;
    private double UnitPrice;
    private double ParkingFee;
    private int ZLActiveNum;
    private int ZLBusyNum;
    private int JLActiveNum;
    private int JLBusyNum;
    private double Distance;
    private String Tags;
    /**
     * Held as an int, and the only field with a setter, so a caller can change it on an existing
     * bean without replacing the bean.
     */
    private int Collected;
    /**
     * A float, while every other numeric rating or price here is a double.
     */
    private float Star;
    private String Avatar;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public double getParkingFee() {
        return ParkingFee;
    }

    public int getZLActiveNum() {
        return ZLActiveNum;
    }

    public int getZLBusyNum() {
        return ZLBusyNum;
    }

    public int getJLActiveNum() {
        return JLActiveNum;
    }

    public int getJLBusyNum() {
        return JLBusyNum;
    }

    public double getDistance() {
        return Distance;
    }

    public String getTags() {
        return Tags;
    }

    public int getCollected() {
        return Collected;
    }

    public void setCollected(int collected) {
        Collected = collected;
    }

    public float getStar() {
        return Star;
    }

    public String getAvatar() {
        return Avatar;
    }
}
