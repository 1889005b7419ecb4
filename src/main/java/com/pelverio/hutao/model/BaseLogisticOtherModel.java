/*
 * Holds shipment-level tracking data: express number and status, a transfer company and number, a
 * tax number, status and fee, a transit fee, volume and weight. Every value is a string that Gson
 * takes from JSON by exact field name. toString reports only express status, express number and
 * transfer company, labelled list, id and name, so the fees and measurements never appear in debug
 * output.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * 物流跟踪号信息
 */
public class BaseLogisticOtherModel implements Serializable {

    String cn_transfer_company;
    String cn_transfer_no;
    String express_no;
    String express_status;
    String TaxFee;
    String tax_no;
    String tax_status;

    /**
     * TransitFee, Volume, Weight and TaxFee start with capitals, and because Gson matches keys
     * case-sensitively the JSON must use the same case.
     */
    String TransitFee;
    /**
     * Volume and weight carry no units here; the string is whatever the JSON supplied.
     */
    String Volume;
    String Weight;

    public String getCn_transfer_company() {
        return cn_transfer_company;
    }

    public String getCn_transfer_no() {
        return cn_transfer_no;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getExpress_status() {
        return express_status;
    }

    public String getTaxFee() {
        return TaxFee;
    }

    public String getTax_no() {
        return tax_no;
    }

    public String getTax_status() {
        return tax_status;
    }

    public String getTransitFee() {
        return TransitFee;
    }

    public String getVolume() {
        return Volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setCn_transfer_company(String cn_transfer_company) {
        this.cn_transfer_company = cn_transfer_company;
    }

    public void setCn_transfer_no(String cn_transfer_no) {
        this.cn_transfer_no = cn_transfer_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setExpress_status(String express_status) {
        this.express_status = express_status;
    }

    public void setTaxFee(String taxFee) {
        TaxFee = taxFee;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public void setTax_status(String tax_status) {
        this.tax_status = tax_status;
    }

    public void setTransitFee(String transitFee) {
        TransitFee = transitFee;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    @Override
    public String toString() {
        return "BaseLogisticOtherModel{" +
                "list=" + express_status +
                ", id='" + express_no + '\'' +
                ", name='" + cn_transfer_company + '\'' +
                '}';
    }
}
