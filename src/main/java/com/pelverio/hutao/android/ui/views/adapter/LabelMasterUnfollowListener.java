/*
 * Unfollow-button handler for a LabelMasterAdapter row whose is_follow is nonzero: on click it
 * passes the entity captured at bind time to onUnfollow of the adapter's listener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;

class LabelMasterUnfollowListener implements View.OnClickListener {

    final LabelMasterAdapter adapter;
    final LabelMasterEntity entity;

    LabelMasterUnfollowListener(LabelMasterAdapter adapter, LabelMasterEntity item) {
        this.adapter = adapter;
        this.entity = item;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onUnfollow(entity);
    }
}
