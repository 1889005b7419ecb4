/*
 * Applies an unfollow reply to one row of the fans and follow list. On a true result flag it sets
 * the entity's is_follow to 0, redraws the activity's adapter and broadcasts the entity through
 * the activity. It toasts the server message whatever the result flag says.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.FansAndFollowModel.FansAndFollowEntity;

import java.io.Serializable;

class FansUnfollowCallback implements DataCallback {
    final FansFollowActionListener listener;
    final FansAndFollowEntity entity;

    FansUnfollowCallback(FansFollowActionListener listener, FansAndFollowEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable data, int totalPage, boolean hasNext,
                          Object obj) {
        BaseModel model = (BaseModel) data;
        if (model.isResult()) {
            entity.setIs_follow(0);
            listener.activity.adapter.notifyDataSetChanged();
            listener.activity.sendFollowStatusBroadcast(entity);
        }
        ToastUtils.show2(model.getMsg());
    }

    /**
     * A failed request leaves the row unchanged and shows no toast.
     */
    @Override
    public void onFailure(Exception ex) {
    }

    @Override
    public void onFinish() {
    }
}
