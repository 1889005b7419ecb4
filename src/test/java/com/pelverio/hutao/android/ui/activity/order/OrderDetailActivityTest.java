package com.pelverio.hutao.android.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.api.CartOrderApiTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceReturnmpneyPictureActivity;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.CommonBaseOrderModels;
import com.pelverio.hutao.model.OrderSubModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.format.OrderStatusFormatter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

/** The orders: list by status, detail, cancel, delete, refund with a reason and a picture, logistics. */
@Config(qualifiers = "h3000dp")
public class OrderDetailActivityTest extends AppTest {

    /** Submits an order of two goods lines (洁面乳 69.00 x2, 气垫粉底液 159.00 x1) as the confirm screen sends it. */
    public static String order() throws Exception {
        JSONObject lines = new JSONObject().put("id", new JSONArray().put(2).put(4)).put("count", 3)
                .put("data", new JSONObject().put("2", new JSONObject().put("count", 2)).put("4", new JSONObject().put("count", 1)));
        HashMap<String, Object> p = CartOrderApiTest.orderParams(new JSONObject().put("goods", lines));
        return send(r -> OrderRequest.getInstance().submitOrder(r, p)).<OrderSubModel>await().getOrderId();
    }

    /** The order list that the "Me" tab opens, turned to the given status tab. */
    static OrderActivity orders(MainPagerActivity main, int tab) {
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        main.findViewById(R.id.myinfo_orders).performClick();
        OrderActivity orders = next(main);
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(tab);
        AppHost.settle();
        return orders;
    }

    static ListView page(OrderActivity orders) {
        int tab = ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem();
        return orders.fragments.get(tab).getView().findViewById(R.id.list);
    }

    static OrderDetailActivity detail(OrderActivity orders) {
        ListView list = page(orders);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return next(orders);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeletedFromItsDetail() throws Exception {
        loginAs("13800000002", "123456");
        order();
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        OrderActivity orders = orders(main, 1); // 待付款
        assertTrue(shownTexts(page(orders)).contains("共3件商品 合计：￥297.00（含运费￥:0.00)"));
        OrderDetailActivity detail = detail(orders);
        assertEquals("等待付款", text(detail, R.id.tv_order_status));
        assertEquals("取消订单", text(detail, R.id.btn_order_primary));
        assertEquals("付款", text(detail, R.id.btn_order_secondary));

        detail.findViewById(R.id.btn_order_primary).performClick();
        AppHost.settle();
        assertTrue(detail.isFinishing());
        detail = detail(orders(main, 0)); // 全部
        assertEquals("订单失败", text(detail, R.id.tv_order_status));
        assertEquals("删除", text(detail, R.id.btn_order_primary));
        detail.findViewById(R.id.btn_order_primary).performClick();
        AppHost.settle();
        assertTrue(detail.isFinishing());
        assertEquals(0, page(orders(main, 0)).getCount());
    }

    @Test
    public void aLineIsRefundedWithAReasonAndAPictureAndTheLogisticsShowTheOrder() throws Exception {
        loginAs("13800000003", "abcdef");
        order();
        CommonBaseOrderModels mine = send(r -> OrderRequest.getInstance().loadOrderList(r, new JSONObject(), 0, 1)).await();
        BaseOrderModel order = mine.getData().get(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityNavigator.openOrderLogistics(host, order, order.getOrderCode());
        OrderLogisticsActivity logistics = next(host);
        List<String> shown = shownTexts(logistics.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("订单号: " + order.getOrderCode()) && shown.contains("订单已提交") && shown.contains("等待付款"));

        ActivityNavigator.openProduceReturnMoneyPicture(host, order.getOrdergoods().get(0));
        ProduceReturnmpneyPictureActivity refund = next(host);
        refund.findViewById(R.id.confirm_btn).performClick();
        assertEquals("选择退款原因", ShadowToast.getTextOfLatestToast());

        refund.findViewById(R.id.goods_refundreason).performClick();
        Activity reasons = next(refund);
        ((ListView) reasons.findViewById(R.id.reasonListView)).performItemClick(null, 0, 0);
        shadowOf(refund).receiveResult(shadowOf(refund).getNextStartedActivityForResult().intent,
                shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());

        refund.findViewById(R.id.add_photo_btn).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) refund.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        sheet.getDialog().findViewById(R.id.tv_picphoto_location).performClick();
        File photo = new File(refund.getCacheDir(), "refund.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPicture(refund, photo);
        AppHost.settle(); // the picture uploads

        ((TextView) refund.findViewById(R.id.mobile_input)).setText("13900000099");
        ((TextView) refund.findViewById(R.id.email_input)).setText("a@example.com");
        refund.findViewById(R.id.confirm_btn).performClick();
        AppHost.settle();
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        BaseOrderModel after = send(r -> OrderRequest.getInstance().loadOrderList(r, new JSONObject(), 0, 1))
                .<CommonBaseOrderModels>await().getData().get(0);
        assertEquals("7", after.getStatus()); // one of the two lines in refund
        assertEquals("0", after.getOrdergoods().get(0).getRefundment());
    }

    @Test
    public void theSeededPaidOrdersOfferRefundLogisticsWithTheirTaxReceiptAndComment() {
        loginAs("13800000004", "abcdef");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        OrderActivity orders = orders(main, 2); // 待发货
        assertTrue(shownTexts(page(orders)).contains("婴儿配方奶粉 1段 900g")); // each line's name, from its goods_array
        OrderDetailActivity waiting = detail(orders);
        assertEquals("等待发货", text(waiting, R.id.tv_order_status));
        assertTrue(shownTexts(waiting.getWindow().getDecorView()).contains("婴儿配方奶粉 1段 900g"));
        waiting.findViewById(R.id.btn_order_primary).performClick(); // 申请退款
        ProduceReturnmpneyPictureActivity refund = next(waiting);
        assertEquals("婴儿配方奶粉 1段 900g", text(refund, R.id.goods_name_tv));

        OrderDetailActivity shipped = detail(orders(main, 3)); // 待收货
        assertEquals("查看物流", text(shipped, R.id.btn_order_primary));
        shipped.findViewById(R.id.btn_order_primary).performClick();
        OrderLogisticsActivity logistics = next(shipped);
        ListView trace = logistics.findViewById(R.id.lv_logistics_trace);
        View customs = trace.getAdapter().getView(0, null, trace); // newest first: customs, with its tax
        assertEquals("海关清关中，待缴税费", ((TextView) customs.findViewById(R.id.statusText)).getText().toString());
        customs.findViewById(R.id.taxpayTextView).performClick();
        OrderLogisticsPayDialogActivity tax = next(logistics);
        assertEquals("￥15.80", text(tax, R.id.logistics_dialog_price));
        tax.findViewById(R.id.logistics_dialog_confirm).performClick();
        assertEquals(OrderLogisticsPayActivity.class.getName(), shadowOf(tax).getNextStartedActivity().getComponent().getClassName());
        assertEquals("确认收货", text(shipped, R.id.btn_order_secondary));
        shipped.findViewById(R.id.btn_order_secondary).performClick();
        AppHost.settle();
        assertTrue(shipped.isFinishing());

        OrderDetailActivity done = detail(orders(main, 4)); // 待评价: the first row is the completed order 903
        assertEquals("评价", text(done, R.id.btn_order_primary));
        done.findViewById(R.id.btn_order_primary).performClick();
        Activity comment = next(done);
        assertEquals("婴儿配方奶粉 2段 900g", text(comment, R.id.super_produce_name_text));
        ((TextView) comment.findViewById(R.id.edit)).setText("宝宝很爱喝。");
        comment.findViewById(R.id.submit_button).performClick();
        AppHost.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStatusHasItsTextAndTheDetailOffersItsActions() throws Exception {
        String[][] cases = { // status, pay, distribution -> text
                {"1", "0", "0", "等待付款"}, {"2", "1", "0", "等待发货"}, {"1", "1", "1", "等待收货"}, {"2", "1", "2", "等待收货"},
                {"5", "1", "1", "订单完成"}, {"3", "0", "0", "订单失败"}, {"4", "0", "0", "订单失败"},
                {"6", "1", "1", "订单退款"}, {"7", "1", "1", "订单退款"}};
        for (String[] c : cases) {
            assertEquals(String.join(",", c), c[3], OrderStatusFormatter.statusText(
                    Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2])));
        }

        loginAs("13800000001", "123456");
        String id = order();
        send(r -> OrderRequest.getInstance().confirmOrder(r, id)); // the server lets an unpaid order be confirmed
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openOrderDetail(host, id, "-1");
        OrderDetailActivity detail = next(host);
        assertEquals("订单完成", text(detail, R.id.tv_order_status));
        assertEquals("评价", text(detail, R.id.btn_order_primary));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_secondary).getVisibility());
    }
}
