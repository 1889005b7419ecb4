package com.pelverio.hutao.model;

public class UpLoadFileModel extends BaseModel {
    String url;

    public String getUrl() {
        return url;
    }
}
