/*
 * Shows the supported banks split into debit and credit lists, switched with two radio buttons.
 * initData builds both lists from PayHelper's cached banks and reads whether rows are selectable.
 * initView hides the radio button for an empty type and shows the credit list first. When the page
 * is started for a result, tapping a row returns that row's BankInfo with result code 1 and closes
 * the page. Otherwise rows are display-only.
 */
package com.belnofen.nine.pay.plug.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ListUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SupportBanksActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView bankListView;
    private RadioButton debitRadio;
    private RadioButton creditRadio;
    /**
     * This is true only when the page is started through start with clickable set. It decides both
     * whether startActivityForResult is used and whether row clicks are handled.
     */
    private boolean clickable;
    private BaseAdapter debitAdapter;
    private BaseAdapter creditAdapter;
    private List<BankInfo> debitBanks;
    private List<BankInfo> creditBanks;

    /**
     * Banks are sorted into the two lists by matching bankType against DEBIT_TYPE or CREDIT_TYPE.
     * Null entries and other types are dropped, and each list is then passed through
     * ListUtil.sortList. A null or empty cache shows a toast, leaves both lists empty and calls
     * finish.
     */
    private void loadBanks() {
        List<BankInfo> banks = PayHelper.getBankInfos();
        if (null == banks || banks.size() == 0) {
            DialogUtil.showToast(context, "无支持的银行列表");
            debitBanks = new ArrayList<BankInfo>();
            creditBanks = new ArrayList<BankInfo>();
            finish();
        } else {
            debitBanks = new ArrayList<BankInfo>();
            creditBanks = new ArrayList<BankInfo>();
            for (BankInfo bank : banks) {
                if (null != bank) {
                    if (ParamKeys.DEBIT_TYPE.equals(bank.getBankType()))
                        debitBanks.add(bank);
                    else if (ParamKeys.CREDIT_TYPE.equals(bank.getBankType()))
                        creditBanks.add(bank);
                }
            }
            debitBanks = ListUtil.sortList(debitBanks);
            creditBanks = ListUtil.sortList(creditBanks);
        }
    }

    public static void start(Activity from, boolean clickable) {
        Intent intent = new Intent(from, SupportBanksActivity.class);
        intent.putExtra("isClickable", clickable);
        // Request code 1 is used only when a selection is expected back. A plain start gets no
        // result.
        if (clickable) from.startActivityForResult(intent, 1);
        else from.startActivity(intent);
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_support_list";
    }

    @Override
    protected void initData(Context context) {
        // Banks are loaded before the flag is read. loadBanks assigns both list fields in either
        // branch, and initView later reads their sizes.
        loadBanks();
        clickable = getIntent().getBooleanExtra("isClickable", false);
    }

    @Override
    protected void initTitleBar(boolean shouldEnable) {
        super.initTitleBar(shouldEnable);
        this.orderDetailIcon.setVisibility(View.INVISIBLE);
        this.orderDetailIcon.setClickable(false);
    }

    @Override
    protected void initView(Context context) {
        this.title = "支持的银行列表";
        creditRadio = (RadioButton) findViewById(ResourceUtil.getViewId(this, "cardtype_credit"));
        debitRadio = (RadioButton) findViewById(ResourceUtil.getViewId(this, "cardtype_debit"));
        bankListView = (ListView) findViewById(ResourceUtil.getViewId(this, "banklist"));
        // A type with no banks loses its radio button and never gets an adapter or click listener.
        // For example, a cache of only debit banks hides the credit radio.
        if (creditBanks.size() == 0) creditRadio.setVisibility(View.GONE);
        else {
            creditAdapter = new BankListAdapter(this, creditBanks);
            creditRadio.setOnClickListener(this);
        }
        if (debitBanks.size() == 0) debitRadio.setVisibility(View.GONE);
        else {
            debitAdapter = new BankListAdapter(this, debitBanks);
            debitRadio.setOnClickListener(this);
        }
        // Row clicks are wired only when a result is expected. The credit adapter is the one shown
        // initially.
        if (clickable) bankListView.setOnItemClickListener(this);
        bankListView.setAdapter(creditAdapter);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Selecting a radio button restyles both buttons and swaps the list's adapter. The
        // selected one gets the check_sel background, black text and fake bold; the other gets
        // check_unsel and search_hint text.
        if (v.getId() == debitRadio.getId()) {
            debitRadio.setBackgroundResource(ResourceUtil.getColorId(context, "check_sel"));
            debitRadio.setTextColor(getResources().getColor(ResourceUtil.getColorId(context, "black")));
            debitRadio.getPaint().setFakeBoldText(true);
            creditRadio.setBackgroundResource(ResourceUtil.getColorId(context, "check_unsel"));
            creditRadio.setTextColor(getResources().getColor(ResourceUtil.getColorId(context, "search_hint")));
            bankListView.setAdapter(debitAdapter);
        } else if (v.getId() == creditRadio.getId()) {
            debitRadio.setBackgroundResource(ResourceUtil.getColorId(context, "check_unsel"));
            debitRadio.setTextColor(getResources().getColor(ResourceUtil.getColorId(context, "search_hint")));
            creditRadio.setBackgroundResource(ResourceUtil.getColorId(context, "check_sel"));
            creditRadio.setTextColor(getResources().getColor(ResourceUtil.getColorId(context, "black")));
            creditRadio.getPaint().setFakeBoldText(true);
            bankListView.setAdapter(creditAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The BankInfo is read from the row view's tag under tag_bankinfoindex, not taken from
        // position.
        BankInfo info = (BankInfo) view.getTag(ResourceUtil.getViewId(context, "tag_bankinfoindex"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.bankInfoKey, info);
        intent.putExtras(bundle);
        // Result code 1 with the BankInfo under bankInfoKey, then the page closes through
        // onBackPressed.
        this.setResult(1, intent);
        onBackPressed();
    }
}
