/*
 * Shows the quick-pay page for a card the user has already bound, and lets them request an SMS
 * code and then submit it. refreshCard loads the bound-card list from PayHelper and shows the card
 * at selectedIndex. Tapping the get-code button checks the CVV2 (credit cards only) and the holder
 * details, then submitBind sends request 6009 to SmsCodeBindHandler. The next-step button sends
 * smsToken and the typed code as request 6011 to BindTradeResultHandler. initView reads orderInfo,
 * which initData fills, so initData has to run first.
 */
package com.belnofen.nine.pay.plug.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.crypto.DesUtils;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.ActivityStack;
import com.belnofen.nine.pay.plug.service.RequestBuilder;
import com.belnofen.nine.pay.plug.service.RequestThread;
import com.belnofen.nine.pay.plug.util.AccountMaskUtils;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.util.SmsCountDownTimer;
import com.belnofen.nine.pay.plug.util.StringUtil;
import com.belnofen.nine.pay.plug.view.ClearEditText;
import com.belnofen.nine.pay.plug.view.Cvv2ExplainDialog;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

import java.util.ArrayList;

// 已绑定银行卡快捷支付（提交验证码绑定）
public class WithBindActivity extends BaseActivity {

    /**
     * Gate for the get-code button: while below 2 a request may go out; at 2 or more the button is
     * relabelled and disabled instead.
     */
    int smsRequestCount = 0;
    private View bindClickView;
    private Button nextStepButton;
    private LinearLayout cvv2Layout;
    private LinearLayout smsLayout;
    private ClearEditText cvv2Input;
    private ImageView helpIcon;
    public TextView getSmsButton;
    private ClearEditText smsInput;
    /**
     * Stays null until refreshCard finds at least one card, which is why both buttons check it for
     * null before use.
     */
    private BindCardInfo selectedCard;

    private ArrayList<BindCardInfo> cardList;
    /**
     * Index into cardList; starts at 0 and is replaced by the value the card picker returns in
     * onActivityResult.
     */
    private int selectedIndex = 0;
    private int titleColor;        //标题颜色值
    private int hintColor;
    /**
     * Must be non-empty before the next-step button will submit a code; it is sent back with the
     * code in request 6011.
     */
    String smsToken;
    /**
     * 刷新已绑卡定信息
     */
    @SuppressLint("SetTextI18n")
    private void refreshCard() {
        // 验证是否有绑定卡
        cardList = (ArrayList<BindCardInfo>) PayHelper.getBindCardInfos();
        // With no bound card the page cannot work, so it sends the user to the unbound-card entry
        // and closes itself.
        if (cardList.size() == 0) {
            DialogUtil.showToast(this, "无绑定卡，请先绑卡！");
            WithUnbindNumActivity.startUnbind(this);
            finish();
        } else {
            // selectedIndex has to lie within cardList; it is 0 or a value returned by the picker.
            selectedCard = cardList.get(selectedIndex);
            // Only credit cards ask for a CVV2, so the CVV2 row is shown for them and hidden for
            // every other type.
            if (selectedCard.getCardType().equals(ParamKeys.CREDIT_TYPE)) {
                cvv2Layout.setVisibility(View.VISIBLE);
            } else {
                cvv2Layout.setVisibility(View.GONE);
            }

            String cardName = selectedCard.getBankName();
            String cardType = ParamKeys.CREDIT_TYPE.equals(selectedCard.getCardType()) ? "信用卡" : "借记卡";
            String cardNo = AccountMaskUtils.maskAccount(selectedCard.getBankAccount(), 4);
            // The label reads bank name, card kind, then the masked account in full-width
            // brackets.
            cardInfoText.setText(cardName + " " + cardType + "（" + cardNo + "）");
        }
    }

    // 启动已绑定卡支付页面
    protected static void launch(Activity activity) {
        Intent intent = new Intent(activity, WithBindActivity.class);
        activity.startActivity(intent);
    }

    //提交绑定
    private void submitBind() {
        DialogUtil.showLoading(this, null);
        DialogUtil.dismissLoading();
        // 启动倒计时
        SmsCountDownTimer smsCountDownTimer = new SmsCountDownTimer(getSmsButton, titleColor, hintColor);
        smsCountDownTimer.start();
        // The reply goes to SmsCodeBindHandler, which is given this activity.
        new RequestThread(context, 6009, RequestBuilder.buildBindRequest(context, selectedCard),
                new SmsCodeBindHandler(this));
    }
    /**
     * 验证输入的CVV2
     */
    private boolean checkCvv2() {
        // Returns true only when the card has a stored CVV2 and it decrypts, with the order's
        // identify code as key, to exactly the typed text. An empty stored value gives false, so
        // the user sees the "incorrect" toast.
        boolean correctCvv2 = false;
        String cardCvv2 = selectedCard.getCvv2();
        if (!StringUtil.isEmpty(cardCvv2)) {
            String incomCcv2 = cvv2Input.getText().toString();
            String systemCvv2 = null;
            try {
                // If decryption fails, the user is told, the failure is reported with code "1"
                // plus the order amount and number, other activities are finished, and false is
                // returned.
                systemCvv2 = DesUtils.decrypt(cardCvv2, orderInfo.getIdentifyCode());
            } catch (Exception e) {
                DialogUtil.showToast(context, "系统异常，请稍后重试！");
                reporter.onResult("1", "CVV2码解密失败", orderInfo.getAmount(), orderInfo.getOrderSno());
                ActivityStack.getInstance().finishAllExcept();
                return correctCvv2;
            }

            if (systemCvv2.equals(incomCcv2)) {
                correctCvv2 = true;
            }
        }
        return correctCvv2;
    }

    /**
     * Payment result callback taken from PayHelper in initData; here it only reports CVV2
     * decryption failure.
     */
    private ResultCallback reporter;

    public TextView cardInfoText;
    //提交验证码
    private void submitSmsCode() {
        DialogUtil.showLoading(this, null);
        DialogUtil.dismissLoading();
        String smsSno = smsInput.getText().toString();
        // Request 6011 pairs the token saved for this session with the typed code.
        new RequestThread(context, 6011, RequestBuilder.buildSendCodeRequest(context, smsToken, smsSno),
                new BindTradeResultHandler(this));
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_bind_pay";
    }

    @Override
    protected void initData(Context context) {
        // Colour resources are looked up by name at runtime and handed to each SMS countdown.
        titleColor = getResources().getColor(ResourceUtil.getColorId(this,"pop_title_bg"));
        hintColor = getResources().getColor(ResourceUtil.getColorId(this,"search_hint"));
        // initView reads this right away, so PayHelper must already hold the order.
        this.orderInfo = PayHelper.getPayInfo();
        this.reporter = PayHelper.getCallback();
    }

    /**
     * 检测选择卡的卡信息的完整性（是否有持卡人信息）
     * @return 验证结果
     */
    protected boolean checkCardInfo() {
        // Both the ID number and the holder name must be non-empty. Otherwise a notice dialog asks
        // the user to complete the card and false is returned, so no SMS is requested.
        boolean pass = false;
        if (!StringUtil.isEmpty(selectedCard.getIdCardHolder())
                && !StringUtil.isEmpty(selectedCard.getCardHolder())) {
            pass = true;
        } else {
            // 信息缺失，提示补全
            NoticeDialog noticeDialog = new NoticeDialog(context, 0, 2, "温馨提示", "该卡信息缺失，点击去补全信息");
            noticeDialog.show();
        }
        return pass;
    }

    @Override
    protected void initView(Context context) {
        title = "快捷支付";
        TextView shopName = (TextView) findViewById(ResourceUtil.getViewId(context,"tv_shop_name"));
        TextView orderName = (TextView) findViewById(ResourceUtil.getViewId(context,"tv_order_name"));
        TextView amtText = (TextView) findViewById(ResourceUtil.getViewId(context,"tv_order_price"));
        bindClickView = findViewById(ResourceUtil.getViewId(context,"view_click_btn"));
        cardInfoText = (TextView) findViewById(ResourceUtil.getViewId(context,"tv_card_info"));
        cvv2Layout = (LinearLayout) findViewById(ResourceUtil.getViewId(context,"ll_card_cvv2"));
        cvv2Input = (ClearEditText) findViewById(ResourceUtil.getViewId(context,"et_card_cvv2"));
        helpIcon = (ImageView) findViewById(ResourceUtil.getViewId(context,"iv_helpcvv2"));
        smsLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(context,"ll_getsms"));
        smsInput = (ClearEditText) findViewById(ResourceUtil.getViewId(context,"et_sms_num"));
        getSmsButton = (TextView) findViewById(ResourceUtil.getViewId(context,"btn_get_sms"));
        nextStepButton = (Button) findViewById(ResourceUtil.getViewId(context,"btn_next_step"));
        // All four clickable views go to onClick, which tells them apart by view id.
        bindClickView.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        shopName.setText(orderInfo.getShopName());
        orderName.setText(orderInfo.getGoodsName());
        amtText.setText(orderInfo.getAmount() + " 元");
        // 初始化默认内容，依赖已定义对象
        cvv2Layout.setVisibility(View.GONE);
        refreshCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; any returned data reselects the card, and a
        // missing extra falls back to index 0.
        if (data != null) {
            selectedIndex = data.getIntExtra(ParamKeys.bindCardInfoKey, 0);
            refreshCard();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == bindClickView.getId()) { // 切换卡
            SelectedBindActivity.start(this, cardList, selectedIndex);
        } else if (v.getId() == helpIcon.getId()) {
            // The dialog is centred on the window, e.g. a 1080×1920 decor view gives x=540, y=960.
            int x = getWindow().getDecorView().getWidth() / 2;
            int y = getWindow().getDecorView().getHeight() / 2;
            Cvv2ExplainDialog valiExplainDialog = new Cvv2ExplainDialog(this, x, y);
            valiExplainDialog.show();
            DialogUtil.dismissLoading();
            DialogUtil.setBackgroundAlpha(this, 0.5f);
        } else if (v.getId() == getSmsButton.getId()) {
            // Checks run in order: card present, then for credit cards a non-empty, exactly
            // 3-character, matching CVV2, then complete holder details. The first failure stops
            // the request.
            if (smsRequestCount < 2) {

                if (selectedCard == null) {
                    DialogUtil.showToast(this, "当前卡不可用或未选卡");
                    return;
                }
                if (selectedCard.getCardType().equals(ParamKeys.CREDIT_TYPE)) {
                    String cvv2 = cvv2Input.getText().toString();
                    if (StringUtil.isEmpty(cvv2)) {
                        DialogUtil.showToast(context, "请输入CVV2码！");
                        cvv2Input.requestFocus();
                        return;
                    } else {
                        if (cvv2.length() != 3) {
                            DialogUtil.showToast(context, "请输入正确的CVV2码！");
                            cvv2Input.requestFocus();
                            return;
                        } else {
                            if (!checkCvv2()) {
                                DialogUtil.showToast(context, "输入的CVV2码不正确！");
                                cvv2Input.requestFocus();
                                return;
                            }
                        }
                    }
                }
                // If the holder details are incomplete the method just returns; checkCardInfo has
                // already shown the notice.
                if (checkCardInfo()) { // 卡内持卡人信息完整
                    submitBind();
                    return;
                }
            } else {
                DialogUtil.showToast(context, "请勿连续发送短信！");
                getSmsButton.setText("短信已重新发送");
                getSmsButton.setEnabled(false);
            }
        } else if (v.getId() == nextStepButton.getId()) {
            if (selectedCard == null) {
                DialogUtil.showToast(this, "当前卡不可用或未选卡");
                return;
            }
            if (StringUtil.isEmpty(smsToken)) {
                DialogUtil.showToast(this, "请先获取验证码！");
                return;
            }
            String smsSno = smsInput.getText().toString();
            if (StringUtil.isEmpty(smsSno)) {
                DialogUtil.showToast(context, "请输入收到的验证码！");
                smsInput.requestFocus();
            } else if (smsSno.length() > 6 || smsSno.length() < 4) {
                DialogUtil.showToast(this, "请输入正确的验证码！");
            } else {
                submitSmsCode();
            }
        }
    }

    private OrderBean orderInfo;
}
