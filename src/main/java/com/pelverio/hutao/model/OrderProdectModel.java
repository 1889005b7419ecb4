/*
 * Holds one product line of an order: the product, its count and price, display strings and a cart
 * id. getProduceWeight turns the product's weight text into the weight of the whole line.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class OrderProdectModel implements Serializable {
    private int count;
    BaseProdectModel prodectModel;
    private double price;
    private  String shopnamess;
    private String showSp;

    public String getShowSp() {
        return showSp;
    }

    public void setShowSp(String showSp) {
        this.showSp = showSp;
    }

    public String getShopnamess() {
        return shopnamess;
    }

    public void setShopnamess(String shopnamess) {
        this.shopnamess = shopnamess;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Starts at -1 unless setShopCarId is called, so callers can test for -1 to tell whether a
     * cart id was ever given.
     */
    int shopCarId = -1;

    public int getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(int shopCarId) {
        this.shopCarId = shopCarId;
    }

    /**
     * 类型
     */
    private String type;

    public int getCount() {
        return count;
    }

    public double getProduceWeight() {
        double d = 0;
        try {
            // Multiplies the parsed product weight by count, for example weight "1.5" with count 4
            // gives 6.0; a null prodectModel, a null weight or unparsable text throws inside the
            // try and the method returns 0.
            d = Double.parseDouble(prodectModel.getWeight()) * count;
        } catch (Exception e) {

        }
        return d;
    }

    public BaseProdectModel getProdectModel() {
        return prodectModel;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProdectModel(BaseProdectModel prodectModel) {
        this.prodectModel = prodectModel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
