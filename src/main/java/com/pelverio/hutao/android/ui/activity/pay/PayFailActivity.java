package com.pelverio.hutao.android.ui.activity.pay;

import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 支付失败界面: shows the "OrderNumber" and "PayPrice" it is opened with ("pId" is the goods id).
 */
public class PayFailActivity extends BaseHutaoActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_fail);
        TextView orderNoText = findView(R.id.pay_fail_order_no);
        TextView priceText = findView(R.id.pay_fail_price);
        orderNoText.setText(getIntent().getStringExtra("OrderNumber"));
        priceText.setText("￥" + getIntent().getStringExtra("PayPrice"));
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean hasNext, Object extra) {
    }
}
