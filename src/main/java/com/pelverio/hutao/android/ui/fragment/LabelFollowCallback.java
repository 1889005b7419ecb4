/*
 * Handles the server reply to a follow request sent by LabelMasterActionAdapter. On a positive
 * result it sets the entity's follow flag to 1 and refreshes the fragment's adapter so the row
 * redraws; otherwise it shows the server's message. Start, failure and finish do nothing, so a
 * failed request leaves the row unchanged.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;

import java.io.Serializable;

class LabelFollowCallback implements DataCallback {

    final LabelMasterActionAdapter owner;
    final LabelMasterEntity entity;

    LabelFollowCallback(LabelMasterActionAdapter owner, LabelMasterEntity entity) {
        super();
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable data, int status, boolean parsed, Object ex) {
        // The reply is expected to be parsed into a BaseModel.
        BaseModel model = (BaseModel) data;
        if (model.isResult()) {
            entity.setIs_follow(1);
            owner.fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show2(model.getMsg());
        }
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onFinish() {
    }

}
