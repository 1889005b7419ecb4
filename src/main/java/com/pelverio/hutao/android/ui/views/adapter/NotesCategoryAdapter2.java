/*
 * Binds NotesNotesModel.NotesCategoryEntity items to adapter_notes_category rows. A new row gets a
 * NotesCategoryViewHolder holding its two cover views, stored as the tag that recycled rows reuse;
 * each bind loads only the first cover through Glide.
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
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesNotesModel;

public class NotesCategoryAdapter2 extends BaseListAdapter<NotesNotesModel.NotesCategoryEntity> {

    public NotesCategoryAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotesCategoryViewHolder holder;
        if (convertView == null) {
            holder = new NotesCategoryViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_notes_category, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.icon2View = (ImageView) convertView.findViewById(R.id.iv_cover2);
            convertView.setTag(holder);
        } else {
            holder = (NotesCategoryViewHolder) convertView.getTag();
        }

        NotesNotesModel.NotesCategoryEntity item = getItem(position);

        // The cover URL is AppConfig's base URL plus img_url, with default_gif shown as
        // placeholder until the load finishes; into() on a recycled view takes over from any
        // earlier request on it.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg_url())
                .placeholder(R.drawable.default_gif).into(holder.iconView);

        return convertView;
    }

}
