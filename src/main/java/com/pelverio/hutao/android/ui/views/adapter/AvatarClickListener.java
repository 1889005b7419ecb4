/*
 * Click handler for a note comment's avatar: when tapped, it opens the home page of the comment's
 * author through ActivityNavigator, using the owning adapter's context.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class AvatarClickListener implements View.OnClickListener {
    final NotesCommentAdapter owner;
    final NotesModel.CommentsEntity comment;

    AvatarClickListener(NotesCommentAdapter owner, NotesModel.CommentsEntity comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserHomePage(owner.context, comment.getUser_id());
    }
}
