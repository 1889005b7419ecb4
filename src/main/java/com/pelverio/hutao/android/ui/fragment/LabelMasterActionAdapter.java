/*
 * Turns follow and unfollow taps in the label master list into forum API calls, each carrying a
 * callback that updates the tapped entity once the server agrees. Both paths first need a stored
 * OAuth token longer than one character; otherwise the login screen opens and no request is sent.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.adapter.LabelMasterActionListener;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LabelMasterActionAdapter implements LabelMasterActionListener {

    final LabelMasterFragment fragment;

    LabelMasterActionAdapter(LabelMasterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFollow(LabelMasterEntity entity) {
        // A null, empty or one-character token counts as logged out.
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            // The callback holds this adapter so it can reach the fragment's list adapter and
            // redraw after the reply.
            ForumApi.getInstance().follow(new LabelFollowCallback(this, entity), entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }

    @Override
    public void onUnfollow(LabelMasterEntity entity) {
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi.getInstance().cancelFollow(new LabelUnfollowCallback(this, entity), entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }

}
