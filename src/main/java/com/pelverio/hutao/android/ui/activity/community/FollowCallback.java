/*
 * Handles a server response about follow state for NotesDetailActivity. On a true result it sets
 * is_follow to 0, gives followButton the plain stroke background, the un_follow text and grey
 * text, then calls sendFollowStatusBroadcast. The failure, start and finish callbacks are empty,
 * so network errors change nothing and show nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class FollowCallback implements DataCallback {
    final NotesDetailActivity activity;

    FollowCallback(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable serializable, int i, boolean fromCache, Object result) {
        // The server message is toasted whatever the result. State and button change only when
        // isResult is true, and is_follow is set to 0 before sendFollowStatusBroadcast runs.
        BaseModel baseModel = (BaseModel) serializable;
        if (baseModel.isResult()) {
            this.activity.notesEntity.setIs_follow(0);
            this.activity.followButton.setBackgroundResource(R.drawable.shape_stroke_bg);
            this.activity.followButton.setText(this.activity.getResources().getString(R.string.un_follow));
            this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.gray_a9a9a9));
            this.activity.sendFollowStatusBroadcast();
        }
        ToastUtils.show2(baseModel.getMsg());
    }
}
