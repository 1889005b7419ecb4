/*
 * Holds one order line item as string fields and derives three display values from them. getImg
 * turns a relative image path into a full one using the AppConfig prefix and writes the result
 * back into img. getName and getShowSp parse the goods_array JSON text on every call and fall back
 * to an empty string when that fails. All other getters and setters read and write fields
 * directly.
 */
package com.pelverio.hutao.model;

import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.configer.config.AppConfig;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 商品订单Model
 */
public class BaseOrderProduceModel implements Serializable {
    String seller_name;//商家名称
    String refundment;//退货
    String count;
    String real_price;//下单地价格
    String name;
    String img;
    String id;//订单ID
    String order_id;//总订单ID
    String goods_id;//商品id
    String point;//已获会员卡点数
    String product_id;//商品productID，规格对应
    String delivery_id;//物流ID
    String is_checkout;//对账记录
    String goods_price;//商品价格
    String goods_nums;//商品数目
    String is_send;//发货
    /**
     * Read as JSON object text. For example, {"name":"Tea","value":"500g"} makes getName return
     * "Tea" and getShowSp return "500g".
     */
    String goods_array;//商品数据信息
    String sell_price;//销售价单价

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
     * If StringUtils.trimOrEmpty(img) does not contain "http:", the AppConfig prefix is prepended
     * and stored back into img, so the field changes on first read. For example, img "/up/a.jpg"
     * with prefix P becomes P + "/up/a.jpg". A later call prefixes again only if the stored string
     * still lacks "http:".
     */
    public String getImg() {
        if(!StringUtils.trimOrEmpty(img).contains("http:"))
            img = AppConfig.getInstance().getSubtitleText() + img;
        return img;
    }

    public String getIs_checkout() {
        return is_checkout;
    }

    public String getIs_send() {
        return is_send;
    }

    /**
     * Does not read the name field that setName writes; it parses goods_array instead. A malformed
     * or null value, or one without a "name" key, is swallowed by the empty catch and yields "".
     */
    public String getName() {
        String name = "";
        try {
            JSONObject jo = new JSONObject(goods_array);
            name = jo.getString("name");
        }catch (Exception e){

        }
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

    public String getSell_price() {
        return sell_price;
    }

    public String getSeller_name() {
        return seller_name;
    }

    /**
     * Reads the "value" key of goods_array. It returns "" early when StringUtils.isBlank reports
     * goods_array blank, and also returns "" when parsing fails or the key is missing. Each call
     * sends both the raw text and the parsed object to Logger.logError.
     */
    public String getShowSp(){
        String sp = "";
        if(StringUtils.isBlank(goods_array))return sp;
        try {
            JSONObject jo = new JSONObject(goods_array);
            Logger.logError("www" + goods_array+"--"+jo+"-----" +jo.getString("value"));
            sp = jo.getString("value");
            Logger.logError("sp" + sp);
        }catch (Exception e){
            Logger.logError(e.getMessage().toString());
            Logger.logError("www");
            sp = "";
        }
        return sp;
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

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }
}
