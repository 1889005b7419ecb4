/*
 * Plain mutable order record. Unlike the bank and card records it does not implement Serializable,
 * so it cannot be passed as a Serializable Intent extra in its present form. Amount, order time
 * and flags such as isAssign are all Strings, returned exactly as they were set, with no parsing
 * or validation. Getters return null for anything never set.
 */
package com.belnofen.nine.pay.plug.beans;

public class OrderBean {
    private String orderSno;
    private String notifyUrl;
    private String orderTime;
    private String mxName;
    private String mxId;
    private String mxUserId;
    /**
     * A String, so no arithmetic, rounding or format check happens here; the caller's text comes
     * back unchanged from getAmount.
     */
    private String amount;
    private String identifyCode;
    private String goodsName;
    private String shopName;
    private String orderDesc;
    /**
     * A String flag; nothing in this class gives its values a meaning, so callers must agree on
     * the encoding themselves.
     */
    private String isAssign;
    private String piId;
    private String cardType;
    private String goodsType;

    public String getIsAssign() {
        return isAssign;
    }

    public void setIsAssign(String isAssign) {
        this.isAssign = isAssign;
    }

    public String getOrderSno() {
        return orderSno;
    }

    public void setOrderSno(String orderSno) {
        this.orderSno = orderSno;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMxName() {
        return mxName;
    }

    public void setMxName(String mxName) {
        this.mxName = mxName;
    }

    public String getMxId() {
        return mxId;
    }

    public void setMxId(String mxId) {
        this.mxId = mxId;
    }

    public String getMxUserId() {
        return mxUserId;
    }

    public void setMxUserId(String mxUserId) {
        this.mxUserId = mxUserId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getPiId() {
        return piId;
    }

    public void setPiId(String piId) {
        this.piId = piId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Lists all fifteen fields in declaration order, each quoted, including ones still null.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "orderSno='" + orderSno + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", mxName='" + mxName + '\'' +
                ", mxId='" + mxId + '\'' +
                ", mxUserId='" + mxUserId + '\'' +
                ", amount='" + amount + '\'' +
                ", identifyCode='" + identifyCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", isAssign='" + isAssign + '\'' +
                ", piId='" + piId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", goodsType='" + goodsType + '\'' +
                '}';
    }
}
