/*
 * Holds one product entry in a category listing: ids, name, images, country, delivery name, stock
 * and four price figures, all as strings. Gson fills fields by exact name, so each field name is
 * also its JSON key. toString prints only name, sell price and image, under the labels goods_id,
 * country_name and category_name. It also uses the class label BaseCategoryModels, the same label
 * that BaseNewCategoryModels prints.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class BaseNewCategoryListModel implements Serializable {

    /**
     * The abroad, cost, market and sell prices are four independent strings, and nothing here
     * checks that they are numeric or consistent.
     */
    String abroad_price;
    String cost_price;
    String country_name;
    /**
     * Kept as timestamp text in whatever format the JSON carries, and never parsed here.
     */
    String create_time;
    String delivery_name;
    String goods_no;
    String icon;
    String id;
    String img;
    String market_price;
    String model_id;
    String name;
    String sell_price;
    /**
     * Stock as text; Integer.parseInt throws NumberFormatException on an empty or null value, so
     * either must be handled before parsing.
     */
    String store_nums;

    public String getAbroad_price() {
        return abroad_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public String getIcon() {
        return icon;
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

    public String getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getStore_nums() {
        return store_nums;
    }

    public void setAbroad_price(String abroad_price) {
        this.abroad_price = abroad_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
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

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    @Override
    public String toString() {
        return "BaseCategoryModels{" +
                "goods_id=" + name +
                ", country_name='" + sell_price + '\'' +
                ", category_name='" + img + '\'' +
                '}';
    }
}
