package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.model.AreaModels;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.Map;

/**
 * Singleton created lazily on the first getInstance() call. Each method turns an address operation
 * into a parameter map and passes it to HttpRequester along with an HttpConfig endpoint, the
 * caller's callback and the model class the response is parsed into. Any exception raised while
 * the map is built or the request is sent is logged and swallowed, and this code then makes no
 * call to the callback.
 */
public class AddressApi {

    private static AddressApi instance;

    private AddressApi() {
    }

    public static AddressApi getInstance() {
        if (instance == null)
            instance = new AddressApi();
        return instance;
    }

    /**
     * 地址列表
     */
    public void getAddressList(DataCallback callback) {
        try {
            // The list request sends no parameters from here.
            Map<String, Object> map = new ParamMap<Object>().getMap();
            HttpRequester.request(HttpConfig.adressList, map, callback, AdressModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 保存地址
     */
    public void saveAddress(DataCallback callback, AdressModel model) {
        try {
            // Maps model getters onto the server's field names: zip is taken from getEmail() and
            // the default flag goes as the string "1" or "0". A null model throws inside the try
            // block, so the failure is only logged.
            Map<String, Object> map = new ParamMap<Object>()
                    .put("id", model.getId())
                    .put("accept_name", model.getConsignee())
                    .put("province", model.getProvinceId())
                    .put("city", model.getCityId())
                    .put("area", model.getAreaId())
                    .put("address", model.getStreet())
                    .put("zip", model.getEmail())
                    .put("mobile", model.getMobile())
                    .put("IDcard", model.getIdNumber())
                    .put("IDcard_id", model.getIDcard_id())
                    .put("default",model.isDefault() ? "1" : "0")
                    .getMap();
            HttpRequester.request(HttpConfig.newAdress, map, callback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(DataCallback callback, String id) {
        try {
            Map<String, Object> map = new ParamMap<Object>()
                    .put("id", id)
                    .put("default", 1)
                    .getMap();
            HttpRequester.request(HttpConfig.adressDefalut, map, callback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取城市、县、镇
     */
    public void getAreas(DataCallback callback, String parentId) {
        try {
            // The areas returned depend on parent_id, so a province id gives its cities and a city
            // id gives its counties or towns.
            Map<String, Object> map = new ParamMap<Object>()
                    .put("parent_id", parentId)
                    .getMap();
            HttpRequester.request(HttpConfig.areas, map, callback, AreaModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 删除已有地址
     */
    public void deleteAddress(DataCallback callback, String id) {
        try {
            // The address to delete is identified only by its id.
            Map<String, Object> map = new ParamMap<Object>()
                    .put("id", id)
                    .getMap();
            HttpRequester.request(HttpConfig.deleAdress, map, callback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }
}
