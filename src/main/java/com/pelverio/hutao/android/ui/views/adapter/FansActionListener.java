/*
 * Receives follow and unfollow taps from FansAdapter rows, each with the entry whose button was
 * tapped.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.FansAndFollowModel.FansAndFollowEntity;

public interface FansActionListener {
    public void onFollow(FansAndFollowEntity fansEntity);

    public void onUnfollow(FansAndFollowEntity fansEntity);
}
