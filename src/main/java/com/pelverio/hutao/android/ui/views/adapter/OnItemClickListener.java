/*
 * Callback for product taps from ProductRecyclerAdapter, given the tapped view and its product.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.BaseProdectModel;

public interface OnItemClickListener {

    void onItemClick(View view, BaseProdectModel product);
}
