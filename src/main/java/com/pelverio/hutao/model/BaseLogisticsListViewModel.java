/*
 * Groups a shipment's event list, data, with its shipment-level details, other. data starts as an
 * empty list, while other stays null until it is set or parsed.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseLogisticsListViewModel implements Serializable {

    List<BaseLogisticDetailModel> data = new ArrayList<>();

    public List<BaseLogisticDetailModel> getData() {
        return data;
    }

    public void setData(List<BaseLogisticDetailModel> data) {
        this.data = data;
    }

    BaseLogisticOtherModel other;

    public BaseLogisticOtherModel getOther() {
        return other;
    }

    public void setOther(BaseLogisticOtherModel other) {
        this.other = other;
    }

    /**
     * Prints other twice, under list and id, and prints data under name, so the output depends on
     * each element's own toString.
     */
    @Override
    public String toString() {
        return "BaseLogisticsListViewModel{" +
                "list=" + other +
                ", id='" + other + '\'' +
                ", name='" + data + '\'' +
                '}';
    }
}
