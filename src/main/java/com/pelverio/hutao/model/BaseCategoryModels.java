package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class BaseCategoryModels implements Serializable {
    String id;
    String name;
    List<BaseProdectModel> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BaseProdectModel> getList() {
        return list;
    }
}
