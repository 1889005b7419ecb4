package com.belnofen.nine.pay.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.activities.WithUnbindInfoActivity;
import com.belnofen.nine.pay.plug.activities.WithUnbindNumActivity;
import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPlugRulesTest {

    private static void type(android.app.Activity a, String id, String text) {
        ((TextView) a.findViewById(ResourceUtil.getViewId(a, id))).setText(text);
    }

    @Test
    public void theFormRejectsAWrongIdCardNumberAndTakesARightOne() {
        BankInfo bank = new BankInfo();
        bank.setBankId("0101");
        bank.setBankName("测试银行甲");
        bank.setBankType(ParamKeys.DEBIT_TYPE);
        Intent intent = new Intent().putExtra(ParamKeys.bankInfoKey, bank).putExtra(ParamKeys.cardNumKey, "6222021234567890128");
        PayHelper.getPayInfo().setGoodsName("商品");
        PayHelper.getPayInfo().setOrderDesc("描述");
        WithUnbindInfoActivity form = Robolectric.buildActivity(WithUnbindInfoActivity.class, intent).setup().get();
        type(form, "et_card_holder", "张三");
        type(form, "et_card_mobile", "13800138000");
        type(form, "et_card_holder_id", "110105199003071230");
        form.getSmsButton.performClick();
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(form, "et_card_holder_id", "110105199003071239");
        form.getSmsButton.performClick();
        assertNotEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(form, "et_card_holder_id", "11010590030712A");
        form.getSmsButton.performClick();
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(form, "et_card_holder_id", "110105900307123");
        form.getSmsButton.performClick();
        assertNotEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardNumberIsGroupedAsItIsTyped() {
        WithUnbindNumActivity num = Robolectric.buildActivity(WithUnbindNumActivity.class).setup().get();
        TextView field = num.findViewById(ResourceUtil.getViewId(num, "et_card_num"));
        field.setText("6222021234567890128");
        assertEquals("622202 12345678 90128", field.getText().toString());
    }
}
