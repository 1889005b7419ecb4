/*
 * Click handler for a note comment's more button. It passes the comment's article id and comment
 * id to the owning adapter, which shows the reply and report sheet.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesModel;

class CommentActionsClickListener implements View.OnClickListener {
    final NotesCommentAdapter owner;
    final NotesModel.CommentsEntity comment;

    CommentActionsClickListener(NotesCommentAdapter owner, NotesModel.CommentsEntity comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        owner.showCommentActions(comment.getArticle_id(), comment.getId());
    }
}
