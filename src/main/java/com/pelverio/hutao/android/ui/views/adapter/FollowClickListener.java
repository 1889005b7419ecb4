/*
 * Forwards a tap on a not-yet-followed entry's button to the owning FansAdapter's listener as
 * onFollow. It passes the entry captured when the row was bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.FansAndFollowModel.FansAndFollowEntity;

class FollowClickListener implements View.OnClickListener {
    final FansAndFollowEntity entity;
    final FansAdapter owner;

    FollowClickListener(FansAdapter owner, FansAndFollowEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onFollow(entity);
    }
}
