package com.pelverio.hutao.model;

import java.io.Serializable;

public class ArticleDetailModel extends BaseModel {
    public static class DataEntity implements Serializable {
        String content;

        public String getContent() {
            return content;
        }
    }

    DataEntity data;

    public DataEntity getData() {
        return data;
    }
}
