/*
 * Runs the withdrawal screen. It shows the balance passed in the amount extra and checks the typed
 * amount against that balance. If the form is complete, it asks for confirmation in an
 * ActionSheetDialog2, whose positive button (WithdrawConfirmListener) sends the withdrawCash
 * request. When a successful withdrawCash response reaches onSuccess, the screen subtracts the
 * amount, updates its label and broadcasts the new balance, which BalanceUpdateReceiver picks up.
 * It then shows a notice whose button closes the screen. initData writes balanceText, so it
 * depends on initView having found the views first.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.format.AmountInputFilter;
import com.pelverio.hutao.utiils.format.AmountUtil;

import java.io.Serializable;

/**
 * @Description:提现
 */
public class AccountWithdrawalActivity extends BaseHutaoActivity implements View.OnClickListener {

    /**
     * Held as the raw string from the amount extra. onClick parses it with Double.parseDouble, and
     * onSuccess passes it to AmountUtil.subtract. It is never reassigned after initData.
     */
    private String balance;//余额数
    private ClearEditText nameInput;
    private ClearEditText cardInput;
    private ClearEditText phoneInput;
    private ClearEditText amountInput;//提现金额
    /**
     * Shows the balance with the 账户金额￥ prefix. It is set once from the extra and again after a
     * successful withdrawal.
     */
    private TextView balanceText;//账户余额显示

    /**
     * The action string and the amount extra name must match what BalanceUpdateReceiver checks, or
     * the balance screen keeps its old value.
     */
    private void sendBalanceBroadcast(String balance) {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.update.balance");
        intent.putExtra("amount", balance);
        sendBroadcast(intent);
    }

    /**
     * 检测输入信息
     */
    private void confirmWithdraw() {
        String name = nameInput.getText().toString();
        String card = cardInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String amount = amountInput.getText().toString();
        // All four fields must be non-empty, otherwise only a toast is shown. For an amount of 30,
        // the dialog message reads 确认要提现￥30？.
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(card) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(amount))) {
            // The confirm listener gets the values read at this moment, so edits made after the
            // dialog opens do not change the request. The cancel button's listener does nothing
            // itself.
            new ActionSheetDialog2(this).build().setTitle("提示").setMessage("确认要提现￥" + amount + "？")
                    .setPositiveButton("", new WithdrawConfirmListener(this, name, card, phone, amount))
                    .setNegativeButton("", new WithdrawalNoopListener(this)).show();
        } else {
            ToastUtils.show2("请将信息填写完整！");
        }
    }

    @Override
    public void onSuccess(Serializable result, int requestType, boolean isSuccess, Object requestTag) {
        // Only withdrawCash responses are handled here. If isResult is false, nothing is shown or
        // changed.
        if (requestType == HttpConfig.withdrawCash.getType()) {
            BaseModel model = (BaseModel) result;
            if (model.isResult()) {
                // The amount is read from the field again rather than taken from the dialog. For
                // example, balance 100 and amount 30 put subtract(100, 30) into both the label and
                // the broadcast.
                String amount = amountInput.getText().toString();
                balanceText.setText("账户金额￥" + AmountUtil.subtract(balance,amount));
                sendBalanceBroadcast(AmountUtil.subtract(balance,amount));
                // The notice is built with setCancelable(false), and its only button finishes the
                // screen through WithdrawalFinishListener.
                new ActionSheetDialog2(this).build().setTitle("提示")
                        .setMessage("您的提现申请已提交，工作人员会在1-3个工作日进行处理，谢谢。").setCancelable(false)
                        .setPositiveButton("确定", new WithdrawalFinishListener(this)).show();
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.account_activity_withdrawal);
        findView(R.id.btn_back).setOnClickListener(this);
        findView(R.id.tv_message_center).setOnClickListener(this);
        findView(R.id.btn_submit).setOnClickListener(this);
        findView(R.id.tv_withdraw_all).setOnClickListener(this);
        findView(R.id.btn_withdrawal_runinfo).setOnClickListener(this);
        balanceText = (TextView) findView(R.id.tv_balance_num);
        nameInput = (ClearEditText) findView(R.id.ed_accout_name);
        cardInput = (ClearEditText) findView(R.id.ed_bank_card);
        phoneInput = (ClearEditText) findView(R.id.et_phone);
        amountInput = (ClearEditText) findView(R.id.ed_withdrawal_amount);
        InputFilter[] inputFilters = {new AmountInputFilter(),};
        // setFilters replaces whatever filters the field had with the single AmountInputFilter.
        amountInput.setFilters(inputFilters);
    }

    @Override
    protected void initData() {
        // The balance arrives as the string extra amount. balanceText must already be found by
        // initView before this line runs.
        Bundle bundle = getIntent().getExtras();
        balance = bundle.getString("amount");
        balanceText.setText("账户金额￥" + balance);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_message_center:
                ActivityNavigator.openMainPagerAtIndicator((Context) this, 1);
                break;
            case R.id.btn_withdrawal_runinfo:
                ActivityNavigator.openAccountDetail((Context) this);
                break;
            // Checks run in a fixed order: empty amount, then balance not above zero, then amount
            // above balance. For example, balance 0 gives the insufficient-balance toast for any
            // amount, while balance 50 with amount 80 gives the over-limit toast. An amount of
            // exactly 50 passes because the test is <=.
            case R.id.btn_submit:
                String amount = amountInput.getText().toString();
                if (!TextUtils.isEmpty(amount)) {
                    double balan = Double.parseDouble(balance);
                    double ount = Double.parseDouble(amount);
                    if (balan > 0.0) {
                        if (ount <= balan) {
                            confirmWithdraw();
                        } else {
                            ToastUtils.show2("提现金额超限，无法提现！");
                        }
                    } else {
                        ToastUtils.show2("账户余额不足，无法提现！");
                    }
                } else {
                    ToastUtils.show2("请输入提现金额！");
                }
                break;
            case R.id.tv_withdraw_all:
                // Withdraw-all puts the full balance into the field and goes through the same form
                // check and dialog, skipping the amount-versus-balance comparison.
                if (Double.parseDouble(balance) > 0.0) {
                    amountInput.setText(balance);
                    confirmWithdraw();
                } else {
                    ToastUtils.show2("账户余额不足，无法提现！");
                }
                break;
        }
    }
}
