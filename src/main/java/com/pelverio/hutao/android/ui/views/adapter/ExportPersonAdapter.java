/*
 * Renders rows of the export-person list, inflating the item layout only when no recycled view is
 * supplied. The avatar, title, subtitle and icon views are kept in an ExportPersonHolder stored in
 * the row's tag.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ExportPersonModel;

public class ExportPersonAdapter extends BaseListAdapter<ExportPersonModel> {

    public ExportPersonAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExportPersonHolder holder;
        if (convertView == null) {
            holder = new ExportPersonHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.export_person_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.icon=(ImageView)findView(convertView,R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ExportPersonHolder) convertView.getTag();
        }
        // Every row loads the same fixed remote image into the icon, center-cropped. Glide caches
        // both the source and the transformed result on disk, so later rows reuse the stored file.
        Glide.with(context).load("http://d.3987.com/fengj_141112/010.jpg").centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
        return convertView;
    }
}
