package com.pelverio.hutao.android.ui.activity.order;

import android.widget.CompoundButton;

import com.base.platform.util.Logger;

/** 使用余额: submit reads the check box itself; this only records the change. */
class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    BalanceCheckListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.logError("balance_check=" + isChecked);
    }
}
