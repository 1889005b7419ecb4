/*
 * Click handler for the follow button of a notes row. It forwards the stored entity to the
 * adapter's action listener, which must be set through setActionListener before any click.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterModel.MasterEntity;

class FollowButtonListener implements View.OnClickListener {
    final MasterEntity item;
    final MasterAdapter adapter;

    FollowButtonListener(MasterAdapter adapter, MasterEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.follow(item);
    }
}
