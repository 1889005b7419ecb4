/*
 * Callback for check changes in CheckableNotesAdapter, given the row position and the new state.
 */
package com.pelverio.hutao.android.ui.views.adapter;

public interface OnItemCheckedListener {

    void onItemChecked(int positon, boolean isChecked);
}
