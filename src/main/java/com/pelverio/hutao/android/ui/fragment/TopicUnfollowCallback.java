/*
 * Handles the reply to a topic unfollow request from the topic introduce fragment. On success it
 * sets the topic's follow flag to 0, gives the follow button its unfollowed look and "+关注" text
 * with orange lettering, and broadcasts the new status. The server message is shown either way,
 * and failures do nothing.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class TopicUnfollowCallback implements DataCallback {

    final TopicIntroduceFragment fragment;

    TopicUnfollowCallback(TopicIntroduceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable data, int status, boolean parsed, Object ex) {
        BaseModel model = (BaseModel) data;
        if (model.isResult()) {
            fragment.notes.setIs_follow(0);
            fragment.followButton.setBackgroundResource(R.drawable.style_fan_btn);
            fragment.followButton.setText("+关注");
            fragment.followButton.setTextColor(fragment.getResources().getColor(R.color.orange_text_color));
            // The broadcast goes out only after the local flag and button have changed.
            fragment.broadcastFollowStatus();
        }
        ToastUtils.show2(model.getMsg());
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onFinish() {
    }
}
