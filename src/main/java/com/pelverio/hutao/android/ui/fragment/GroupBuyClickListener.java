/*
 * Reloads the group buy fragment's products for its index, which is read at click time so later
 * index changes are used.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class GroupBuyClickListener implements View.OnClickListener {

    final GroupBuyFragment fragment;

    GroupBuyClickListener(GroupBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadProducts(fragment.index);
    }
}
