/*
 * Read-only withdrawal record holding an amount, bank, card, creation time as an unparsed string
 * and a raw integer status. It has only getters, so the fields are filled by code that writes them
 * directly.
 */
package com.priletec.charge.model.entity;

/**
 * 提现记录
 */
public class ForwardRecordBean {

    private long Id;
    private double Amount;
    private String Bank;
    private String Card;
    private String CreateTime;
    private int Status;

    public long getId() {
        return Id;
    }

    public double getAmount() {
        return Amount;
    }

    public String getBank() {
        return Bank;
    }

    public String getCard() {
        return Card;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getStatus() {
        return Status;
    }
}
