/*
 * Caches the delete, city and date text views of one QuickDeleteAdapter row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class QuickDeleteViewHolder {

    final QuickDeleteAdapter adapter;

    QuickDeleteViewHolder(QuickDeleteAdapter ctx) {
        adapter = ctx;
    }


    TextView deleteView, cityView, dateView;
}
