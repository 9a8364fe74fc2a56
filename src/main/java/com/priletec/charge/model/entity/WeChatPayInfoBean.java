/*
 * Holds seven WeChat Pay parameters as read-only strings. It has no constructor or setters, so its
 * fields get values only through reflection, such as a JSON parser; otherwise every getter returns
 * null.
 */
package com.priletec.charge.model.entity;

/**
 * 微信支付参数
 */
public class WeChatPayInfoBean {

    private String AppId;
    private String PartnerId;
    private String PrepayId;
    private String Package;
    private String NonceStr;
    private String TimeStamp;
    private String Sign;

    public String getAppId() {
        return AppId;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getPackage() {
        return Package;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getSign() {
        return Sign;
    }
}
