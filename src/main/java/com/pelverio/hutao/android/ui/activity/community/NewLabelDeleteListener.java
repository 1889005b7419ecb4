/*
 * Confirms deletion of a newly added label by removing the long-pressed view from tagContainer and
 * its id from tagIds. Unlike ConfirmDeleteTagListener, it does not call removeTag.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class NewLabelDeleteListener implements View.OnClickListener {
    final NewLabelLongClickListener listener;
    final View v;

    NewLabelDeleteListener(NewLabelLongClickListener longClickListener, View view) {
        this.listener = longClickListener;
        this.v = view;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.tagContainer.removeView(this.v);
        this.listener.activity.tagIds.remove(this.listener.newLabel.getId());
    }
}
