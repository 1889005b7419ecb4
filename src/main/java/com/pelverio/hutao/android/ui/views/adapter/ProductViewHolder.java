/*
 * Caches the picture, name, two price, status and two button views of one ProductAdapter3 row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    ImageView pictureView;
    TextView nameText;
    TextView priceText;
    TextView originalPriceText;
    TextView statusText;
    Button leftButton;
    Button rightButton;
}
