/*
 * Click listener bound to NotesDetailActivity whose onClick is empty, so clicks routed to it have
 * no effect.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class NotesDetailClickListener implements View.OnClickListener {
    final NotesDetailActivity activity;

    NotesDetailClickListener(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
