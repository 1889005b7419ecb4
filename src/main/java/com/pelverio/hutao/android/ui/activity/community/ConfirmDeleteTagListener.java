/*
 * Positive-button handler of the tag delete sheet. It removes the long-pressed tag view from
 * tagContainer, drops the tag's id from tagIds, then passes the TagEntity to removeTag.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class ConfirmDeleteTagListener implements View.OnClickListener {
    final TagLongClickListener listener;
    final View tagView;

    ConfirmDeleteTagListener(TagLongClickListener longClickListener, View view) {
        this.listener = longClickListener;
        this.tagView = view;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.tagContainer.removeView(this.tagView);
        this.listener.activity.tagIds.remove(this.listener.tag.getId());
        this.listener.activity.removeTag(this.listener.tag);
    }
}
