package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

/** 编辑收货地址: the reply comes back to onActivityResult with request code 100. */
class AddressClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    AddressClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openEditAddress(activity, activity.addressModel, 100);
    }
}
