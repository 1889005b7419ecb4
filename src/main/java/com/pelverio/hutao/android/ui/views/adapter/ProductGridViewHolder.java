/*
 * Plain holder for one product grid cell's views, filled by ProductGridAdapter and kept in the
 * cell's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductGridViewHolder {
    ImageView image;
    TextView name;
    TextView subtitle;
    TextView currentPrice;
    TextView ordinalPrice;
    TextView discount;
    TextView label;
}
