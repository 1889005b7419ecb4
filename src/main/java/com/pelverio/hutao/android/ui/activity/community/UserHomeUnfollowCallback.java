/*
 * Handles the server reply to an unfollow request on the user home page. On a true result flag it
 * resets is_follow to 0 and restores followButton's normal background, follow text and white
 * colour. It then calls broadcastFollowStatus. The toast with the server message runs on every
 * success callback, and the other callbacks do nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class UserHomeUnfollowCallback implements DataCallback {
    final UserHomePageActivity activity;

    UserHomeUnfollowCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable data, int totalPage, boolean hasNext,
                          Object obj) {
        BaseModel model = (BaseModel) data;
        if (model.isResult()) {
            activity.userInfo.setIs_follow(0);
            activity.followButton.setBackgroundResource(R.drawable.shape_button_header);
            activity.followButton.setText(activity.getResources().getString(R.string.follow_string));
            activity.followButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.broadcastFollowStatus();
        }
        ToastUtils.show2(model.getMsg());
    }

    @Override
    public void onFailure(Exception ex) {
    }

    @Override
    public void onFinish() {
    }
}
