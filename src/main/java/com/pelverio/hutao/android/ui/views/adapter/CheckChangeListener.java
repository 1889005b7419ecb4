/*
 * Forwards a row checkbox's state change to the OnItemCheckedListener held by the checkable notes
 * adapter, together with the position fixed when the row was bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckableNotesAdapter adapter;
    int position;

    CheckChangeListener(CheckableNotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.checkedListener.onItemChecked(position, isChecked);
    }
}
