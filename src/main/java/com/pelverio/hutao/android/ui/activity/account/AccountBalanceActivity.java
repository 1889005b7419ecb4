/*
 * Shows the user's balance and routes to withdrawal, customer service and transaction details.
 * initData requests personal info through UserApi, and onSuccess writes the returned balance into
 * the text view and into the balance field, which the withdraw button later passes on. A broadcast
 * receiver registered in initView for the balance-update action lives until onDestroy unregisters
 * it.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

/**
 * 我的余额
 *
 */
public class AccountBalanceActivity extends BaseHutaoActivity implements View.OnClickListener {

    TextView balanceText;
    /**
     * Stays null until the personal-info response arrives, so a withdraw click before then passes
     * null to openWithdrawal.
     */
    String balance;
    private TextView detailText;
    private TextView titleText;
    private BalanceUpdateReceiver balanceReceiver;


    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

        if (action == HttpConfig.userInfor.getType()) {
            PersonalInfoModel model = (PersonalInfoModel) returnValue;
            // A null model or null data leaves the previous balance and text unchanged.
            if (model != null && model.getData() != null) {
                balance = model.getData().getBalance();
                balanceText.setText("￥" + balance);
            }

        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_balance);
        findView(R.id.btn_back).setOnClickListener(this);
        findView(R.id.btn_recharge).setOnClickListener(this);
        findView(R.id.btn_with_draw).setOnClickListener(this);
        findView(R.id.btn_customer_service).setOnClickListener(this);

        titleText = findView(R.id.tv_top_text);
        titleText.setText("我的余额");
        detailText = findView(R.id.tv_top_img);
        detailText.setText("明细");
        detailText.setOnClickListener(this);
        balanceText = findView(R.id.my_balance);
        balanceReceiver = new BalanceUpdateReceiver(this);
        // The receiver gets this activity in its constructor and listens only for the single
        // action named in this filter.
        IntentFilter filter = new IntentFilter("com.hengtong.hutao.action.update.balance");
        registerReceiver(balanceReceiver, filter);

    }

    @Override
    protected void initData() {

        // The balance text is filled only when this request's response comes back through
        // onSuccess with the userInfor action.
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_with_draw:
                ActivityNavigator.openWithdrawal(this, balance);
                break;

            case R.id.btn_customer_service:
                ActivityNavigator.openCustomerService((Context) this);
                break;
            case R.id.tv_top_img:
                //交易明细
                ActivityNavigator.openAccountDetail((Context) this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This unregisters the receiver that initView registered, before the base class tears
        // down.
        unregisterReceiver(balanceReceiver);
        super.onDestroy();
    }
}
