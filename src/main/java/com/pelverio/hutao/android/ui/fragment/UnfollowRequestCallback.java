/*
 * Handles the server reply to an unfollow request from MasterFollowClickHandler. A good reply
 * clears the master's followed state, refreshes the list and passes the entry to sendFollowStatus.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.MasterModel;

import java.io.Serializable;

class UnfollowRequestCallback implements DataCallback {
    private final MasterFollowClickHandler parent;
    private final MasterModel.MasterEntity entity;

    UnfollowRequestCallback(MasterFollowClickHandler parent, MasterModel.MasterEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(Serializable data, int rawResponse, boolean cacheData, Object tag) {
        BaseModel model = (BaseModel) data;

        // Only a true result sets is_follow to 0. notifyDataSetChanged runs after the change so
        // the row redraws with the new state.
        if (model.isResult()) {
            entity.setIs_follow(0);

            parent.fragment.adapter.notifyDataSetChanged();

            parent.fragment.sendFollowStatus(entity);
        }
        // The server message is toasted whether the request succeeded or not.
        ToastUtils.show2(model.getMsg());
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onFinish() {
    }
}
