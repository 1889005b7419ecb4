/*
 * Caches the views of one order product row. actionView is the row's button, and statusView is the
 * refund status text shown in its place.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderProduceViewHolder
{
    final OrderProduceAdapter adapter;
    ImageView imageView;
    TextView nameView;
    TextView priceView;
    TextView goodsPriceView;
    TextView actionView;

    TextView statusView;

    OrderProduceViewHolder(OrderProduceAdapter adapter) {
        this.adapter = adapter;
    }
}
