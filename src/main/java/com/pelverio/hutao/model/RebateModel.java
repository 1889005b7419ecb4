/*
 * Carries a list reply: count and total as Strings, a result flag, and a list of RebateEntity
 * rows, each holding one GoodsEntity. Every class just stores and returns what it is given. No
 * totals are computed from the rows, so total is not tied to the sum of the order_amount values.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class RebateModel implements Serializable{
    private String count;
    private String total;
    /**
     * setData keeps the passed list itself; getData returns that reference, or null if it was
     * never set.
     */
    private List<RebateEntity> data;
    private boolean result;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RebateEntity> getData() {
        return data;
    }

    public void setData(List<RebateEntity> data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * An inner class, so each row holds a reference to a RebateModel and is created as
     * rebateModel.new RebateEntity().
     */
    public class RebateEntity{
        String id;
        String username;
        String head_ico;
        /**
         * Order amount stays text; summing rows means parsing each value, e.g. "10.5" plus "4.5"
         * gives 15.0 only after conversion.
         */
        String order_amount;
        String mobile;
        /**
         * Holds one GoodsEntity object, not a list.
         */
        GoodsEntity goods_array;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public GoodsEntity getGoods_array() {
            return goods_array;
        }

        public void setGoods_array(GoodsEntity goods_array) {
            this.goods_array = goods_array;
        }
    }

    /**
     * Also an inner class of RebateModel; it stores goodsno, name and value as plain Strings.
     */
    public class GoodsEntity {
        String goodsno;
        String name;
        String value;

        public String getGoodsno() {
            return goodsno;
        }

        public void setGoodsno(String goodsno) {
            this.goodsno = goodsno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
