/*
 * Click handler for the followed-state button of a card row at positions 0 to 2. It hands the
 * captured entity to the adapter's unfollow callback, which must be set before a click.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterModel.MasterEntity;

class UnfollowClickListener3 implements View.OnClickListener {
    final MasterEntity item;
    final MasterAdapter adapter;

    UnfollowClickListener3(MasterAdapter adapter, MasterEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.unfollow(item);
    }
}
