package com.pelverio.hutao.model;

import java.io.Serializable;

public class PushOpenModel implements Serializable {
    String id;
    String title;
    String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
