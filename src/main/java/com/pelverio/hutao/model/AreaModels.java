package com.pelverio.hutao.model;

import java.util.List;

public class AreaModels extends BaseModel {
    List<AreaModel> data;

    public List<AreaModel> getData() {
        return data;
    }
}
