package com.pelverio.hutao.model;

import java.io.Serializable;

public class InsideLetterModel implements Serializable {
    String id;
    String title;
    String content;
    String time;
    String img_url;
    boolean is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getImg_url() {
        return img_url;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
