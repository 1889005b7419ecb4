/*
 * Routes follow and unfollow taps from the fans and follow list. Each action first checks for a
 * stored OAuth token. With one, it calls ForumApi follow or cancelFollow for the row's user id,
 * using a callback that holds this listener and the row entity. Without one, it opens the login
 * screen instead.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;

import com.pelverio.hutao.android.ui.views.adapter.FansActionListener;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.FansAndFollowModel.FansAndFollowEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class FansFollowActionListener implements FansActionListener {
    final FansAndFocusActivity activity;

    FansFollowActionListener(FansAndFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollow(FansAndFollowEntity user) {
        // A null token, or one only 0 or 1 characters long, counts as not logged in and leads to
        // the login screen.
        if (UserPrefs.getInstance().getOauthToken() != null
                && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi
                    .getInstance()
                    .follow(new FansFollowCallback(this, user),
                            user.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }

    @Override
    public void onUnfollow(FansAndFollowEntity user) {
        if (UserPrefs.getInstance().getOauthToken() != null
                && UserPrefs.getInstance().getOauthToken().length() > 1) {
            ForumApi
                    .getInstance()
                    .cancelFollow(new FansUnfollowCallback(this, user),
                            user.getUser_id());
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }
}
