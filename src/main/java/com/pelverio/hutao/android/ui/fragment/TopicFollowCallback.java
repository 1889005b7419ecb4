/*
 * Handles the reply to a topic follow request from the topic introduce fragment. On success it
 * sets the topic's follow flag to 1, gives the follow button its followed look and text with white
 * lettering, and broadcasts the new status. The server message is shown either way, and failures
 * do nothing.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class TopicFollowCallback implements DataCallback {

    final TopicIntroduceFragment fragment;

    TopicFollowCallback(TopicIntroduceFragment fragment) {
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
            fragment.notes.setIs_follow(1);
            fragment.followButton.setBackgroundResource(R.drawable.style_btn);
            fragment.followButton.setText("已关注");
            fragment.followButton.setTextColor(fragment.getResources().getColor(R.color.white_text_color));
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
