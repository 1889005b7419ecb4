/*
 * Maps SMS purposes to a short string key returned by getType, and registration is the only one.
 */
package com.pelverio.hutao.configer.enums;

public enum SmsType {

    regist("reg");


    String type;

    SmsType(String type) {
        this.type = type;
    }


    public String getType() {
        return type;
    }
}
