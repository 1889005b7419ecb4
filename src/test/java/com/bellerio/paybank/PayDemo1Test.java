package com.bellerio.paybank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belnofen.nine.pay.plug.activities.SplashDataInitActivity;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayDemo1Test {

    @Test
    public void anAmountStartsThePluginWithTheOrderAndNoneIsRefused() {
        PayDemo1 demo = Robolectric.buildActivity(PayDemo1.class).setup().get();
        EditText amount = demo.findViewById(ResourceUtil.getViewId(demo, "pay_amount"));

        demo.findViewById(ResourceUtil.getViewId(demo, "pay_submit")).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(demo).getNextStartedActivity());

        amount.setText("9.90");
        demo.findViewById(ResourceUtil.getViewId(demo, "pay_submit")).performClick();
        assertEquals(SplashDataInitActivity.class.getName(),
                shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9.90", PayHelper.getPayInfo().getAmount());
    }
}
