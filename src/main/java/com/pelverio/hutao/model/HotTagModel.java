package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class HotTagModel extends BaseModel {
    public static class TagEntity implements Serializable {
        String id;
        String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    List<TagEntity> data;

    public List<TagEntity> getData() {
        return data;
    }
}
