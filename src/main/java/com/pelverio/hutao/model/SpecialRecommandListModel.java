package com.pelverio.hutao.model;

import java.util.List;

public class SpecialRecommandListModel extends BaseModel {
    List<SpecialRecommandModel> data;

    public List<SpecialRecommandModel> getData() {
        return data;
    }
}
