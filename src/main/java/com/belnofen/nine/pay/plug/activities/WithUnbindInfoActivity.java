/*
 * Collects the bank-card details for a card that is not yet bound, requests an SMS code through a
 * bind request, and then submits that code to pay. initData picks one of two modes from the
 * intent. If it carries a BindCardInfo under bindCardInfoKey, card data comes from that object
 * (boundCard). Otherwise the card number hint and the chosen bank from launch are used, and launch
 * always gives this second mode. buildCardInfo and refreshBankView both switch on boundCard being
 * null, and bank changes come back from SupportBanksActivity through onActivityResult. initData
 * must run before initView, because prepareView already reads the mode fields.
 */
package com.belnofen.nine.pay.plug.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.service.RequestBuilder;
import com.belnofen.nine.pay.plug.service.RequestThread;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.IdCardValidator;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.util.SmsCountDownTimer;
import com.belnofen.nine.pay.plug.util.StringUtil;
import com.belnofen.nine.pay.plug.view.ClearEditText;
import com.belnofen.nine.pay.plug.view.Cvv2ExplainDialog;
import com.belnofen.nine.pay.plug.view.ValiExplainDialog;

import java.io.Serializable;

/**
 * 输入未绑定的银行信息，提交绑定获取验证码，之后验证验证码完成支付
 */
public class WithUnbindInfoActivity extends BaseActivity {

    /**
     * Gate for the get-code button: below 2 a bind request is sent, otherwise the button is
     * relabelled and disabled.
     */
    int smsRequestCount = 0;
    /**
     * Must be non-empty before the pay button submits a code; it is sent back with the code in
     * request 6011.
     */
    String smsToken;
    private static String logTag = "WithUnbindInfoActivity";

    //Intent 传入
    private BindCardInfo boundCard;
    /**
     * Shown as-is in the card-number view in new-card mode, and that view's text becomes the
     * uploaded account.
     */
    private String cardHint; // 卡号
    /**
     * Read only in the bound-card branch of refreshBankView, from the "isNotice" extra; it decides
     * which path onBackPressed takes.
     */
    private boolean noticeMode;
    /**
     * Supplies bank id and card type in new-card mode; validateForm refuses to go on while both
     * this and boundCard are null.
     */
    private BankInfo selectedBank;

    private View bankSelectLayout;
    private LinearLayout validDateLayout, cvv2Layout;
    private ImageView validDateHelpIcon, cvv2HelpIcon;
    public TextView cardNumText; // 卡号
    public TextView bankNameText; // 开户行
    public TextView cardTypeText; // 卡类型
    public ClearEditText cardHolderInput; // 姓名
    public TextView idTypeText; // 证件类型
    public ClearEditText idCardInput; // 录入或者显示完整身份证号码
    public ClearEditText mobileInput; // 手机号码
    public TextView validDateText; // 信用卡可用
    public ClearEditText cvv2Input; // 信用卡可用
    public ClearEditText smsInput; // 短信验证码
    public TextView getSmsButton; // 获取验证码
    public TextView agreementText;
    private Button payNowButton;

    private int titleColor;        //标题颜色
    private int hintColor;


    // 构建上传银行卡信息
    private BindCardInfo buildCardInfo() {
        // Each field comes from boundCard when one is present, otherwise from the form, so values
        // typed into the form are not uploaded in bound mode. In new-card mode the bank serial is
        // null, and selectedBank must be set, which validateForm ensures.
        BindCardInfo info = new BindCardInfo();
        info.setBankSno(boundCard == null ? null : boundCard.getBankSno());
        info.setBankId(boundCard == null ? selectedBank.getBankId() : boundCard.getBankId());
        info.setBankAccount(boundCard == null ? cardNumText.getText().toString()
                : boundCard.getBankAccount().replace(" ", ""));
        info.setUserMobile(boundCard == null ? mobileInput.getText().toString() : boundCard.getUserMobile());
        info.setCardType(boundCard == null ? selectedBank.getBankType() : boundCard.getCardType());
        info.setCvv2(boundCard == null ? cvv2Input.getText().toString() : boundCard.getCvv2());
        info.setValDate(boundCard == null ? validDateText.getText().toString() : boundCard.getValDate());
        info.setCardHolder(boundCard == null ? cardHolderInput.getText().toString()
                : boundCard.getCardHolder().replace(" ", ""));
        info.setIdCardHolder(boundCard == null ? idCardInput.getText().toString()
                : boundCard.getIdCardHolder());
        return info;
    }

    /**
     * Called from initView after every view is found, because refreshBankView writes to those
     * views.
     */
    private void prepareView() {
        setTitleText("绑定银行卡");
        DialogUtil.hideSoftInput(idCardInput);
        // 初始化默认内容，依赖已定义对象
        refreshBankView();
    }

    /**
     * Only the bank and the card-number hint are added, with no bound card, so the page it opens
     * is always in new-card mode.
     */
    public static void launch(Activity activity, String cardHint, BankInfo bankInfo) {
        Intent intent = new Intent(activity, WithUnbindInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.bankInfoKey, bankInfo);
        intent.putExtras(bundle);
        intent.putExtra(ParamKeys.cardNumKey, cardHint);
        activity.startActivity(intent);
    }

    /**
     * 验证填写的信息是否合法
     * @return 验证结果
     */
    private boolean validateForm() {
        // Checks run in order: a bank is chosen, the holder name is non-empty, the ID passes
        // IdCardValidator, and the mobile passes StringUtil.isMobile. Credit cards also need a
        // valid date and a 3-character CVV2. The first failure shows a toast, focuses the field
        // and returns false.
        boolean passCheck = false;
        if (boundCard == null && selectedBank == null) {
            DialogUtil.showToast(context, "请先选择银行！");
        } else if (StringUtil.isEmpty(cardHolderInput.getText().toString())) {
            DialogUtil.showToast(this, "持卡人姓名不能为空！");
            cardHolderInput.requestFocus();
        } else if (!IdCardValidator.isValidIdCard(idCardInput.getText().toString())) {
            DialogUtil.showToast(this, "请输入正确的身份证号！");
            idCardInput.requestFocus();
        } else if (!StringUtil.isMobile(mobileInput.getText().toString())) {
            DialogUtil.showToast(context, "请输入正确的手机号码！");
            mobileInput.requestFocus();
        } else {
            // The card kind is read from the label that refreshBankView sets, so "未知卡种" is treated
            // like a debit card and needs no date or CVV2.
            if ("信用卡".equals(cardTypeText.getText().toString())) {
                // A negative result from checkValidDate means the date is rejected.
                if (DialogUtil.checkValidDate(validDateText.getText().toString()) < 0) {
                    DialogUtil.showToast(context, "请正确填写信用卡有效期（MMYY）");
                    validDateText.requestFocus();
                } else {
                    String cvv2 = cvv2Input.getText().toString();
                    if (cvv2.length() != 3) {
                        DialogUtil.showToast(context, "请正确填写3位有效卡验证码（NNN）");
                        cvv2Input.requestFocus();
                    } else {
                        passCheck = true;
                    }
                }
            } else {
                passCheck = true;
            }
        }
        return passCheck;
    }

    @SuppressLint("SetTextI18n")
    private void refreshBankView() {
        // New-card mode shows the hint as the card number. The bank name and its colour show
        // whether a bank is chosen, and the card type toggles the date and CVV2 rows. An unknown
        // type leaves the rows as they were.
        if (boundCard == null) {
            cardNumText.setText(cardHint);
            if (selectedBank != null) {
                bankNameText.setTextColor(getResources().getColor(ResourceUtil.getColorId(this,"rosefen")));
                bankNameText.setText(selectedBank.getBankName());
                if (ParamKeys.CREDIT_TYPE.equals(selectedBank.getBankType())) {
                    cardTypeText.setText("信用卡");
                    validDateLayout.setVisibility(View.VISIBLE);
                    cvv2Layout.setVisibility(View.VISIBLE);
                } else if (ParamKeys.DEBIT_TYPE.equals(selectedBank.getBankType())) {
                    cardTypeText.setText("借记卡");
                    validDateLayout.setVisibility(View.GONE);
                    cvv2Layout.setVisibility(View.GONE);
                } else {
                    cardTypeText.setText("未知卡种");
                }
            } else {
                bankNameText.setText("点击选择银行");
                bankNameText.setTextColor(getResources().getColor(ResourceUtil.getColorId(this,"red")));
            }
        } else {
            // In bound mode the account is shown after a fixed mask, e.g. "1234" becomes "****
            // **** **** 1234".
            noticeMode = getIntent().getBooleanExtra("isNotice", false);
            cardNumText.setText("**** **** **** " + boundCard.getBankAccount());
            bankNameText.setText(boundCard.getBankName());
            if (ParamKeys.CREDIT_TYPE.equals(boundCard.getCardType())) {
                cardTypeText.setText("信用卡");
                validDateLayout.setVisibility(View.VISIBLE);
                cvv2Layout.setVisibility(View.VISIBLE);
            } else if (ParamKeys.DEBIT_TYPE.equals(boundCard.getCardType())) {
                cardTypeText.setText("借记卡");
                validDateLayout.setVisibility(View.GONE);
                cvv2Layout.setVisibility(View.GONE);
            } else {
                cardTypeText.setText("未知卡种");
            }
        }
    }

    //提交绑定
    private void submitBind() {
        DialogUtil.showLoading(this, null);
        DialogUtil.dismissLoading();
        // The upload is built at tap time from the current mode and form, after validateForm has
        // passed.
        BindCardInfo cardInfo = buildCardInfo();
        // 启动倒计时
        SmsCountDownTimer smsCountDownTimer = new SmsCountDownTimer(getSmsButton, titleColor, hintColor);
        smsCountDownTimer.start();
        // The reply goes to SmsCodeUnbindHandler, which is given this activity.
        new RequestThread(context, 6009, RequestBuilder.buildBindRequest(context, cardInfo),
                new SmsCodeUnbindHandler(this));
    }
    //提交验证码
    private void submitSmsCode() {
        DialogUtil.showLoading(this, null);
        DialogUtil.dismissLoading();
        String smsSno = smsInput.getText().toString();
        // The reply goes to UnbindTradeResultHandler.
        new RequestThread(context, 6011, RequestBuilder.buildSendCodeRequest(context, smsToken, smsSno),
                new UnbindTradeResultHandler(this));
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_unbind_info";
    }

    @Override
    protected void initData(Context context) {
        titleColor = getResources().getColor(ResourceUtil.getColorId(this,"pop_title_bg"));
        hintColor = getResources().getColor(ResourceUtil.getColorId(this,"search_hint"));
        // Whether this extra is present fixes the mode for the page's lifetime; only the new-card
        // mode reads the hint and bank extras.
        Serializable cardSerializ = getIntent().getSerializableExtra(ParamKeys.bindCardInfoKey);
        if (cardSerializ == null) {
            cardHint = getIntent().getStringExtra(ParamKeys.cardNumKey);
            selectedBank = (BankInfo) getIntent().getSerializableExtra(ParamKeys.bankInfoKey);
        } else {
            boundCard = (BindCardInfo) cardSerializ;
        }
    }


    @Override
    protected void initView(Context context) {
        bankSelectLayout = findViewById(ResourceUtil.getViewId(this,"ll_card_info_type"));
        cardNumText = (TextView) findViewById(ResourceUtil.getViewId(this,"tv_card_num"));
        bankNameText = (TextView) findViewById(ResourceUtil.getViewId(this,"tv_bank_name"));
        cardTypeText = (TextView) findViewById(ResourceUtil.getViewId(this,"tv_card_type"));
        cardHolderInput = (ClearEditText) findViewById(ResourceUtil.getViewId(this,"et_card_holder")); // 姓名
        idTypeText = (TextView) findViewById(ResourceUtil.getViewId(this,"et_id_type")); // 证件类型
        idCardInput = (ClearEditText) findViewById(ResourceUtil.getViewId(this,"et_card_holder_id")); // 录入或者显示完整身份证号码
        mobileInput = (ClearEditText) findViewById(ResourceUtil.getViewId(this,"et_card_mobile")); // 手机号码
        validDateText = (TextView) findViewById(ResourceUtil.getViewId(this,"tv_card_valid_date"));
        cvv2Input = (ClearEditText) findViewById(ResourceUtil.getViewId(this,"et_card_cvv2"));
        validDateHelpIcon = (ImageView) findViewById(ResourceUtil.getViewId(this,"iv_validdate"));
        cvv2HelpIcon = (ImageView) findViewById(ResourceUtil.getViewId(this,"iv_helpcvv2"));
        smsInput = (ClearEditText)findViewById(ResourceUtil.getViewId(this,"et_sms_num"));
        getSmsButton = (TextView) findViewById(ResourceUtil.getViewId(this,"btn_get_sms"));
        agreementText = (TextView) findViewById(ResourceUtil.getViewId(this,"tv_agreement"));
        payNowButton = (Button) findViewById(ResourceUtil.getViewId(this,"btn_paynow"));// 最终支付按钮
        validDateLayout = (LinearLayout)findViewById(ResourceUtil.getViewId(this,"ll_card_valid_date"));
        cvv2Layout = (LinearLayout) findViewById(ResourceUtil.getViewId(this,"ll_card_cvv2"));
        // prepareView needs every view looked up above, so it runs after the lookups and before
        // the listeners are set.
        prepareView();
        bankSelectLayout.setOnClickListener(this); // 切换卡
        validDateText.setOnClickListener(this);
        validDateHelpIcon.setOnClickListener(this);
        cvv2HelpIcon.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In new-card mode the picked bank replaces selectedBank. In bound mode only the bank name
        // and card type of boundCard are overwritten, and the bank id stays. The view is then
        // redrawn.
        if (data != null) {
            BankInfo bankInfo = (BankInfo) data.getSerializableExtra(ParamKeys.bankInfoKey);
            if (boundCard == null) {
                selectedBank = bankInfo;
            } else {
                boundCard.setBankName(bankInfo.getBankName());
                boundCard.setCardType(bankInfo.getBankType());
            }
            refreshBankView();
        }
    }

    @Override
    public void onBackPressed() {
        // In notice mode the default back handling runs; otherwise the page just finishes.
        if (noticeMode) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == bankSelectLayout.getId()) { // 重新选择银行卡
            // The picked bank returns through onActivityResult.
            SupportBanksActivity.start(this, true);
        } else if (v.getId() == validDateText.getId()) {
            DialogUtil.showTip(context, validDateText);
        } else if (v.getId() == validDateHelpIcon.getId()) { // 详细提示
            // The explanation dialog is centred, e.g. a 1080×1920 window gives 540, 960, and the
            // background is dimmed to half alpha.
            int x = getWindow().getDecorView().getWidth() / 2;
            int y = getWindow().getDecorView().getHeight() / 2;
            ValiExplainDialog valiExplainDialog = new ValiExplainDialog(this, x, y);
            valiExplainDialog.show();
            DialogUtil.dismissLoading();
            DialogUtil.setBackgroundAlpha(this, 0.5f);
        } else if (v.getId() == cvv2HelpIcon.getId()) {
            int x = getWindow().getDecorView().getWidth() / 2;
            int y = getWindow().getDecorView().getHeight() / 2;
            Cvv2ExplainDialog valiExplainDialog = new Cvv2ExplainDialog(this, x, y);
            valiExplainDialog.show();
            DialogUtil.dismissLoading();
            DialogUtil.setBackgroundAlpha(this, 0.5f);
        } else if (v.getId() == getSmsButton.getId()) {
            // The form is validated before the request count is checked, so an invalid form never
            // reaches the "do not resend" branch.
            if (validateForm()) {
                if (smsRequestCount < 2) {
                    submitBind();
                } else {
                    DialogUtil.showToast(context, "请勿连续发送短信！");
                    getSmsButton.setText("短信已重新发送");
                    getSmsButton.setEnabled(false);
                }
            }
        } else if (v.getId() == agreementText.getId()) {
            Intent intent = new Intent(this, AgreementActivity.class);
            startActivity(intent);
        } else if (v.getId() == payNowButton.getId()) {
            if (boundCard != null || selectedBank != null) {
                if (StringUtil.isEmpty(smsToken)) {
                    DialogUtil.showToast(context, "请先获取验证码！");
                    return;
                }
                String smsCode = smsInput.getText().toString();
                int size = smsCode.length();
                // An empty code has length 0 and fails here too; only 4 to 6 characters are
                // submitted, e.g. "12345" passes and "123" does not.
                if (size < 4 || size > 6) {
                    DialogUtil.showToast(context, "请填写正确的短信验证码！");
                } else {
                    submitSmsCode(); // 提交订单
                }
            } else {
                DialogUtil.showToast(context, "请先选择银行卡！");
            }
        }
    }
}
