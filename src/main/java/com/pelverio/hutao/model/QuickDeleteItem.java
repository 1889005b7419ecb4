/*
 * Stores a city with data and delete strings, and treats items with the same city as equal.
 */
package com.pelverio.hutao.model;

public class QuickDeleteItem {
    private String city;
    private String data;
    private String delete;


    @Override
    public boolean equals(Object o) {
        // data and delete are ignored, so List.contains or remove matches any item whose city
        // equals this one.
        return o instanceof QuickDeleteItem && ((QuickDeleteItem) o).getCity().equals(this.city);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }
}
