/*
 * Fills PhotoEditActivity's label category list from a LabelModel response. If the data list is
 * empty by CollectionUtils.isEmpty, labels and the adapter are left as they were, so earlier
 * entries stay shown. Otherwise the list replaces labels and is passed to labelAdapter.replaceAll.
 * The failure, start and finish callbacks do nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.LabelModel;

import java.io.Serializable;

class LabelLoadCallback implements DataCallback {
    final PhotoEditActivity activity;

    LabelLoadCallback(PhotoEditActivity photoEditActivity) {
        this.activity = photoEditActivity;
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
    public void onSuccess(Serializable serializable, int i, boolean z, Object result) {
        LabelModel labelModel = (LabelModel) serializable;
        if (!CollectionUtils.isEmpty(labelModel.getData())) {
            this.activity.labels = labelModel.getData();
            this.activity.labelAdapter.replaceAll(this.activity.labels);
        }
    }
}
