/*
 * Plain string bean for an order line item: each getter returns its field and each setter stores
 * its argument, with no parsing, prefixing or defaults. It has the same fields as
 * BaseOrderProduceModel plus regiment_price. Unlike that class, it returns img and name exactly as
 * stored. Being Serializable, it can go through Java serialization as is.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * All nineteen fields are strings and start as null, so each getter returns null until its field
 * is set.
 */
public class BaseOrderProduceLlistViewModel implements Serializable{
    String count;
    String delivery_id;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    String goods_array;
    String goods_id;
    String goods_nums;
    String goods_price;
    String id;
    String img;
    String is_checkout;
    String is_send;
    String name;
    String order_id;
    String point;
    String product_id;
    String real_price;
    String refundment;
    String regiment_price;
    String sell_price;
    String seller_name;

    public String getCount() {
        return count;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getGoods_array() {
        return goods_array;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_nums() {
        return goods_nums;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns img unchanged, so a relative path stays relative here. BaseOrderProduceModel.getImg
     * adds the AppConfig prefix instead.
     */
    public String getImg() {
        return img;
    }

    public String getIs_checkout() {
        return is_checkout;
    }

    public String getIs_send() {
        return is_send;
    }

    /**
     * Returns the stored name field. BaseOrderProduceModel.getName reads the name out of the
     * goods_array JSON instead.
     */
    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPoint() {
        return point;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getRefundment() {
        return refundment;
    }

    /**
     * regiment_price exists in this class but not in BaseOrderProduceModel.
     */
    public String getRegiment_price() {
        return regiment_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setGoods_array(String goods_array) {
        this.goods_array = goods_array;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_nums(String goods_nums) {
        this.goods_nums = goods_nums;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_checkout(String is_checkout) {
        this.is_checkout = is_checkout;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setRefundment(String refundment) {
        this.refundment = refundment;
    }

    public void setRegiment_price(String regiment_price) {
        this.regiment_price = regiment_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }
}
