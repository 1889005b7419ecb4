package com.pelverio.hutao.android.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.pay.PaySuccessActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceDetailActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceDetailActivityTest;
import com.pelverio.hutao.api.AddressApi;
import com.pelverio.hutao.api.AddressApiTest;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.AdressModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Checkout from the cart: address, pay type, delivery, remark, coupon, submit; the order is listed. */
@Config(qualifiers = "h3000dp")
public class ConfirmOrderActivityTest extends AppTest {

    /** Logs in with an address and the given goods lines (id, count) in the cart, and checks them out from the cart tab. */
    static ConfirmOrderActivity checkout(String mobile, String... lines) {
        loginAs(mobile, "123456");
        String uid = UserPrefs.getInstance().getUid();
        for (int i = 0; i < lines.length; i += 2) {
            String id = lines[i], count = lines[i + 1];
            send(r -> ProductApi.getInstance().setInsertShopCar(r, id, count, "goods", uid));
        }
        AdressModel a = AddressApiTest.address("赵一", "1", "");
        send(r -> AddressApi.getInstance().saveAddress(r, a));
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).getView()
                .findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        return next(main);
    }

    /** Opens a picker from the screen, lets pick act on it, and hands its result back. */
    static void pick(Activity screen, int button, java.util.function.Consumer<Activity> pick) {
        screen.findViewById(button).performClick();
        Activity picker = next(screen);
        pick.accept(picker);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderWithPayTypeDeliveryRemarkAndCouponIsSubmittedAndListedUnpaid() {
        ConfirmOrderActivity confirm = checkout("13800000001", "4", "1", "2", "1"); // 159.00 + 69.00
        assertEquals("收货人: 赵一", text(confirm, R.id.activity_confirm_order_tv_consigneeValue));
        assertEquals("￥228.0", text(confirm, R.id.activity_confirm_order_tv_total));

        confirm.findViewById(R.id.activity_confirm_order_btn_submit).performClick(); // no pay type yet
        assertEquals(confirm.getString(R.string.please_choose_payment_method), ShadowToast.getTextOfLatestToast());

        pick(confirm, R.id.activity_confirm_order_payment_container,
                p -> ((ListView) p.findViewById(R.id.payment_list_view)).performItemClick(null, 0, 0));
        assertEquals("支付宝", text(confirm, R.id.activity_confirm_order_payment_tv_value));
        pick(confirm, R.id.activity_confirm_order_delivery_container,
                p -> ((ListView) p.findViewById(R.id.delivery_list_view)).performItemClick(null, 1, 1));
        assertEquals("EMS", text(confirm, R.id.activity_confirm_order_delivery_tv_value));
        assertEquals("postage from the backend: both sellers ship free above their minimum", "￥0.00",
                text(confirm, R.id.activity_confirm_order_delivery_tv_price));
        pick(confirm, R.id.activity_confirm_order_btn_remark, p -> {
            ((EditText) p.findViewById(R.id.remark_input)).setText("请尽快发货");
            p.findViewById(R.id.title_view).findViewById(R.id.vw_main_title_right).performClick();
        });
        assertEquals("请尽快发货", text(confirm, R.id.activity_confirm_order_tv_remarkValue));
        pick(confirm, R.id.activity_confirm_order_coupon_container, p -> {
            ViewGroup coupons = p.findViewById(R.id.layout_coupons);
            assertEquals("the expired coupon is not offered", 1, coupons.getChildCount());
            coupons.getChildAt(0).performClick();
        });
        assertEquals("10元", text(confirm, R.id.activity_confirm_order_coupon_tv_value));
        assertEquals("￥218.0", text(confirm, R.id.activity_confirm_order_tv_total));

        confirm.findViewById(R.id.activity_confirm_order_btn_submit).performClick();
        Dialog useCoupon = ShadowDialog.getLatestDialog();
        useCoupon.findViewById(R.id.dialog_right_btn).performClick();
        AppHost.settle();
        assertTrue(confirm.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, MyOrderActivity.class)); // no screen opens it: started as the system would
        MyOrderActivity orders = next(host);
        List<String> shown = shownTexts(orders.findViewById(R.id.order_view_pager));
        assertTrue(shown.toString(), shown.contains("共2件商品 合计：￥218.00（含运费￥:0.00)"));
        assertTrue(shown.contains("等待付款"));
    }

    /** Buy now of 洁面乳 from search, to the confirm screen with the first pay type picked. */
    private static ConfirmOrderActivity buyCleanserWithTheFirstPayType() {
        ProduceDetailActivity cleanser = ProduceDetailActivityTest.openFromSearch("洁面", 0);
        cleanser.findViewById(R.id.productdetail_button_purchase).performClick();
        ProduceDetailActivityTest.sheet(cleanser).findViewById(R.id.btn_popup_buy).performClick();
        AppHost.settle();
        ConfirmOrderActivity confirm = next(cleanser);
        pick(confirm, R.id.activity_confirm_order_payment_container,
                p -> ((ListView) p.findViewById(R.id.payment_list_view)).performItemClick(null, 0, 0));
        return confirm;
    }

    @Test
    public void anOrderThatTheBalanceCoversIsPaidAtOnceAndListedAwaitingShipment() {
        loginAs("13800000001", "123456");
        AdressModel a = AddressApiTest.address("赵一", "1", "");
        send(r -> AddressApi.getInstance().saveAddress(r, a));
        ConfirmOrderActivity confirm = buyCleanserWithTheFirstPayType(); // 69.00 + 10.00 postage, balance 200.00
        confirm.findViewById(R.id.ckl_pay_blance).performClick();
        confirm.findViewById(R.id.activity_confirm_order_btn_submit).performClick();
        AppHost.settle();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, MyOrderActivity.class));
        List<String> shown = shownTexts(next(host).findViewById(R.id.order_view_pager));
        assertTrue(shown.toString(), shown.contains("等待发货") && shown.contains("氨基酸洁面乳 120g") && shown.contains("共1件商品 合计：￥0.00（含运费￥:10.00)"));
    }

    @Test
    public void distributionGoodsCheckOutAloneAndACouponNeedsItsMinimum() {
        loginAs("13800000002", "123456");
        String uid = UserPrefs.getInstance().getUid();
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "1", "1", "goods", uid)); // a distribution item
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "2", "1", "goods", uid)); // 69.00, below the coupon's 99
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        android.view.View cart = main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).getView();
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        assertEquals("首次购买示例产品需要输入邀请码, 请单独支付, 如有不便还请您见谅", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        ListView rows = cart.findViewById(R.id.listview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.product_name);
            if (name.getText().toString().startsWith("保湿化妆水")) {
                rows.getChildAt(i).findViewById(R.id.checkbox).performClick();
            }
        }
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        ConfirmOrderActivity confirm = next(main);
        pick(confirm, R.id.activity_confirm_order_coupon_container,
                p -> assertEquals(0, ((ViewGroup) p.findViewById(R.id.layout_coupons)).getChildCount()));
    }

    /** Submitting with a pay type but no saved address asks for an address and sends no order. */
    @Test
    public void submittingWithoutAnAddressAsksForOne() {
        loginAs("13800000003", "abcdef"); // has no address
        ConfirmOrderActivity confirm = buyCleanserWithTheFirstPayType();
        confirm.findViewById(R.id.activity_confirm_order_btn_submit).performClick();
        AppHost.settle();
        assertEquals(confirm.getString(R.string.address_is_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isFinishing() && shadowOf(confirm).getNextStartedActivity() == null);
    }
}
