/*
 * Holds one category entry with its icon, names, image and two prices as strings. Gson reads the
 * JSON key english_name into enName. getIcon resolves a relative icon path against the AppConfig
 * prefix on each call, without storing the result. The other accessors read and write fields
 * directly.
 */
package com.pelverio.hutao.model;

import com.google.gson.annotations.SerializedName;
import com.pelverio.hutao.configer.config.AppConfig;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    String icon;
    String name;
    String id;
    @SerializedName("english_name")
    String enName = "";
    String img;
    String sell_price;
    String market_price;

    public String getEnName() {
        return enName;
    }

    public String getIcon() {
        // relative icon paths get the configured prefix
        return icon.startsWith("http") ? icon : AppConfig.getInstance().getSubtitleText() + icon;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    /**
     * Prints the raw icon field, not the prefixed value from getIcon.
     */
    @Override
    public String toString() {
        return "CategoryModel{" +
                "icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", enName='" + enName + '\'' +
                ", img='" + img + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", market_price='" + market_price + '\'' +
                '}';
    }
}
