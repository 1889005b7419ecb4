/*
 * Wraps a list of category nodes that starts empty. The field is named model, so Gson reads the
 * JSON key model even though the accessors are getData and setData.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseNewCategoryModelsMore implements Serializable {

    List<BaseNewCategoryModels> model = new ArrayList<>();

    public List<BaseNewCategoryModels> getData() {
        return model;
    }

    public void setData(List<BaseNewCategoryModels> model) {
        this.model = model;
    }
}
