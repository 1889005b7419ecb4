/*
 * Lists payment types by name, one per row, using a holder kept in the row's tag so reused rows
 * skip the view lookups.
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
import com.pelverio.hutao.model.PayMentModel;

public class PayMentAdapter extends BaseListAdapter<PayMentModel> {

    public PayMentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayMentViewHolder holder;
        if (convertView == null) {
            holder = new PayMentViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_ment_type_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.icon_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
            convertView.setTag(holder);
        } else {
            holder = (PayMentViewHolder) convertView.getTag();
        }
        // The icon view is hidden on every bind, so each row shows only the name text and the
        // image view is never filled.
        holder.imageView.setVisibility(View.GONE);
        // getName is called directly on the item, so each entry in the list must be non-null.
        holder.nameView.setText(getItem(position).getName());
        return convertView;
    }
}
