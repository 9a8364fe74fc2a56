/*
 * A Serializable bank name and code with getters and setters, so it can be put into a Bundle or an
 * Intent.
 */
package com.priletec.charge.model.entity;

import java.io.Serializable;

/**
 * 银行
 */
public class BankBean implements Serializable {

    private String Name;
    private String Code;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
