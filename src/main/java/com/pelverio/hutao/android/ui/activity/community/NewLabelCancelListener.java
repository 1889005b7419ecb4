/*
 * Negative button of the delete sheet built by NewLabelLongClickListener; its empty onClick leaves
 * the label view and tagIds unchanged.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class NewLabelCancelListener implements View.OnClickListener {
    final NewLabelLongClickListener listener;

    NewLabelCancelListener(NewLabelLongClickListener longClickListener) {
        this.listener = longClickListener;
    }

    @Override
    public void onClick(View view) {
    }
}
