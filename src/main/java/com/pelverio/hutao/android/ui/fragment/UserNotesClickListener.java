package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.adapter.NotesActionListener;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * Follow and unfollow taps on the authors in a listing's master list. Without a login they
 * redirect to the login screen.
 */
class UserNotesClickListener implements NotesActionListener {

    final ListingMasterFragment fragment;

    UserNotesClickListener(ListingMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollow(NotesCategoryEntity entity, int position) {
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi.getInstance().follow(new ListingFollowCallback(this, entity, position), entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }

    @Override
    public void onUnfollow(NotesCategoryEntity entity, int position) {
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi.getInstance().cancelFollow(new UnfollowCallback(this, entity, position), entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }
}
