/*
 * Feeds note cards into a RecyclerView through LoadMoreAdapter's create and bind hooks. Each cover
 * is sized from a fixed column width and the entity's proportion, so cards keep their aspect
 * ratio. The column width is computed once from the screen width in the constructor. bindItem tags
 * each row with its entity, and the adapter, registered as every row's click listener, hands that
 * entity to the NotesCategoryClickListener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.utiils.android.DimenUtils;
import com.pelverio.hutao.utiils.android.ScreenUtil;

public class NotesCategoryAdapter5 extends LoadMoreAdapter implements View.OnClickListener {

    private Context context;
    private NotesCategoryClickListener listener;
    private int itemWidth;

    /**
     * Each column is half of the screen width minus 20dp of total spacing; e.g. a 1080px screen
     * where 20dp is 60px gives (1080-60)/2 = 510px.
     */
    public NotesCategoryAdapter5(Context context) {
        this.context = context;
        // spacing
        itemWidth = (ScreenUtil.getScreenWidth(context) - DimenUtils.dpToPx(context, 20.0f)) / 2;
    }

    public NotesCategoryViewHolder2 inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_course2, parent, false);
        NotesCategoryViewHolder2 holder = new NotesCategoryViewHolder2(view);
        view.setOnClickListener(this);
        return holder;
    }

    public void setListener(NotesCategoryClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(NotesCategoryViewHolder2 holder, int position) {
        try {
            NotesCategoryModel.NotesCategoryEntity entity = (NotesCategoryModel.NotesCategoryEntity) getItem(position);
            // Height is column width times proportion, truncated to int; e.g. 510 × 1.5 = 765px.
            // It is applied to the layout params before the image loads, so the slot already has
            // its final size.
            int height = (int) (itemWidth * entity.getProportion());
            ViewGroup.LayoutParams lp = holder.cover.getLayoutParams();
            lp.height = height;
            holder.cover.setLayoutParams(lp);
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl()+entity.getImg_url()).placeholder(R.mipmap.white_tab_notes_small).into(holder.cover);
            holder.title.setText(entity.getTitle());
            holder.content.setText(entity.getContent());
            holder.collectionCount.setText(entity.getCollection_quantity());
            NotesCategoryModel.AuthorEntity authorEntity = entity.getAuthor();
            // Without an author, the avatar and name are left untouched, so a recycled row keeps
            // the previous card's author values.
            if(authorEntity != null) {
                Glide.with(context).load(AppConfig.getInstance().getBaseUrl()+authorEntity.getHead_ico()).placeholder(R.mipmap.tab_h2).into(holder.avatar);
                // A null or empty username displays as an empty string.
                holder.authorName.setText(TextUtils.isEmpty(authorEntity.getUsername()) ? "" : authorEntity.getUsername());
            }
            holder.itemView.setTag(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((NotesCategoryViewHolder2) viewHolder, position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The entity is read from the tag set in bindItem, and is null for a card never bound
            // successfully.
            NotesCategoryModel.NotesCategoryEntity entity = (NotesCategoryModel.NotesCategoryEntity) v.getTag();
            listener.onItemClick(v, entity);
        }
    }
}
