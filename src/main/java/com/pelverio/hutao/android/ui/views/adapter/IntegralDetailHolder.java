/*
 * Caches the date, description and value text views of one points-history row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class IntegralDetailHolder {
    TextView datetime;
    TextView intro;
    TextView value;
    final IntegralDetailAdapter owner;

    IntegralDetailHolder(IntegralDetailAdapter owner) {
        this.owner = owner;
    }
}
