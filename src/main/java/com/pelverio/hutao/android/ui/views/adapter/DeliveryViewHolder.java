/*
 * Caches the icon and name views of a delivery row for DeliveryAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DeliveryViewHolder {
    final DeliveryAdapter owner;
    ImageView iconView;
    TextView nameView;

    DeliveryViewHolder(DeliveryAdapter owner) {
        this.owner = owner;
    }
}
