/*
 * Holds one order as a flat set of string fields plus its list of line items, and hands them back
 * through getters. The @SerializedName annotations let Gson read the keys id and order_no into
 * orderId and orderCode. Amounts, times and status codes stay as raw strings, so callers must
 * parse them. Only two getters derive anything: getShowAdress joins the four address parts, and
 * isDelete tests the deletion flag. The rest return or store a field unchanged.
 */
package com.pelverio.hutao.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 父类订单模型
 */
public class BaseOrderModel implements Serializable{
    String if_del;//是否删除
    String accept_name;//收货人
    String send_time;//发货时间
    String refundment;//退货
    String distribution_status;//配送状态0未配送.1....
    /**
     * The JSON key id fills orderId.
     */
    @SerializedName("id")
    String orderId;
    String status;//订单状态0..未收货
    String pay_time;//支付时间
    /**
     * The JSON key order_no fills orderCode.
     */
    @SerializedName("order_no")
    String orderCode;//订单号
    @SerializedName("act_final_sum")
    String act_final_sum;//opt优惠金额
    String pay_status;//支付状态
    String pay_type;//支付类型
    String promotions;//icon标签
    String taxes;
    String create_time;//生成时间
    String real_amount;//最终下单金额
    String balance_amount;//下单时使用的余额
    String real_freight;//实际邮费
    /**
     * Null until Gson or setOrdergoods fills it, so check it before iterating.
     */
    List<BaseOrderProduceModel> ordergoods;
    String city_str;//城市
    String province_str;//省份
    String area_str;//区域
    String address;//小区和具体地址
    String mobile;//电话


    public String getAccept_name() {
        return accept_name;
    }

    public String getAct_final_sum() {
        return act_final_sum;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_str() {
        return area_str;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public String getCity_str() {
        return city_str;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistribution_status() {
        return distribution_status;
    }

    public String getIf_del() {
        return if_del;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<BaseOrderProduceModel> getOrdergoods() {
        return ordergoods;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPromotions() {
        return promotions;
    }

    public String getProvince_str() {
        return province_str;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public String getReal_freight() {
        return real_freight;
    }

    public String getRefundment() {
        return refundment;
    }

    public String getSend_time() {
        return send_time;
    }

    /**
     * Joins province, city, area and street with no separator. For example, parts "P", "C", "A"
     * and "12 Road" give "PCA12 Road". A null part appears as the text "null", because Java string
     * concatenation prints it that way.
     */
    public String getShowAdress(){
        return getProvince_str() + getCity_str() + getArea_str() + getAddress();
    }

    public String getStatus() {
        return status;
    }

    public String getTaxes() {
        return taxes;
    }

    /**
     * True only when if_del is exactly "1"; "0", "" or any other text gives false. if_del must be
     * non-null, because equals is called on it.
     */
    public boolean isDelete(){
        return if_del.equals("1");
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public void setAct_final_sum(String act_final_sum) {
        this.act_final_sum = act_final_sum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public void setCity_str(String city_str) {
        this.city_str = city_str;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistribution_status(String distribution_status) {
        this.distribution_status = distribution_status;
    }

    public void setIf_del(String if_del) {
        this.if_del = if_del;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrdergoods(List<BaseOrderProduceModel> ordergoods) {
        this.ordergoods = ordergoods;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPromotions(String promotions) {
        this.promotions = promotions;
    }

    public void setProvince_str(String province_str) {
        this.province_str = province_str;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public void setReal_freight(String real_freight) {
        this.real_freight = real_freight;
    }

    public void setRefundment(String refundment) {
        this.refundment = refundment;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }
}
