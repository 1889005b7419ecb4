/*
 * Holds one tracking event of a shipment as strings: station, status, time, tax status and tax
 * fee. toString prints only time, station and status, under the labels list, id and name.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * 物流信息详情
 */
public class BaseLogisticDetailModel implements Serializable {

    String station;//站点
    String status;
    String tax_status;
    /**
     * Gson matches JSON keys case-sensitively, so the key must be spelled "TaxFee" with this exact
     * capitalisation.
     */
    String TaxFee;
    /**
     * Kept as the text received; nothing here parses the value or orders events by it.
     */
    String time;

    public String getStation() {
        return station;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxFee() {
        return TaxFee;
    }

    public String getTax_status() {
        return tax_status;
    }

    public String getTime() {
        return time;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxFee(String taxFee) {
        TaxFee = taxFee;
    }

    public void setTax_status(String tax_status) {
        this.tax_status = tax_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "BaseLogisticDetailModel{" +
                "list=" + time +
                ", id='" + station + '\'' +
                ", name='" + status + '\'' +
                '}';
    }
}
