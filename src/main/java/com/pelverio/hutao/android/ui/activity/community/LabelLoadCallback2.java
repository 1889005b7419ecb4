/*
 * Takes the label category list loaded from the server for the photo text screen, stores it on the
 * activity and replaces the label adapter's contents with it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.base.framwork.http.DataCallback;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.LabelModel;

import java.io.Serializable;
import java.util.Collection;

class LabelLoadCallback2 implements DataCallback {
    final PhotoTextActivity activity;

    LabelLoadCallback2(PhotoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Serializable result, int nextCursor, boolean cache, Object attacthToView) {
        LabelModel model = (LabelModel) result;
        // An empty list leaves both the stored entities and the adapter's current items unchanged;
        // a failed request changes nothing either.
        if (!CollectionUtils.isEmpty(model.getData())) {
            activity.labelEntities = model.getData();
            activity.labelAdapter.replaceAll((Collection) activity.labelEntities);

        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onFailure(Exception exception) {
    }

}
