/*
 * Holds the views of one goods row. They are filled once when the row is inflated and read back
 * from the view tag when GoodsAdapter reuses the view.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsHolder {
    ImageView goodsImage;
    TextView nameText;
    TextView priceText;
    TextView ordinalPriceText;
    TextView brandText;
    Button leftButton;
    Button rightButton;

    final GoodsAdapter owner;

    GoodsHolder(GoodsAdapter owner) {
        this.owner = owner;
    }
}
