package com.pelverio.hutao.model;

import java.io.Serializable;

public class BaseChildrenModel implements Serializable {
    String name;
    String icon;
    String category_id;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCategory_id() {
        return category_id;
    }
}
