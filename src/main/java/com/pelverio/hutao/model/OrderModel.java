/*
 * Holds an order summary: cost totals and product count as ints, creation time and state as
 * strings, and the product list; it implements Serializable, so it can go through Java
 * serialization.
 */
package com.pelverio.hutao.model;

import com.base.platform.util.Logger;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable {

    int costAll;
    String createTime;
    int freightCost;
    int proCount;

    /**
     * The element type implements Serializable as well, so serializing an order takes its product
     * lines with it.
     */
    List<OrderProdectModel> pros;
    String state;

    public int getCostAll() {
        return costAll;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFreightCost() {
        return freightCost;
    }

    public int getProCount() {
        return proCount;
    }

    public List<OrderProdectModel> getPros() {
        // Logs the list size through Logger.logError on every call, counting a null list as 0,
        // then returns the same reference, which may be null.
        Logger.logError("size=" + (pros == null ? 0 : pros.size()));
        return pros;
    }

    public String getState() {
        return state;
    }

    public void setCostAll(int costAll) {
        this.costAll = costAll;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFreightCost(int freightCost) {
        this.freightCost = freightCost;
    }

    public void setProCount(int proCount) {
        this.proCount = proCount;
    }

    public void setPros(List<OrderProdectModel> pros) {
        this.pros = pros;
    }

    public void setState(String state) {
        this.state = state;
    }
}
