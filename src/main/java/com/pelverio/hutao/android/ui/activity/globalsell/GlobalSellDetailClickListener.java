/*
 * Tapping the cart icon in GlobalSellDetailListActivity, where initView attaches this listener,
 * opens the shopping cart with that activity as the context.
 */
package com.pelverio.hutao.android.ui.activity.globalsell;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class GlobalSellDetailClickListener implements View.OnClickListener {
    final GlobalSellDetailListActivity activity;

    GlobalSellDetailClickListener(GlobalSellDetailListActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.openShopCart(activity);
    }
}
