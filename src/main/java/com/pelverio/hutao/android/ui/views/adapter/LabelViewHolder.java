/*
 * Caches the title and two icon views of a LabelAdapter row, stored as the row tag for reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LabelViewHolder {
    ImageView iconView;
    ImageView icon2View;
    TextView titleView;

    final LabelAdapter adapter;

    LabelViewHolder(LabelAdapter adapter) {
        this.adapter = adapter;
    }

}
