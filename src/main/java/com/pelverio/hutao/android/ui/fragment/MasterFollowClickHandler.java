/*
 * Handles follow and unfollow taps on master ranking rows. Each action first sends a logged-out
 * user to the login screen. It then issues the matching ForumApi request only when the entry's
 * is_follow state allows it, and hands the reply to a callback that updates the row.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.adapter.MasterActionListener;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.MasterModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class MasterFollowClickHandler implements MasterActionListener {
    /**
     * Package-visible so the request callbacks can reach the fragment's adapter and
     * sendFollowStatus through this handler.
     */
    final MasterRankingFragment fragment;

    MasterFollowClickHandler(MasterRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void follow(MasterModel.MasterEntity entity) {
        // A null token, or one of length 0 or 1, counts as logged out.
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
            return;
        }
        // A follow is requested only from state 0, so an entry already at 1 is left alone.
        if (entity.getIs_follow() == 0)
            ForumApi.getInstance().follow(new FollowRequestCallback(this, entity), entity.getUser_id());

    }

    @Override
    public void unfollow(MasterModel.MasterEntity entity) {
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
            return;
        }

        // An unfollow is requested only from state 1.
        if (entity.getIs_follow() == 1)
            ForumApi.getInstance().cancelFollow(new UnfollowRequestCallback(this, entity), entity.getUser_id());
    }
}
