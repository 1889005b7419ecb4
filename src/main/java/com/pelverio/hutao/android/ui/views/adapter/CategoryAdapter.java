/*
 * Binds each top-level category to a row holding a title and an embedded grid of its children, and
 * sends taps on the row or on a grid cell to the category detail list. Each row view is inflated
 * once and reused through a CategoryHolder kept in its tag. The type and keyword stored by
 * setFilter are read by the click listeners when the tap happens, not when the row is bound. A
 * later setFilter call therefore also affects rows already on screen.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseNewCategoryModels;

public class CategoryAdapter extends BaseListAdapter<BaseNewCategoryModels> {
    String type;
    String keyword;

    public CategoryAdapter(Context context) {
        super(context);
    }

    public void setFilter(String type, String keyword) {
        this.type = type;
        this.keyword = keyword;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseNewCategoryModels model = getItem(position);
        CategoryHolder holder;
        if (convertView == null) {
            holder = new CategoryHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.category_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.category_title);
            holder.grid = (GridView) convertView.findViewById(R.id.gridView);
            holder.root = convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }
        holder.root.setOnClickListener(new CategoryClickListener(this, model));
        holder.title.setText(model.getCategory_name() + " " + model.getEnglish_name());
        // A new child adapter is built on every bind, so a reused grid never keeps the previous
        // category's children.
        CategoryChildAdapter adapter = new CategoryChildAdapter(context);
        holder.grid.setAdapter(adapter);
        adapter.replaceAll(model.getChild());
        holder.grid.setOnItemClickListener(new ChildItemClickListener(this, model, adapter));
        return convertView;
    }
}
