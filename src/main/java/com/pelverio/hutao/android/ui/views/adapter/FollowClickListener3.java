/*
 * Click handler for the follow button of a card row at positions 0 to 2. It passes the captured
 * entity to the adapter's action listener, which must be set before a click.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterModel.MasterEntity;

class FollowClickListener3 implements View.OnClickListener {
    final MasterEntity item;
    final MasterAdapter adapter;

    FollowClickListener3(MasterAdapter adapter, MasterEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.follow(item);
    }
}
