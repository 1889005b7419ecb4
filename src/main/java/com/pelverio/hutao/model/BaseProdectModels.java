/*
 * Wraps a list of BaseProdectModel in one Serializable object.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接收参数的Model
 */
public class BaseProdectModels implements Serializable{
    /**
     * Starts empty rather than null, until setModel replaces it.
     */
    List<BaseProdectModel> model = new ArrayList<BaseProdectModel>();

    public List<BaseProdectModel> getModel() {
        return model;
    }

    public void setModel(List<BaseProdectModel> model) {
        this.model = model;
    }
}
