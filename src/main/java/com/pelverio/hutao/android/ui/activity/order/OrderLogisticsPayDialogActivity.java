package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

/**
 * 支付弹出框: shows the tax fee "totalPrice" with "orderid" and "codeId"; confirming opens
 * OrderLogisticsPayActivity for the same price and id.
 */
public class OrderLogisticsPayDialogActivity extends BaseHutaoActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_logistics_pay_dialog);
        TextView priceText = findView(R.id.logistics_dialog_price);
        TextView codeText = findView(R.id.logistics_dialog_code);
        priceText.setText("￥" + getIntent().getStringExtra("totalPrice"));
        codeText.setText(getIntent().getStringExtra("codeId"));
        findView(R.id.logistics_dialog_confirm).setOnClickListener(this);
        findView(R.id.logistics_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onSuccess(Serializable result, int code, boolean hasNext, Object extra) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logistics_dialog_confirm) {
            ActivityNavigator.openOrderLogisticsPay(this, getIntent().getStringExtra("totalPrice"),
                    getIntent().getStringExtra("orderid"));
        }
        finish();
    }
}
