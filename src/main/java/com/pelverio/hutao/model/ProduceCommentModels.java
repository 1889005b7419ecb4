/*
 * Wraps the list of ProduceCommentModel comments in data, adding it to whatever BaseModel
 * supplies.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class ProduceCommentModels extends BaseModel {
    List<ProduceCommentModel> data;

    public List<ProduceCommentModel> getData() {
        return data;
    }

    public void setData(List<ProduceCommentModel> data) {
        this.data = data;
    }
}
