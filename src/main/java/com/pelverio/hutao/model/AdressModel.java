/*
 * Holds one delivery address that Gson reads from or writes to JSON, with @SerializedName mapping
 * server keys onto field names. Default status lives in the string def, where "1" means default.
 * isDefault() derives its answer from def, and setIsDefault writes both def and the boolean field.
 * Equality compares only id.
 */
package com.pelverio.hutao.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdressModel implements Serializable {
    @SerializedName("area_name")
    String area;
    @SerializedName("area")
    String areaId;
    @SerializedName("city_name")
    String city;
    @SerializedName("city")
    String cityId;
    @SerializedName("accept_name")
    String consignee;
    //    是否默认地址（"1" 为默认）
    @SerializedName("default")
    String def = "0";
    /**
     * Carries the JSON "zip" value, and getEmail and setEmail are its accessors.
     */
    @SerializedName("zip")
    String email;
    String id;
    @SerializedName("IDcard")
    String IdNumber;
    List<String> identities;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("province_name")
    String province;
    @SerializedName("province")
    String provinceId;
    @SerializedName("address")
    String street;
    String IDcard_id;
    /**
     * Written by setIsDefault, or by Gson from the key "isDefault". isDefault() never reads this
     * field; it checks def instead.
     */
    boolean isDefault;
    IdsModel id_card;

    /**
     * Two addresses are equal when their ids match, whatever the other fields hold. This requires
     * this.id to be non-null, and any object that is not an AdressModel, including null, gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdressModel)) {
            return false;
        } else {
            AdressModel model = (AdressModel) obj;
            return id.equals(model.getId());
        }
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDef() {
        return def;
    }

    public String getEmail() {
        return email;
    }

    public String getIDcard_id() {
        return IDcard_id;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public IdsModel getId_card() {
        return id_card;
    }

    public List<String> getIdentities() {
        return identities;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Derived from def: "1" gives true, and "0" or any other string gives false. def must be
     * non-null here, so setDef(null) would make this call throw.
     */
    public boolean isDefault() {
        return def.equals("1");
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Stores the raw string form, and any value other than "1" reads as not default through
     * isDefault().
     */
    public void setDef(String def) {
        this.def = def;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIDcard_id(String IDcard_id) {
        this.IDcard_id = IDcard_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.IdNumber = idNumber;
    }

    public void setId_card(IdsModel id_card) {
        this.id_card = id_card;
    }

    public void setIdentities(List<String> identities) {
        this.identities = identities;
    }

    /**
     * Keeps both forms in step: true stores "1" and false stores "0" in def, so isDefault()
     * afterwards returns the value passed here.
     */
    public void setIsDefault(boolean def) {
        this.isDefault = def;
        this.def = def ? "1" : "0";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
