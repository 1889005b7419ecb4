/*
 * Adds a list of AdressModel to the fields of BaseModel. The list starts empty, though setData can
 * replace it with any list, including null.
 */
package com.pelverio.hutao.model;

import java.util.ArrayList;
import java.util.List;

public class AdressModels extends BaseModel {

    List<AdressModel> data = new ArrayList<>();

    public List<AdressModel> getData() {
        return data;
    }

    public void setData(List<AdressModel> data) {
        this.data = data;
    }
}
