/*
 * Displays the final result of an order operation, chosen from a return code passed in the
 * launching Intent. One of the static launch methods puts the code, and optionally a description,
 * into the Intent. initView binds all views and then calls showResult, which picks one of three
 * displays from the code. The title bar's back icon is disabled and hidden, so the layout's own
 * back button is the exit. That button clears PayHelper data and calls ActivityStack's
 * finishAllExcept.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.ActivityStack;
import com.belnofen.nine.pay.plug.util.DateUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

import java.util.Calendar;

public class CommonTradeResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These Intent extra keys are shared by the launch methods and showResult. Both sides must use
     * the same key, or the extras read back as null.
     */
    private static String retCodeKey = "retCodeStr";
    private static String retDescKey = "retDescStr";
    private static String fromKey = "strFrom";

    private String retCode;
    private String retDesc;
    private ImageView statusIcon;
    private Button backButton;
    private LinearLayout succFailLayout;
    private LinearLayout dealingLayout;
    private TextView statusText;
    private TextView explainText;
    private TextView dealingInfo1Text;
    private TextView dealingTime1Text;
    private TextView dealingInfo2Text;
    private TextView dealingTime2Text;

    @Override
    protected void initTitleBar(boolean shouldEnable) {
        super.initTitleBar(shouldEnable);
        this.goBackIcon.setEnabled(false);
        this.goBackIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_common_result";
    }

    /**
     * There are three cases. "0" shows the success icon and text. "3" hides the success/failure
     * block and shows the in-progress block. Any other value, including a null code, shows the
     * failure icon plus the description, followed by the code in full-width parentheses.
     */
    private void showResult() {
        retCode = getIntent().getStringExtra(retCodeKey);
        retDesc = getIntent().getStringExtra(retDescKey);
        if ("0".equals(retCode)) {
            statusIcon.setImageResource(ResourceUtil.getDrawableId(this, "status_success"));
            statusText.setText("订单操作成功");
        } else if ("3".equals(retCode)) {
            succFailLayout.setVisibility(View.GONE);
            dealingLayout.setVisibility(View.VISIBLE);
            // Both times use the pattern yyyy-MM-dd HH:mm:ss, and the second is two hours after
            // the first. A 10:15:00 start shows 12:15:00, and a start after 22:00 moves the second
            // time to the next day.
            dealingTime1Text.setText(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            dealingTime2Text.setText(DateUtil.getTimeAfter("yyyy-MM-dd HH:mm:ss", Calendar.HOUR_OF_DAY, 2));
        } else {
            statusIcon.setImageResource(ResourceUtil.getDrawableId(this, "status_fail"));
            statusText.setText("订单操作失败");
            explainText.setVisibility(View.VISIBLE);
            explainText.setText(retDesc + "（" + retCode + "）");
        }
    }

    @Override
    protected void initView(Context context) {
        this.title = "支付结果";
        statusIcon = (ImageView) findViewById(ResourceUtil.getViewId(this, "common_result_iv_status_icon"));
        statusText = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_iv_status_text"));
        explainText = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_ll_explain"));
        succFailLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(this, "common_result_ll_status_succ_fail"));
        dealingLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(this, "common_result_ll_status_dealing"));
        dealingInfo1Text = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_tv_dealing_info1"));
        dealingTime1Text = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_tv_dealing_time1"));
        dealingInfo2Text = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_tv_dealing_info2"));
        dealingTime2Text = (TextView) findViewById(ResourceUtil.getViewId(this, "common_result_tv_dealing_time2"));

        backButton = (Button) findViewById(ResourceUtil.getViewId(this, "common_result_btn_back"));
        backButton.setOnClickListener(this);

        // showResult runs last because it writes into the views found above. Calling it earlier
        // would hit unset fields.
        showResult();
    }

    @Override
    protected void initData(Context context) {

    }

    public static void launch(Context context, String retCodeStr) {
        Intent intent = new Intent(context, CommonTradeResultActivity.class);
        intent.putExtra(retCodeKey, retCodeStr);
        context.startActivity(intent);
    }

    public static void launchWithDesc(Context context, String retCodeStr, String retDescStr) {
        Intent intent = new Intent(context, CommonTradeResultActivity.class);
        intent.putExtra(retCodeKey, retCodeStr);
        intent.putExtra(retDescKey, retDescStr);
        context.startActivity(intent);
    }

    /**
     * This stores the same extras as launch: only the code. retDesc is therefore read back as
     * null.
     */
    public static void launchWithCode(Context context, String retCodeStr) {
        Intent intent = new Intent(context, CommonTradeResultActivity.class);
        intent.putExtra(retCodeKey, retCodeStr);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base onClick runs first. Only the back button triggers clearing the data and
        // finishing activities.
        if (v.getId() == backButton.getId()) {
            PayHelper.clearData();
            ActivityStack.getInstance().finishAllExcept();
        }
    }
}
