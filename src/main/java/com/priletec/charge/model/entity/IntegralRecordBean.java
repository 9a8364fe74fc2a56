/*
 * One Integral history entry (id, title, integer Integral amount and creation time as a string),
 * readable only through getters.
 */
package com.priletec.charge.model.entity;

/**
 * 积分记录
 */
public class IntegralRecordBean {

    private long Id;
    private String Title;
    private int Integral;
    private String CreateTime;

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getIntegral() {
        return Integral;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
