/*
 * Holds one cart row's views, including the shop title block and the edit controls, and is stored
 * in the row's tag by ShopCartAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ShopCartViewHolder {

    TextView name;
    TextView specText;
    TextView priceText;
    TextView shopNameText;
    TextView quantityLabel;
    TextView quantityText;
    TextView minusButton;
    TextView plusButton;

    ImageView productImage;

    final ShopCartAdapter adapter;

    ImageView titleCheckIcon;
    /**
     * The shop title block, visible only on a shop's first row and clickable to open that shop.
     */
    View root;
    View shopTypeLayout;
    View editLayout;
    CheckBox checkBox;

    ShopCartViewHolder(ShopCartAdapter adapter) {
        this.adapter = adapter;

    }
}
