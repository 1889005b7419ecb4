/*
 * Positive-button listener for the comment report sheet. On click it reports the stored comment's
 * id through ForumApi, using the activity reached through the CommentActionListener that created
 * it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.CommentModels.CommentEntity;

class ReportConfirmClickListener implements View.OnClickListener {
    final CommentActionListener listener;
    final CommentEntity entity;

    ReportConfirmClickListener(CommentActionListener listener, CommentEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ForumApi
                .getInstance()
                .reportComment(listener.activity, entity.getId());
    }
}
