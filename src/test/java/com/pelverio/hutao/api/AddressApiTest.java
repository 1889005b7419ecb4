package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.model.BaseModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;

public class AddressApiTest extends AppTest {

    public static AdressModel address(String name, String def, String idNumber) {
        AdressModel a = new AdressModel();
        a.setId("");
        a.setConsignee(name);
        a.setProvinceId("310000");
        a.setCityId("310100");
        a.setAreaId("310104");
        a.setStreet("衡山路10号");
        a.setEmail("200030");
        a.setMobile("13900000031");
        a.setIdNumber(idNumber);
        a.setIDcard_id("");
        a.setDef(def);
        return a;
    }

    static List<AdressModel> addresses() {
        return send(r -> AddressApi.getInstance().getAddressList(r)).await();
    }

    @Test
    public void addressesAreListedAndTheDefaultFollowsTheLastChoice() {
        loginAs("13800000001", "123456");
        assertTrue(send(r -> AddressApi.getInstance().saveAddress(r, address("赵一", "0", ""))).<BaseModel>await().isResult());
        assertTrue(send(r -> AddressApi.getInstance().saveAddress(r, address("钱二", "1", ""))).<BaseModel>await().isResult());
        List<AdressModel> list = addresses();
        assertEquals(2, list.size());
        AdressModel first = list.get(0), second = list.get(1);
        assertEquals("赵一", first.getConsignee());
        assertEquals("徐汇区", first.getArea());
        assertFalse(first.isDefault());
        assertTrue(second.isDefault());

        send(r -> AddressApi.getInstance().setDefaultAddress(r, first.getId()));
        assertTrue(addresses().get(0).isDefault());
        assertFalse(addresses().get(1).isDefault());

        send(r -> AddressApi.getInstance().deleteAddress(r, first.getId()));
        list = addresses();
        assertEquals(1, list.size());
        assertEquals(second.getId(), list.get(0).getId());
        assertTrue(list.get(0).isDefault());
    }

    @Test
    public void anIdCardIsFoundByItsNumberAndJoinsTheAddressThatNamesIt() throws Exception {
        loginAs("13800000002", "123456");
        HashMap<String, Object> card = new HashMap<>();
        card.put("accept_name", "孙三");
        card.put("IDcard", "11010119900307123X");
        card.put("IDimg", "upload/front.png");
        card.put("IDimg_opposite", "upload/back.png");
        assertTrue(send(r -> IdCardApi.getInstance().editIdCard(r, card)).<BaseModel>await().isResult());

        Reply detail = send(r -> IdCardApi.getInstance().loadIdDetail(r, "11010119900307123X"));
        JSONObject data = new JSONObject(detail.extra.toString()).getJSONObject("data");
        assertEquals("孙三", data.getString("accept_name"));
        assertEquals("upload/back.png", data.getString("IDimg_opposite"));

        send(r -> AddressApi.getInstance().saveAddress(r, address("孙三", "1", "11010119900307123X")));
        AdressModel withCard = addresses().get(0);
        assertEquals("11010119900307123X", withCard.getIdNumber());
        assertEquals(data.getString("id"), withCard.getId_card().getId());
    }
}
