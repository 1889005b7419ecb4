/*
 * Binds special recommendation models to list rows that show a brand name, a description and an
 * image. The row is inflated, and its three views cached in a SpecialRecommendViewHolder tag, only
 * when no recycled view is offered. Every call then refills those views from the item at that
 * position.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.SpecialRecommandModel;

public class SpecialRecommendAdapter extends BaseListAdapter<SpecialRecommandModel> {

    public SpecialRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpecialRecommandModel specialRecommandModel = getItem(position);
        SpecialRecommendViewHolder holder = null;
        if (convertView == null) {
            holder = new SpecialRecommendViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.new_special_recommend_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.sr_image);
            holder.descView = (TextView) convertView.findViewById(R.id.sr_brand_des);
            holder.nameView = (TextView) convertView.findViewById(R.id.sr_brand_name);

            convertView.setTag(holder);
        } else {
            holder = (SpecialRecommendViewHolder) convertView.getTag();
        }

        holder.descView.setText(specialRecommandModel.getDescription());
        holder.nameView.setText(specialRecommandModel.getName());
       // Glide loads the item's content field as the image source, center-cropped; the item is
       // looked up again here and is the same model read above.
       Glide.with(context).load(getItem(position).getContent()).centerCrop().into(holder.imageView);

        return convertView;
    }
}
