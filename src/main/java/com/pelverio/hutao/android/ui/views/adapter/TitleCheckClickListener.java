/*
 * Toggles a whole shop's selection when its title icon is clicked. It flips the state read from
 * the icon's tag onto every item with the same shop id, then updates the icon image and tag,
 * notifies the selection listener and redraws the list.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ShopCartModel;

class TitleCheckClickListener implements View.OnClickListener {
    ShopCartModel item;
    final ShopCartAdapter adapter;

    public TitleCheckClickListener(ShopCartAdapter adapter, ShopCartModel item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ImageView icon = (ImageView) v;
        // The icon's tag text decides the new state; e.g. "true" unchecks every item of the shop
        // and turns the tag into "false".
        boolean currentCheck = Boolean.parseBoolean(icon.getTag().toString());
        for (ShopCartModel model : adapter.data) {
            if (model.getShopId() == item.getShopId()) {
                model.setIsCheck(!currentCheck);
            }
        }
        icon.setImageResource(!currentCheck ? R.mipmap.radio_btn_on : R.mipmap.radio_btn_off);
        icon.setTag(!currentCheck + "");
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
