/*
 * Holds one spec option: its text value, its stock count as a string, and a selection flag.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class BaseSpViewModel implements Serializable{
    String value;
    String store_nums;
    /**
     * Defaults to false and changes through setIsCheck.
     */
    boolean isCheck;

    public String getStore_nums() {
        return store_nums;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
