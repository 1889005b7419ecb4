/*
 * Shows the payment agreement page. The title bar hides and disables the order-detail icon, and
 * initView sets the page title. It then fills the help text view with the HTML string from
 * NativeServ.agreement(), rendered through Html.fromHtml so tags appear as formatting. initData
 * does nothing, and Back simply finishes the activity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.natives.NativeServ;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 描述：支付协议
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void initTitleBar(boolean shouldEnable) {
        super.initTitleBar(shouldEnable);
        this.orderDetailIcon.setVisibility(View.INVISIBLE);
        this.orderDetailIcon.setClickable(false);
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_agreement";
    }

    @Override
    protected void initView(Context context) {
        this.title = "安全支付协议";
        TextView tvHelp = (TextView) findViewById(ResourceUtil.getViewId(this, "tv_helptext"));
        tvHelp.setText(Html.fromHtml(NativeServ.agreement()));
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
