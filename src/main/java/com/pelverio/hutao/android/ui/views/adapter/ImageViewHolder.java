/*
 * Caches the image view of one ImageAdapter row in the row's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;

class ImageViewHolder {
    final ImageAdapter adapter;
     ImageViewHolder(ImageAdapter ctx) {
        adapter = ctx;
    }

    ImageView imageView;
}
