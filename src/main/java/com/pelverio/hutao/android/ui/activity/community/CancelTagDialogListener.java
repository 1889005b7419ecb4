/*
 * Negative-button handler for the tag delete sheet built by TagLongClickListener; its empty
 * onClick leaves the tag in place.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class CancelTagDialogListener implements View.OnClickListener {
    final TagLongClickListener listener;

    CancelTagDialogListener(TagLongClickListener longClickListener) {
        this.listener = longClickListener;
    }

    @Override
    public void onClick(View view) {
    }
}
