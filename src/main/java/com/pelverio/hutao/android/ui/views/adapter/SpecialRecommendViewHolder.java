/*
 * Caches the image, description and name views of a special recommendation row for
 * SpecialRecommendAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialRecommendViewHolder {
    final SpecialRecommendAdapter owner;
    ImageView imageView;
    TextView descView;
    TextView nameView;

    SpecialRecommendViewHolder(SpecialRecommendAdapter owner) {
        this.owner = owner;
    }
}
