/*
 * Opens the order detail screen for the tapped row of the order list, passing its order id and
 * refund value.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class OrderItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final MyOrderFragment fragment;

    OrderItemClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the fragment's orderAdapter, whose items are cast to
        // BaseOrderModel.
        BaseOrderModel model = (BaseOrderModel) fragment.orderAdapter.getItem(position);
        ActivityNavigator.openOrderDetail(fragment.getActivity(), model.getOrderId(), model.getRefundment());
    }
}
