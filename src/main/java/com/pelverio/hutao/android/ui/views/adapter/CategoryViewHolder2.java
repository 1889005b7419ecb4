/*
 * Holds the child views of one category row so the adapter can rebind a recycled row without
 * looking them up again. checkBox is public, so code outside the package can reach it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类笔记ViewHolder
 */
public class CategoryViewHolder2 {
    final CategoryNotesAdapter adapter;
    public CheckBox checkBox;
    TextView titleView;
    TextView subtitleView;
    TextView summaryView;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;

    public CategoryViewHolder2(CategoryNotesAdapter adapter) {
        this.adapter = adapter;
    }
}
