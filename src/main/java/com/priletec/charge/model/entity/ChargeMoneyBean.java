/*
 * A read-only top-up record with no setters: id, amount as a double, pay type, and the creation
 * time as received text.
 */
package com.priletec.charge.model.entity;

/**
 * 充值记录
 */
public class ChargeMoneyBean {

    private long Id;
    private double Amount;
    private String PayType;
    private String CreateTime;

    public long getId() {
        return Id;
    }

    public double getAmount() {
        return Amount;
    }

    public String getPayType() {
        return PayType;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
