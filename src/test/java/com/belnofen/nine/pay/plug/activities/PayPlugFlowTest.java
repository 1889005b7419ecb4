package com.belnofen.nine.pay.plug.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.Md5Util;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The plug-in's screens against the stand-in of its native library (stubs/native/pay.c). */
@RunWith(RobolectricTestRunner.class)
public class PayPlugFlowTest {
    private final List<String> results = new ArrayList<>();

    /** The host's part, as PayDemo1 does it: fill the order, set the callback, start the splash. */
    private SplashDataInitActivity startPlugin(String userId) {
        OrderBean order = PayHelper.getPayInfo();
        order.setMxName("示例商户");
        order.setMxId("1901");
        order.setMxUserId(userId);
        order.setOrderSno("T0001");
        order.setAmount("12.50");
        order.setIdentifyCode(Md5Util.md5WithSalt("1901", "test-key"));
        order.setGoodsName("商品");
        order.setShopName("商店");
        order.setOrderTime("20261215100000");
        order.setNotifyUrl("http://notify.example/index.jsp");
        order.setOrderDesc("描述");
        order.setIsAssign("1");
        order.setGoodsType("1");
        PayHelper.setCallback((code, msg, amount, orderSno) -> results.add(code + "|" + msg + "|" + amount + "|" + orderSno));
        return Robolectric.buildActivity(SplashDataInitActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for from to start the next screen, checks which one, and starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void click(Activity a, String id) {
        a.findViewById(ResourceUtil.getViewId(a, id)).performClick();
    }

    private static void type(Activity a, String id, String text) {
        ((TextView) a.findViewById(ResourceUtil.getViewId(a, id))).setText(text);
    }

    private static NoticeDialog latestNotice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof NoticeDialog && d.isShowing() ? (NoticeDialog) d : null;
    }

    /** New card: number, query, form, SMS code, pay; the stand-in answers unpaid. */
    private void bindNewCardAndPay(String userId) throws InterruptedException {
        bindCard(next(startPlugin(userId), WithUnbindNumActivity.class), "6222021234567890128");
    }

    private void bindCard(WithUnbindNumActivity num, String cardNumber) throws InterruptedException {
        type(num, "et_card_num", cardNumber);
        click(num, "btn_paynow");
        WithUnbindInfoActivity info = next(num, WithUnbindInfoActivity.class);
        assertEquals("测试银行甲", info.bankNameText.getText().toString());
        type(info, "et_card_holder", "张三");
        type(info, "et_card_holder_id", "110105199003071239");
        type(info, "et_card_mobile", "13800138000");
        click(info, "btn_get_sms");
        waitFor(() -> info.smsToken != null);
        type(info, "et_sms_num", "123456");
        click(info, "btn_paynow");
        waitFor(() -> latestNotice() != null);
        latestNotice().findViewById(ResourceUtil.getViewId(info, "btn_confirm")).performClick();
    }

    /** From the bound card's screen: the card choice, its first row unbound, until {@code left} rows remain. */
    private static SelectedBindActivity unbindFirstCard(WithBindActivity bound, int left) throws InterruptedException {
        click(bound, "view_click_btn");
        SelectedBindActivity select = next(bound, SelectedBindActivity.class);
        ListView list = select.findViewById(ResourceUtil.getViewId(select, "bindcard_lv_list"));
        android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
        ((android.view.ViewGroup) row.findViewById(2)).getChildAt(0).performClick();
        latestNotice().findViewById(ResourceUtil.getViewId(select, "btn_confirm")).performClick();
        waitFor(() -> list.getAdapter().getCount() == left);
        return select;
    }

    @Test
    public void bindingACardEndsInTheUnpaidResultAtTheCallback() throws InterruptedException {
        bindNewCardAndPay("user-flow");
        assertEquals(List.of("31001|订单未支付|12.50|T0001"), results);
    }

    @Test
    public void aBoundCardCanBeUnbound() throws InterruptedException {
        bindNewCardAndPay("user-unbind");
        WithBindActivity bound = next(startPlugin("user-unbind"), WithBindActivity.class);
        assertTrue(bound.cardInfoText.getText().toString().contains("0128"));
        unbindFirstCard(bound, 0);
        next(startPlugin("user-unbind"), WithUnbindNumActivity.class);
    }

    /** Unbinding the card above the chosen one and going back shows the chosen card. */
    @Test
    public void unbindingTheCardAboveTheChosenOneKeepsTheChoice() throws InterruptedException {
        bindNewCardAndPay("user-unbind-above");
        WithBindActivity first = next(startPlugin("user-unbind-above"), WithBindActivity.class);
        click(first, "view_click_btn");
        SelectedBindActivity add = next(first, SelectedBindActivity.class);
        click(add, "bindcard_btn_add");
        bindCard(next(add, WithUnbindNumActivity.class), "6222021234567890458");
        WithBindActivity bound = next(startPlugin("user-unbind-above"), WithBindActivity.class);
        click(bound, "view_click_btn");
        SelectedBindActivity pick = next(bound, SelectedBindActivity.class);
        ListView picks = pick.findViewById(ResourceUtil.getViewId(pick, "bindcard_lv_list"));
        picks.performItemClick(picks.getAdapter().getView(1, null, picks), 1, 1);
        shadowOf(bound).receiveResult(pick.getIntent(), 1, shadowOf(pick).getResultIntent());
        SelectedBindActivity select = unbindFirstCard(bound, 1);
        select.onBackPressed();
        shadowOf(bound).receiveResult(select.getIntent(), 1, shadowOf(select).getResultIntent());
        assertTrue(bound.cardInfoText.getText().toString().contains("0458"));
    }
}
