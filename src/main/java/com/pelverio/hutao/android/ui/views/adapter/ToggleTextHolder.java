/*
 * Caches the image and subscribe toggle views of one row plus the adapter that created it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ToggleTextHolder {
    ImageView image;
    TextView toggleText;
    final ToggleTextAdapter owner;

    ToggleTextHolder(ToggleTextAdapter owner) {
        this.owner = owner;
    }

}
