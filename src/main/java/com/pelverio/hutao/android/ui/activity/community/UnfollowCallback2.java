/*
 * Handles the server's answer to an unfollow request that FriendActionListener starts for one
 * search result entity. An accepted result marks the entity as not followed, refreshes the friend
 * list and broadcasts the changed status through the activity. A refused result shows the server's
 * message.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.MasterSearchModel.DataEntity;

import java.io.Serializable;

class UnfollowCallback2 implements DataCallback {
    final FriendActionListener friendActionListener;
    final DataEntity entity;

    UnfollowCallback2(FriendActionListener friendActionListener, DataEntity entity) {
        this.friendActionListener = friendActionListener;
        this.entity = entity;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable result, int nextCursor, boolean cache, Object attacthToView) {
        BaseModel model = (BaseModel) result;
        // If isResult is false the server refused, so is_follow keeps its current value and the
        // list still shows the user as followed.
        if (model.isResult()) {
            entity.setIs_follow(0);
            friendActionListener.activity.friendAdapter.notifyDataSetChanged();
            friendActionListener.activity.sendFollowStatusBroadcast(entity);
        } else {
            ToastUtils.show2(model.getMsg());
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
