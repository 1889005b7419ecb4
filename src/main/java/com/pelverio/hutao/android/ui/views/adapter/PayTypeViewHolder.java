/*
 * Caches the icon, name and checkbox views of one PayTypeAdapter row, so getView reads them from
 * the row's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class PayTypeViewHolder {

    final PayTypeAdapter adapter;

    PayTypeViewHolder(PayTypeAdapter ctx) {
        adapter = ctx;
    }

    ImageView iconView;
    TextView nameView;
    CheckBox checkBox;
}
