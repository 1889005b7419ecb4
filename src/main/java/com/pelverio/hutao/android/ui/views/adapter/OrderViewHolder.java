/*
 * Caches an order row's note input, text views and goods container so OrderAdapter can refill
 * them.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OrderViewHolder {
    EditText noteInput;
    TextView sellerView;
    TextView totalView;
    TextView deliveryFeeView;
    TextView deliveryNameView;

    LinearLayout goodsContainer;
}
