/*
 * Shows a list of image addresses, one per row, each loaded by Glide and center-cropped into the
 * row's image view. A new row is inflated and its image view stored in a holder set as the tag. A
 * reused row takes the holder back from the tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;

public class ImageAdapter extends BaseListAdapter<String> {

    public ImageAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if(convertView==null){
            holder = new ImageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.product_image_item,null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.product_image_view);
            convertView.setTag(holder);
        }else{
            holder= (ImageViewHolder) convertView.getTag();
        }
        // Glide clears any earlier request on a reused target, so a recycled row does not end up
        // showing the previous picture.
        Glide.with(context).load(getItem(position)).centerCrop().into(holder.imageView);
        return convertView;
    }
}
