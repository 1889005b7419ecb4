/*
 * Acts on the follow and unfollow actions of the friend search list. When a login token is
 * present, it sends a follow or cancel-follow request for the entity's user id, with a callback
 * that updates that entity. Otherwise it opens the login screen.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.adapter.MasterSearchListener;
import com.pelverio.hutao.model.MasterSearchModel.DataEntity;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class FriendActionListener implements MasterSearchListener {
    final SearchFriendActivity activity;

    FriendActionListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollow(DataEntity entity) {
        // A token counts as logged in only if it is non-null and longer than one character, so a
        // one-character token such as "x" also leads to login.
        if (UserPrefs.getInstance().getOauthToken() != null
                && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi.getInstance().follow(new FollowCallback2(this, entity), entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }

    @Override
    public void onUnfollow(DataEntity entity) {
        if (UserPrefs.getInstance().getOauthToken() != null
                && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi.getInstance().cancelFollow(new UnfollowCallback2(this, entity),
                    entity.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }
}
