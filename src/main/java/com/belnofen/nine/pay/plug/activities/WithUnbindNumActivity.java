/*
 * Screen where the user types a bank card number to bind a new card. startUnbind and startBind
 * open it with isFromBind set to false or true, and both finish the calling activity. The pay
 * button checks that the number is non-empty and passes a Luhn check once spaces are removed. It
 * then shows a loading dialog and creates request 6018, whose reply CardQueryHandler handles. The
 * supported-banks text opens SupportBanksActivity.
 */
package com.belnofen.nine.pay.plug.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.RequestBuilder;
import com.belnofen.nine.pay.plug.service.RequestThread;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.IdCardValidator;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.util.StringUtil;
import com.belnofen.nine.pay.plug.view.ClearEditText;

public class WithUnbindNumActivity extends BaseActivity implements View.OnClickListener {

    private Button payNowButton;
    private TextView supportBanksText;
    /**
     * Package-visible so that CardQueryHandler can put focus back on it after an unsupported bank.
     */
    ClearEditText cardNumEdit;

    /**
     * Read from the intent in initData; it is true only when the screen is started through
     * startBind.
     */
    private boolean isFromBind;
    private OrderBean bankInfoHolder;
    private ResultCallback cardRepo;

    // ========== Static entry points ==========

    public static void startUnbind(Activity activity) {
        Intent intent = new Intent(activity, WithUnbindNumActivity.class);
        intent.putExtra("isFromBind", false);
        activity.startActivity(intent);
        // The caller is finished right after this screen starts, so it does not stay on the back
        // stack.
        activity.finish();
    }

    public static void startBind(Activity activity) {
        Intent intent = new Intent(activity, WithUnbindNumActivity.class);
        intent.putExtra("isFromBind", true);
        activity.startActivity(intent);
        activity.finish();
    }

    // ========== Validation ==========

    private boolean validateCardNum(String cardNum) {
        boolean isValid = false;
        // Runs of spaces are removed first, so "6222 0000" is checked as "62220000", and input
        // made only of spaces counts as empty.
        if (StringUtil.isEmpty(cardNum.replaceAll(" +", ""))) {
            DialogUtil.showMessage(this, "请输入银行卡号");
            cardNumEdit.requestFocus();
        } else if (!IdCardValidator.hasValidLuhnCheck(cardNum.replaceAll(" +", ""))) {
            DialogUtil.showMessage(this, "银行卡号不正确");
            cardNumEdit.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }

    // ========== Request submission ==========

    private void submitBindCard(String cardNum) {
        DialogUtil.showLoading(this, null);
        DialogUtil.showWaiting(this);
        // The RequestThread gets request code 6018, the request built from the typed number, and a
        // CardQueryHandler holding that same number, which dismisses the loading dialog when the
        // reply arrives.
        new RequestThread(this.context, 6018,
                RequestBuilder.buildCardQueryRequest(this, cardNum),
                new CardQueryHandler(this, cardNum));
    }

    // ========== BaseActivity lifecycle ==========

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_unbind_num";
    }

    @Override
    protected void initData(Context context) {
        bankInfoHolder = PayHelper.getPayInfo();
        cardRepo = PayHelper.getCallback();
        isFromBind = getIntent().getBooleanExtra("isFromBind", false);
    }

    @Override
    protected void initView(Context context) {
        title = "绑定银行卡";
        cardNumEdit = (ClearEditText) findViewById(ResourceUtil.getViewId(this, "et_card_num"));
        payNowButton = (Button) findViewById(ResourceUtil.getViewId(this, "btn_paynow"));
        supportBanksText = (TextView) findViewById(ResourceUtil.getViewId(this, "tv_suport_banks"));

        DialogUtil.setupClearEditText(cardNumEdit);
        payNowButton.setOnClickListener(this);
        supportBanksText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened by startBind, back only finishes it; otherwise the
        // superclass's back handling runs.
        if (isFromBind) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs before this screen checks its two views.
        super.onClick(v);
        if (v.getId() == supportBanksText.getId()) {
            SupportBanksActivity.start(this, false);
        } else if (v.getId() == payNowButton.getId()) {
            // The raw text, spaces included, is what gets validated and later sent with the
            // request.
            String cardNum = cardNumEdit.getText().toString();
            boolean passed = validateCardNum(cardNum);
            if (passed) {
                submitBindCard(cardNum);
            }
        }
    }
}
