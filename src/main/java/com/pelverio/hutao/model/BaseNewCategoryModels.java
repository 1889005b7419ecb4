/*
 * Describes one category node with an optional country, holding its id, category id, parent id,
 * names, icon, display flag and a list of children. cat_status is the only int field, so it stays
 * 0 when the JSON omits it, and a non-numeric value makes Gson parsing fail. toString shows the
 * category id, country name and category name.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class BaseNewCategoryModels implements Serializable {

    int cat_status;
    String category_id;
    String category_name;
    /**
     * Null when the JSON has no child key, since no default list is assigned, unlike the list
     * fields of the wrapper classes.
     */
    List<BaseChildrenModel> child;
    String country_id;
    String country_name;
    String english_name;
    String icon;
    String id;
    /**
     * The display flag is held as a string, so it has to be compared as text rather than tested as
     * a boolean.
     */
    String is_display;
    String parent_id;

    public int getCat_status() {
        return cat_status;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<BaseChildrenModel> getChild() {
return child;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_display() {
        return is_display;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setCat_status(int cat_status) {
        this.cat_status = cat_status;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChild(List<BaseChildrenModel> child) {
        this.child = child;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Prints under the label BaseCategoryModels and puts category_id under the name goods_id.
     */
    @Override
    public String toString() {
        return "BaseCategoryModels{" +
                "goods_id=" + category_id +
                ", country_name='" + country_name + '\'' +
                ", category_name='" + category_name + '\'' +
                '}';
    }
}
