/*
 * Holds the title, child grid and clickable root of one category row, stored in the row's tag for
 * reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

class CategoryHolder {
    TextView title;
    GridView grid;
    View root;
    final CategoryAdapter owner;

    CategoryHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
