/*
 * Binds balance detail entries to list rows, each showing the entry's note, time and amount in
 * three text views. getView inflates a row only when the list offers no recycled view, and caches
 * the three views in a ThreeTextHolder stored as the row's tag so later binds skip the lookups.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BalanceDetailModel.BalanceDetailEntity;

/**
 * 适配器
 */
public class BalanceDetailAdapter extends BaseListAdapter<BalanceDetailEntity> {

    public BalanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThreeTextHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance_detail_view, null);
            holder = new ThreeTextHolder(this);
            holder.first = (TextView) convertView.findViewById(R.id.first);
            holder.second = (TextView) convertView.findViewById(R.id.second);
            holder.third = (TextView) convertView.findViewById(R.id.third);
            convertView.setTag(holder);
        } else {
            holder = (ThreeTextHolder) convertView.getTag();
        }
        // The cached text views are refilled on every call, so a recycled row never keeps the
        // previous entry's values.
        BalanceDetailEntity detailEntity =  getItem(position);
        holder.first.setText(detailEntity.getNote());
        holder.second.setText(detailEntity.getTime());
        holder.third.setText(detailEntity.getAmount());
        return convertView;
    }
}
