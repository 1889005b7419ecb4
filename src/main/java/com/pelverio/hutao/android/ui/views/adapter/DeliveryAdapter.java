/*
 * Binds delivery models to list rows that show each delivery option's name. Rows are inflated, and
 * their icon and name views cached in a DeliveryViewHolder tag, only when no recycled view is
 * offered.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.DeliveryModel;

public class DeliveryAdapter extends BaseListAdapter<DeliveryModel> {

    public DeliveryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeliveryViewHolder holder;

        if (convertView == null) {

            holder = new DeliveryViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery, null);

            holder.iconView = (ImageView) convertView.findViewById(R.id.delivery_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.delivery_text);

            convertView.setTag(holder);
        } else {

            holder = (DeliveryViewHolder) convertView.getTag();
        }

        // The icon is hidden on every bind, for new and recycled rows alike, so no row shows it;
        // only the name comes from the model.
        holder.iconView.setVisibility(View.GONE);

        DeliveryModel delivery = getItem(position);

        holder.nameView.setText(delivery.getName());

        return convertView;
    }
}
