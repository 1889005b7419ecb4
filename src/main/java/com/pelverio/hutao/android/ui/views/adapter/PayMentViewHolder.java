package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one payment row for reuse with a recycled convertView.
 */
class PayMentViewHolder {

    final PayMentAdapter adapter;

    PayMentViewHolder(PayMentAdapter ctx) {
        adapter = ctx;
    }

    ImageView imageView;
    TextView nameView;
}
