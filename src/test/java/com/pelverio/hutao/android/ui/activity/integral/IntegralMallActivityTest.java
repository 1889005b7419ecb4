package com.pelverio.hutao.android.ui.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.account.AccountCouponsActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountPointCouponsActivity;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.model.CouponsModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Points for coupons: the mall behind the coupon screen, the points detail, and the account tab's point coupons. */
public class IntegralMallActivityTest extends AppTest {

    static MainPagerActivity accountTab(String mobile) {
        loginAs(mobile, "123456");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        return main;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the exchange button of a row of the mall and answers the question with 是. */
    static void exchange(IntegralMallActivity mall, int position) {
        ListView list = mall.findViewById(R.id.lv_integral_mall);
        list.getAdapter().getView(position, null, list).findViewById(R.id.btn_use).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
    }

    static List<String> usableCoupons(AccountCouponsActivity coupons) {
        ListView list = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.coupon_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                names.add(((CouponsModel) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    @Test
    public void pointsBuyCouponsAndTheDetailShowsThem() {
        MainPagerActivity main = accountTab("13800000002");
        main.findViewById(R.id.myinfo_home).performClick();
        AccountCouponsActivity coupons = next(main);
        assertFalse(usableCoupons(coupons).contains("满199减30"));
        coupons.findViewById(R.id.btn_exchange).performClick();
        IntegralMallActivity mall = next(coupons);
        assertEquals("2000积分", text(mall, R.id.tv_integral_value));

        exchange(mall, 0);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1700积分", text(mall, R.id.tv_integral_value));
        ListView list = mall.findViewById(R.id.lv_integral_mall);
        assertEquals("还剩49个", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_remain)).getText().toString());
        assertTrue(usableCoupons(coupons).contains("满199减30"));
        exchange(mall, 1);
        assertEquals("700积分", text(mall, R.id.tv_integral_value));
        assertTrue(usableCoupons(coupons).contains("满399减80"));

        mall.findViewById(R.id.tv_personal_points).performClick();
        IntegralDetailActivity detail = next(mall);
        assertEquals("当前可用积分：700分", text(detail, R.id.tv_integral_value));
        List<String> shown = shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("兑换满199减30")));
    }

    @Test
    public void anExchangeAboveThePointsIsRefused() {
        MainPagerActivity main = accountTab("13800000001");
        main.findViewById(R.id.myinfo_home).performClick();
        AccountCouponsActivity coupons = next(main);
        coupons.findViewById(R.id.btn_exchange).performClick();
        IntegralMallActivity mall = next(coupons);
        exchange(mall, 1);
        assertEquals("积分不足，需要1000积分", ShadowToast.getTextOfLatestToast());
        assertEquals("500积分", text(mall, R.id.tv_integral_value));
        assertFalse(usableCoupons(coupons).contains("满399减80"));

        // the account tab's own point coupons: pick one, then exchange
        main.findViewById(R.id.myinfo_account).performClick();
        AccountPointCouponsActivity points = next(main);
        ListView list = points.findViewById(R.id.account_point_coupons_list_view);
        list.performItemClick(null, 1, 1);
        points.findViewById(R.id.account_point_coupons_exchange_button).performClick();
        AppHost.settle();
        assertEquals("积分不足，需要1000积分", ShadowToast.getTextOfLatestToast());
    }
}
