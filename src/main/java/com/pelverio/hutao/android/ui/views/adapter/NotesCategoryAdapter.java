/*
 * Feeds notes category items into a RecyclerView through LoadMoreAdapter's item hooks, which hand
 * off to createHolder and bindHolder. Binding loads the category image with Glide from the app's
 * base URL plus the item's image path, sets the title, and stores the entity as the item view's
 * tag. This adapter serves as the single click listener for every item view; it reads that tag and
 * reports the entity to the registered OnCategoryClickListener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesNotesModel;

public class NotesCategoryAdapter extends LoadMoreAdapter implements View.OnClickListener {

    private OnCategoryClickListener listener;
    private Context context;

    public NotesCategoryAdapter(Context context) {
        this.context = context;
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);

        // The adapter itself listens for clicks on each item view, so onClick depends on
        // bindHolder having set the view's tag.
        view.setOnClickListener(this);

        return holder;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(CategoryViewHolder holder, int position) {
        // Any exception while binding, such as an item that is not a category entity, is printed
        // and swallowed, and the rest of the holder keeps its earlier content.
        try {
            NotesNotesModel.NotesCategoryEntity entity = (NotesNotesModel.NotesCategoryEntity) getItem(position);

            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + entity.getImg_url()).placeholder(R.drawable.default_image).into(holder.imageView);
            holder.titleView.setText(entity.getTitle());
            holder.itemView.setTag(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (null != listener) {
            listener.onCategoryClick(v, (NotesNotesModel.NotesCategoryEntity) v.getTag());
        }
    }
}
