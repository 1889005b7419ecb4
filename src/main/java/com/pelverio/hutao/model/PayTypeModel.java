package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * A pay type the pay screen lists (built locally).
 */
public class PayTypeModel implements Serializable {
    String name;
    int drableRes;
    boolean check;
    String payType;

    public String getName() {
        return name;
    }

    public int getDrableRes() {
        return drableRes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
