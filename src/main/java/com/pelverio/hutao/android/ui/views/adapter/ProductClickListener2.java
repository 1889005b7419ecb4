/*
 * Receives the clicked row view and the BaseProdectModel that ProductAdapter4 stored in its tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.BaseProdectModel;

public interface ProductClickListener2 {
    void onItemClick(View view, BaseProdectModel product);
}
