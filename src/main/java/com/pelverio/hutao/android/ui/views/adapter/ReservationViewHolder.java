/*
 * Caches the city text, the tappable expand area and the calendar container of one
 * QuickReservationAdapter row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class ReservationViewHolder {
    final QuickReservationAdapter adapter;

    ReservationViewHolder(QuickReservationAdapter ctx) {
        adapter = ctx;
    }

    LinearLayout expandLayout;
    TextView cityView;
    View rootView;
}
