/*
 * Adds a city name and an open flag to the fields BaseModel supplies; the flag stays false until
 * setIsOpen(true) is called.
 */
package com.pelverio.hutao.model;

public class QuickReservationModel extends BaseModel {
    private String city;
    boolean isOpen;

    public String getCity() {
        return city;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
