/*
 * Caches the name and icon views of one child-category cell so a reused cell skips the view
 * lookups.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryChildHolder {
    TextView name;
    ImageView icon;
    final CategoryChildAdapter owner;

    CategoryChildHolder(CategoryChildAdapter owner) {
        this.owner = owner;
    }
}
