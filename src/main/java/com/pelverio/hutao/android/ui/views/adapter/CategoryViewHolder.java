/*
 * RecyclerView holder for a notes category item that looks up the image, title and description
 * views once, when the item view is created, so NotesCategoryAdapter can bind them later.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    TextView titleView;
    TextView descView;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.category_image);
        titleView = (TextView) itemView.findViewById(R.id.title);
        descView = (TextView) itemView.findViewById(R.id.desc);
    }
}
