package com.pelverio.hutao.android.ui.activity.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.integral.IntegralActivity;
import com.pelverio.hutao.android.ui.activity.integral.IntegralMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The VIP page, and from it the points wallet and its mall. */
public class VipActivityTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theVipPageLeadsToThePointsWhoseMallSpendsThem() {
        loginAs("13800000002", "123456");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        AppHost.settle();
        String level = text(vip, R.id.level);
        assertEquals("vip" + level, text(vip, R.id.vip_level));
        assertEquals("vip" + (Integer.parseInt(level) + 1), text(vip, R.id.next_level));

        vip.findViewById(R.id.jf).performClick();
        IntegralActivity points = next(vip);
        assertEquals("2000\n积分", text(points, R.id.tv_personal_points));
        points.findViewById(R.id.tv_integral_mall).performClick();
        IntegralMallActivity mall = next(points);
        ListView list = mall.findViewById(R.id.lv_integral_mall);
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_use).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
        assertEquals("1000积分", text(mall, R.id.tv_integral_value));
        assertEquals("1000\n积分", text(points, R.id.tv_personal_points));
    }
}
