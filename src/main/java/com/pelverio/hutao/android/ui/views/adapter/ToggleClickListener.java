/*
 * Opens or closes the calendar of one reservation row when its expand area is tapped, closing all
 * other rows in the same step.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.model.QuickReservationModel;

class ToggleClickListener implements View.OnClickListener {

    final QuickReservationAdapter adapter;
    int position;

    public ToggleClickListener(QuickReservationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        View parent = (View) v.getParent();
        // Open state is read from the calendar container's visibility, found by searching under
        // the tapped view's parent, rather than from the model.
        boolean isOpen = parent.findViewById(R.id.calendar_layout).getVisibility() == View.VISIBLE;
        for(QuickReservationModel m: adapter.data){
            m.setIsOpen(false);
        }

        // Tapping an open row leaves every row closed; tapping a closed row opens only that one.
        if (!isOpen) {
            adapter.data.get(position).setIsOpen(true);
        }

        adapter.notifyDataSetChanged();
    }
}
