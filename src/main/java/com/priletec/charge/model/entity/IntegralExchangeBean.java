/*
 * One exchange item with a title, two double amounts, an integer Integral value, and start and end
 * times kept as unparsed strings. It implements Serializable, so an instance can be put in an
 * Intent extra or Bundle and passed between screens. Only getters are offered, so this class gives
 * no way to change the values.
 */
package com.priletec.charge.model.entity;

import java.io.Serializable;

/**
 * 积分兑换项
 */
public class IntegralExchangeBean implements Serializable {

    private long Id;
    private String Title;
    private double Amount;
    private double LimitAmount;
    private int Integral;
    private String StartTime;
    private String EndTime;

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public double getAmount() {
        return Amount;
    }

    public double getLimitAmount() {
        return LimitAmount;
    }

    public int getIntegral() {
        return Integral;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
