package com.pelverio.hutao.android.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 配送方式选择项点击监听器: the picked model goes back under "model". */
class DeliveryItemClickListener implements AdapterView.OnItemClickListener {
    final DeliverySelectActivity activity;

    DeliveryItemClickListener(DeliverySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("model", activity.deliveryAdapter.getItem(position));
        activity.setResult(-1, intent);
        activity.finish();
    }
}
