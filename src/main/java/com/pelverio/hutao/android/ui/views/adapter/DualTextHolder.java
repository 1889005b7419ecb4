/*
 * Holds the two text views of a dual-text row, looked up once from the given row view so they need
 * not be searched for on each bind.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;

public final class DualTextHolder {

    TextView firstText;
    TextView secondText;

    public DualTextHolder(View convertView) {
        super();
        firstText = (TextView) convertView
                .findViewById(R.id.dual_first_text_view);
        secondText = (TextView) convertView
                .findViewById(R.id.dual_second_text_view);
    }
}
