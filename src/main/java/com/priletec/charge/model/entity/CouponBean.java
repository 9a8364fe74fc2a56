/*
 * A read-only coupon with no setters: id, title, amount, minimum spend, and start and end times as
 * text that CouponAdapter cuts to the date part.
 */
package com.priletec.charge.model.entity;

/**
 * 优惠券
 */
public class CouponBean {

    private long Id;
    private String Title;
    private double Amount;
    private double LimitAmount;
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

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
