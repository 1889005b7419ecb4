/*
 * Opens the product detail screen for the order code fixed at construction when the view is
 * tapped.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LogisticsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    String orderCode = "";
    
    public LogisticsClickListener(OrderDetailActivity activity,String orderCode) {
        this.activity = activity;
        // The empty default is always overwritten here, so a null argument reaches the navigator
        // unchanged.
        this.orderCode = orderCode;
    }
    
    @Override
    public void onClick(View view) {
       ActivityNavigator.openProduceDetailById((Context) activity,orderCode);
    }
}
