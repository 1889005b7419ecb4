/*
 * Click handler for the followed-state button of a notes row. It passes the captured entity to the
 * adapter's unfollow callback, so actionListener must already be set.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterModel.MasterEntity;

class UnfollowButtonListener implements View.OnClickListener {
    final MasterEntity item;
    final MasterAdapter adapter;

    UnfollowButtonListener(MasterAdapter adapter, MasterEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.unfollow(item);
    }
}
