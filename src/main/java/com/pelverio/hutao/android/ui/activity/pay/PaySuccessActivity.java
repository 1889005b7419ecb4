package com.pelverio.hutao.android.ui.activity.pay;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 支付成功界面: opened with "pId"; its button goes back to the home page.
 */
public class PaySuccessActivity extends BaseHutaoActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
        findView(R.id.pay_success_btn_home).setOnClickListener(new PaySuccessClickListener(this));
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean hasNext, Object extra) {
    }
}
