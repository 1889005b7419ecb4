/*
 * Receives the clicked row view and the DataEntity that MasterSearchAdapter2 bound to it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.MasterSearchModel;

public interface MasterSearchClickListener {
    void onItemClick(View view, MasterSearchModel.DataEntity entity);
}
