package com.pelverio.hutao.model;

public class VersonModel extends BaseModel {
    String appVersion;

    public String getAppVersion() {
        return appVersion;
    }
}
