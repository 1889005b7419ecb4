/*
 * Callbacks that MasterAdapter's follow buttons invoke with the tapped entity, to follow it or to
 * unfollow it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.MasterModel.MasterEntity;

public interface MasterActionListener {
    public void follow(MasterEntity item);

    public void unfollow(MasterEntity item);
}
