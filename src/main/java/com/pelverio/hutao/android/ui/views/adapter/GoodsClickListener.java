/*
 * Click handler shared by both goods row buttons. It shows the captured zero-based row position as
 * a toast, for example "3" for the fourth row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.base.platform.util.ToastUtils;

class GoodsClickListener implements View.OnClickListener {
    final GoodsAdapter owner;
    int position;

    public GoodsClickListener(GoodsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show2(position+"");

    }
}
