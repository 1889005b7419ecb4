/*
 * Receives follow and unfollow clicks from LabelMasterAdapter rows, with the entity the row was
 * bound to.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;

public interface LabelMasterActionListener {

    void onFollow(LabelMasterEntity entity);

    void onUnfollow(LabelMasterEntity entity);
}
