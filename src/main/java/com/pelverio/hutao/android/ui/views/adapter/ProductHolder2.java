/*
 * Holds the image and text views of one ProductAdapter2 row. It is created at inflation and read
 * back from the view tag on reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductHolder2 {
    ImageView productImage;
    TextView nameText;
    TextView currentPriceText;
    TextView ordinalPriceText;

    final ProductAdapter2 owner;

    ProductHolder2(ProductAdapter2 owner) {
        this.owner = owner;
    }
}
