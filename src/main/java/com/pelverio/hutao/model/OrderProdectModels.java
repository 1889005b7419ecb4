/*
 * Holds the product lines of an order together with a fromCar flag and the BaseOrderModel, and
 * sums their weights.
 */
package com.pelverio.hutao.model;

import java.util.List;

/**
 * 订单的商品列表
 */
public class OrderProdectModels extends BaseModel {

    List<OrderProdectModel> data;
    boolean fromCar;
    BaseOrderModel order;

    /**
     * Adds each line's getProduceWeight, so a line with bad weight counts as 0; an empty list
     * gives 0, but data must be set first, as a null list throws NullPointerException.
     */
    public double getAllWeight() {
        double dd = 0;
        for (OrderProdectModel prodectModel : data) {
            dd += prodectModel.getProduceWeight();
        }
        return dd;
    }

    public List<OrderProdectModel> getData() {
        return data;
    }

    public BaseOrderModel getOrder() {
        return order;
    }

    public boolean isFromCar() {
        return fromCar;
    }

    public void setData(List<OrderProdectModel> data) {
        this.data = data;
    }

    public void setFromCar(boolean fromCar) {
        this.fromCar = fromCar;
    }

    public void setOrder(BaseOrderModel order) {
        this.order = order;
    }
}
