package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.model.ChangePayStyle;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.model.CommonBaseOrderModels;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CommonCouponsPayModel;
import com.pelverio.hutao.model.CommonProduceModel;
import com.pelverio.hutao.model.ConformOrderModel;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.model.OrderSubModel;
import com.pelverio.hutao.model.UserLoginModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

public class CartOrderApiTest extends AppTest {

    static JSONObject cart(String uid) throws Exception {
        Reply list = send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid));
        return new JSONObject(list.extra.toString()).getJSONObject("infomation");
    }

    /** buyInfo as the confirm screen builds it: {goods: {id: [..], count, data: {id: {count}}}}. */
    static JSONObject buyInfo(int goodsId, int count) throws Exception {
        JSONObject lines = new JSONObject().put("id", new JSONArray().put(goodsId)).put("count", count)
                .put("data", new JSONObject().put(String.valueOf(goodsId), new JSONObject().put("count", count)));
        return new JSONObject().put("goods", lines);
    }

    /** The address and choices the confirm screen sends with a quote or an order. */
    public static HashMap<String, Object> orderParams(JSONObject buyInfo) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("accept_name", "王五");
        p.put("province", "110000");
        p.put("city", "110100");
        p.put("area", "110101");
        p.put("address", "东长安街1号");
        p.put("mobile", "13900000099");
        p.put("delivery_id", "3");
        p.put("payment", "12");
        p.put("balance_check", 0);
        p.put("buyInfo", buyInfo);
        return p;
    }

    static BaseOrderModel firstOrder(JSONObject search, int tab) {
        CommonBaseOrderModels orders = send(r -> OrderRequest.getInstance().loadOrderList(r, search, tab, 1)).await();
        return orders.getData().isEmpty() ? null : orders.getData().get(0);
    }

    @Test
    public void theCartHoldsWhatWasAddedUntilDeleted() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        assertTrue(send(r -> ProductApi.getInstance().setInsertShopCar(r, "2", "2", "goods", uid)).<CommonProduceModel>await().isResult());
        assertTrue(send(r -> ProductApi.getInstance().setInsertShopCar(r, "1003", "1", "products", uid)).<CommonProduceModel>await().isResult());
        assertFalse("above the SKU's stock", send(r -> ProductApi.getInstance().setInsertShopCar(r, "1003", "9", "products", uid)).<CommonProduceModel>await().isResult());

        JSONObject cart = cart(uid);
        assertEquals(3, cart.getInt("count"));
        assertEquals(2, cart.getJSONObject("goods").getJSONObject("data").getJSONObject("2").getInt("count"));
        assertEquals("109.00", cart.getJSONObject("product").getJSONObject("data").getJSONObject("1003").getString("sell_price"));

        JSONArray rows = new JSONArray().put(new JSONObject().put("goods_id", "2").put("type", "goods"));
        assertTrue(send(r -> ProductApi.getInstance().setDeletProduct(r, rows, uid)).<CommonProduceModel>await().isResult());
        cart = cart(uid);
        assertEquals(1, cart.getInt("count"));
        assertEquals(0, cart.getJSONObject("goods").getJSONArray("id").length());
    }

    @Test
    public void anOrderFromTheCartIsListedUnpaidAndCancelGivesTheCouponBack() throws Exception {
        UserLoginModel user = UserApiTest.register("13900000021", "secret21");
        keepLogin(user);
        String token = user.getOauth_token(), secret = user.getOauth_token_secret();
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "1", "2", "goods", user.getUid()));
        JSONObject inCart = cart(user.getUid()).getJSONObject("goods");
        int goodsId = inCart.getJSONArray("id").getInt(0);
        JSONObject buy = buyInfo(goodsId, inCart.getJSONObject("data").getJSONObject("" + goodsId).getInt("count"));
        ConformOrderModel quote = send(r -> OrderRequest.getInstance().loadProPostPriceList(r, orderParams(buy))).await();
        assertEquals("281.00", quote.getAct_pay_sum()); // 2 x 128.00 + 25.00 freight
        CommonCouponsPayModel usable = send(r -> CouponApi.getInstance().loadUserProp(r, buy, token, secret)).await();
        CouponsModel coupon = usable.getPass().get(0);

        HashMap<String, Object> params = orderParams(buy);
        params.put("ticket_id", coupon.getId());
        OrderSubModel sub = send(r -> OrderRequest.getInstance().submitOrder(r, params)).await();
        assertEquals(sub.getMsg(), "271.00", sub.getAct_pay_sum());
        JSONArray rows = new JSONArray().put(new JSONObject().put("goods_id", goodsId).put("type", "goods"));
        send(r -> ProductApi.getInstance().setDeletProduct(r, rows, user.getUid()));
        assertEquals(0, cart(user.getUid()).getInt("count"));

        BaseOrderModel order = firstOrder(new JSONObject().put("pay_status", "0"), 1); // the to-pay tab
        assertEquals(sub.getOrderId(), order.getOrderId());
        assertEquals("0", order.getPay_status());
        assertEquals("1", order.getStatus());
        assertEquals("271.00", order.getAct_final_sum());
        BaseOrderProduceModel line = order.getOrdergoods().get(0);
        assertEquals("1", line.getGoods_id());
        assertEquals("2", line.getGoods_nums());
        assertTrue(send(r -> CouponApi.getInstance().loadUserProp(r, buy, token, secret)).<CommonCouponsPayModel>await().getPass().isEmpty());

        assertTrue(send(r -> OrderRequest.getInstance().cancelOrder(r, sub.getOrderId())).<BaseModel>await().isResult());
        CommonBaseOrderModel detail = send(r -> OrderRequest.getInstance().loadOrderDetail(r, sub.getOrderId())).await();
        assertEquals("3", detail.getData().getStatus());
        assertEquals(coupon.getId(), send(r -> CouponApi.getInstance().loadUserProp(r, buy, token, secret))
                .<CommonCouponsPayModel>await().getPass().get(0).getId());

        assertTrue(send(r -> OrderRequest.getInstance().deleteOrder(r, sub.getOrderId())).<BaseModel>await().isResult());
        assertNull(firstOrder(new JSONObject(), 0));
    }

    @Test
    public void confirmAndRefundMoveTheOrderWhileNoCallMarksItPaid() throws Exception {
        keepLogin(UserApiTest.register("13900000022", "secret22"));
        String couponId = send(r -> CouponApi.getInstance().loadCouponList(r, 1))
                .<CommonCouponsModels>await().getData().get(0).getId();
        HashMap<String, Object> params = orderParams(buyInfo(2, 1));
        params.put("ticket_id", couponId);
        assertFalse("79.00 is below the coupon's minimum", send(r -> OrderRequest.getInstance().submitOrder(r, params)).<OrderSubModel>await().isResult());
        params.remove("ticket_id");
        String id = send(r -> OrderRequest.getInstance().submitOrder(r, params)).<OrderSubModel>await().getOrderId();

        assertEquals("true", send(r -> PaymentRequest.getInstance().changePayment(r, id, "3")).<ChangePayStyle>await().getResult());
        assertTrue(send(r -> OrderRequest.getInstance().confirmOrder(r, id)).<BaseModel>await().isResult());
        BaseOrderModel done = firstOrder(new JSONObject(), 0);
        assertEquals(id, done.getOrderId());
        assertEquals("5", done.getStatus());
        assertEquals("0", done.getPay_status());

        String lineId = done.getOrdergoods().get(0).getId();
        assertTrue(send(r -> OrderRequest.getInstance().applyRefundMoney(r, lineId, id, "破损", "质量问题", "13900000022", "")).<BaseModel>await().isResult());
        BaseOrderModel refunded = firstOrder(null, 5);
        assertEquals("6", refunded.getStatus());
        assertEquals("0", refunded.getOrdergoods().get(0).getRefundment());
        assertEquals("0", refunded.getPay_status());
    }
}
