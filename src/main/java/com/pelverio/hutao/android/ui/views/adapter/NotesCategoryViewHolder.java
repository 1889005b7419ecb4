/*
 * Caches the two cover image views of a NotesCategoryAdapter2 row, kept as the row tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;

class NotesCategoryViewHolder {

    ImageView iconView;
    ImageView icon2View;

    final NotesCategoryAdapter2 adapter;

    NotesCategoryViewHolder(NotesCategoryAdapter2 adapter) {
        this.adapter = adapter;
    }

}
