/*
 * Reacts to a cart item's checkbox toggle by storing the new state on the item and recomputing
 * whether every item of the same shop is now checked. It mirrors that result onto the shop title
 * icon shared through the item, then notifies the adapter's selection listener and redraws the
 * list.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ShopCartModel;

class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    ShopCartModel item;
    ImageView titleCheckView;
    final ShopCartAdapter adapter;

    public CartCheckedChangeListener(ShopCartAdapter adapter, ShopCartModel item) {
        this.adapter = adapter;

        this.item = item;
        // Captures the title icon that ShopCartAdapter.getView assigned to this item, so every
        // toggle updates that same header view.
        titleCheckView = item.getTitleCheck();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.setIsCheck(isChecked);

        // 父节点修改
        boolean shopCheck = true;
        for (ShopCartModel model : adapter.getData()) {
            if (model.getShopId() == item.getShopId()) {
                // Starts true and ANDs in each item with this shop id, so one unchecked item makes
                // it false; e.g. A checked and B unchecked gives false.
                shopCheck &= model.isCheck();
            }
        }
        item.setShowTitleCheck(shopCheck);
        titleCheckView.setImageResource(shopCheck ? R.mipmap.radio_btn_on
                : R.mipmap.radio_btn_off);
        // The state is kept as the text "true" or "false", which getView and
        // TitleCheckClickListener read back with Boolean.parseBoolean.
        titleCheckView.setTag(shopCheck + "");
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
