/*
 * Carries one order-confirmation entry as strings: product identity and image, seller, stock
 * count, weight, price and sum figures, the delivery choice, and a nested goods list. All amounts
 * are text, so any arithmetic needs parsing first. The class is Serializable, so Java
 * serialization of an instance succeeds only if every element of goodsList is Serializable too.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class BaseConformOrdermodel implements Serializable {
    String act_final_sum;
    String count;
    String deliveryName;
    String deliveryPrice;
    /**
     * No default is set, so this stays null when the JSON omits it and must be checked before
     * iterating.
     */
    List<BaseOrderProduceLlistViewModel> goodsList;
    String goods_id;
    String goods_no;
    String img;
    String name;
    String product_id;
    String reduce;
    /**
     * Price held as text, such as "12.50"; it must be parsed before it can be compared or summed
     * with deliveryPrice, and BigDecimal avoids float rounding there.
     */
    String sell_price;
    String seller_id;
    String seller_name;
    /**
     * Stock count as text; comparing it with count works only after both are parsed, since as
     * strings "10" is less than "9".
     */
    String store_nums;
    String sum;
    String weight;

    public String getAct_final_sum() {
        return act_final_sum;
    }

    public String getCount() {
        return count;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public List<BaseOrderProduceLlistViewModel> getGoodsList() {
        return goodsList;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getReduce() {
        return reduce;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getStore_nums() {
        return store_nums;
    }

    public String getSum() {
        return sum;
    }

    public String getWeight() {
        return weight;
    }

    public void setAct_final_sum(String act_final_sum) {
        this.act_final_sum = act_final_sum;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setGoodsList(List<BaseOrderProduceLlistViewModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
