/*
 * Serializable region record holding an id, a name, a parent id and a sort value, all as strings.
 * Each field name doubles as its JSON key.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class AreaModel implements Serializable {
    String area_id;
    String area_name;
    String parent_id;
    /**
     * Kept as a string, so ordering by it directly compares text, where "10" sorts before "9"
     * unless the value is parsed to a number first.
     */
    String sort;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSort() {
        return sort;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
