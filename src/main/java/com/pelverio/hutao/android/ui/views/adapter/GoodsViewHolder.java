/*
 * Caches the picture, name and two price views of one goods row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

    ImageView picture;
    TextView nameText;
    TextView priceText;
    TextView originalPriceText;
}
