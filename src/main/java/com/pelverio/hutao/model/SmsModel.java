package com.pelverio.hutao.model;

public class SmsModel extends BaseModel {
    String sessionid;
    String num;

    public String getSessionid() {
        return sessionid;
    }

    public String getNum() {
        return num;
    }
}
