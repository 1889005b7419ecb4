/*
 * Caches the cover, price, discount and name views of one product card along with the adapter that
 * created it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductHolder {
    ImageView cover;
    TextView currentPrice;
    TextView originalPrice;
    TextView discount;
    TextView name;
    final ProductAdapter owner;

    ProductHolder(ProductAdapter owner) {
        this.owner = owner;
    }
}
