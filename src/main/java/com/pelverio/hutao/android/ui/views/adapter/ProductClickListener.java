/*
 * Shows the position it was created with as a toast, for example "3" for the fourth row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.base.platform.util.ToastUtils;

class ProductClickListener implements View.OnClickListener {

    int position;

    public ProductClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.show2("" + position);
    }
}
