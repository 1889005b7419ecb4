/*
 * Caches the picture, name, count, price, shop name and regiment text views of one order product
 * row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderViewHolder2 {

    ImageView picture;
    TextView nameText;
    TextView countText;
    TextView priceText;
    TextView shopNameText;
    TextView regimentText;

}
