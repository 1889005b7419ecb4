/*
 * When a cart row's shop title is clicked, calls ActivityNavigator.openSearchResultByCondition
 * with the adapter's context, the shop id as text and the shop name.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.ShopCartModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

public class ShopClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    ShopCartModel item;
    public ShopClickListener(ShopCartAdapter adapter,ShopCartModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSearchResultByCondition(((ShopCartAdapter) adapter).context, item.getShopId() + "", item.getShopName());


    }
}
