package com.pelverio.hutao.android.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belnofen.nine.pay.plug.activities.SplashDataInitActivity;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderDetailActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderDetailActivityTest;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.PayTypeModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The pay screen from an unpaid order's detail: the pay types, and each one leaves the order unpaid. */
@Config(qualifiers = "h3000dp")
public class PayMentActivityTest extends AppTest {

    static BaseOrderModel onServer(String id) {
        return send(r -> OrderRequest.getInstance().loadOrderDetail(r, id)).<CommonBaseOrderModel>await().getData();
    }

    @Test
    public void alipayWechatAndTheBankCardEachLeaveTheOrderUnpaid() throws Exception {
        loginAs("13800000002", "123456");
        String id = OrderDetailActivityTest.order();
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        main.findViewById(R.id.myinfo_orders).performClick();
        Activity orders = next(main);
        ListView list = orders.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        OrderDetailActivity detail = next(orders);
        detail.findViewById(R.id.btn_order_secondary).performClick(); // 付款
        PayMentActivity pay = next(detail);
        BaseOrderModel order = onServer(id);
        assertTrue(shownTexts(pay.getWindow().getDecorView()).containsAll(Arrays.asList(
                "￥297.00", order.getOrderCode(), "支付宝", "微信支付", "银行卡支付")));
        ListView types = pay.findViewById(R.id.pay_ment_type_list);
        assertTrue(((PayTypeModel) types.getItemAtPosition(0)).isCheck()); // the order's pay type, 12

        pay.findViewById(R.id.pay_ment_btn_pay).performClick(); // Alipay: no merchant key, so no payment starts
        AppHost.settle();
        assertNull(shadowOf(pay).getNextStartedActivity());

        types.performItemClick(types.getChildAt(1), 1, 1);
        AppHost.settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("21", onServer(id).getPay_type());
        pay.findViewById(R.id.pay_ment_btn_pay).performClick(); // WeChat: the SDK finds no WeChat app
        AppHost.settle();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertNull(shadowOf(pay).getNextStartedActivity());

        types.performItemClick(types.getChildAt(2), 2, 2);
        AppHost.settle();
        pay.findViewById(R.id.pay_ment_btn_pay).performClick(); // the bank card plug-in
        Intent plugin = shadowOf(pay).getNextStartedActivity();
        assertEquals(SplashDataInitActivity.class.getName(), plugin.getComponent().getClassName());
        OrderBean bean = PayHelper.getPayInfo();
        assertEquals("297.00", bean.getAmount());
        assertEquals(order.getOrderCode(), bean.getOrderSno());

        assertEquals("0", onServer(id).getPay_status());
    }

    @Test
    public void anOrderHandedOverAsAModelIsPaidAtItsPrice() throws Exception {
        loginAs("13800000002", "123456");
        OrderProdectModels model = new OrderProdectModels();
        model.setOrder(onServer(OrderDetailActivityTest.order()));
        Activity main = AppHost.start();
        ActivityNavigator.pay(main, model);
        PayMentActivity pay = next(main);
        assertTrue(shownTexts(pay.getWindow().getDecorView()).contains("￥297.00"));
        assertTrue(pay.genPrepayArgs(21).contains("<total_fee>29700</total_fee>"));
    }
}
