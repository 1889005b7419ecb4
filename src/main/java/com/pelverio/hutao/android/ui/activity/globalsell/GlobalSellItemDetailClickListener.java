/*
 * Tapping the cart icon in GlobalSellItemDetailListActivity, where initView attaches this
 * listener, opens the shopping cart with that activity as the context.
 */
package com.pelverio.hutao.android.ui.activity.globalsell;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class GlobalSellItemDetailClickListener implements View.OnClickListener {
    final GlobalSellItemDetailListActivity activity;

    GlobalSellItemDetailClickListener(GlobalSellItemDetailListActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.openShopCart(activity);
    }
}
