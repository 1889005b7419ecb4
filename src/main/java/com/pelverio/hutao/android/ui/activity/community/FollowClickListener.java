/*
 * Click handler on NotesDetailActivity that calls ForumApi.deleteNotes with the activity and the
 * id of its current notesEntity, changing no local state itself.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.api.ForumApi;

class FollowClickListener implements View.OnClickListener {
    final NotesDetailActivity activity;

    FollowClickListener(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onClick(View view) {
        ForumApi.getInstance().deleteNotes(this.activity,this.activity.notesEntity.getId());
    }
}
