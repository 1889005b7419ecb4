/*
 * Fills a category's grid with child cells, each showing a name and an icon. The icon falls back
 * to a bundled default when the child has no icon path. Cell views are cached in a
 * CategoryChildHolder tag.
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
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseChildrenModel;

public class CategoryChildAdapter extends BaseListAdapter<BaseChildrenModel> {

    public CategoryChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryChildHolder holder;
        if (convertView == null) {
            holder = new CategoryChildHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.category_child_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.child_category_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.child_category_icon);
            convertView.setTag(holder);
        } else {
            holder = (CategoryChildHolder) convertView.getTag();
        }
        BaseChildrenModel model = getItem(position);
        // An empty icon path loads the bundled default drawable. Any other path is appended to the
        // configured base URL, so an icon of a/b.png is requested at the base URL followed by
        // a/b.png.
        if (model.getIcon().equals("")) {
            Glide.with(context).load(R.drawable.default_icon).into(holder.icon);
        } else {
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + model.getIcon()).centerCrop().into(holder.icon);
        }
        holder.name.setText(model.getName());
        return convertView;
    }
}
