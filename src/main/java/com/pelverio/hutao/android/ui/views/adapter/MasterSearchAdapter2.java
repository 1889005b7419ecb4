/*
 * Shows search results with avatar, username, note count and fan count in a RecyclerView through
 * LoadMoreAdapter's create and bind hooks, each row a MasterSearchViewHolder2. The adapter itself
 * is the click listener of every row view. bindItem stores the row's DataEntity in the view tag,
 * so onClick can hand that entity to the registered MasterSearchClickListener.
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
import com.pelverio.hutao.model.MasterSearchModel;

public class MasterSearchAdapter2 extends LoadMoreAdapter implements View.OnClickListener {

    private Context context;
    private MasterSearchClickListener listener;


    public MasterSearchAdapter2(Context context) {
        this.context = context;

    }

    /**
     * The listener is attached at creation, not at bind time, so a recycled view keeps a single
     * listener and the entity is resolved from the tag when the click happens.
     */
    public MasterSearchViewHolder2 inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_master_list_item, parent, false);
        MasterSearchViewHolder2 holder = new MasterSearchViewHolder2(view);
        view.setOnClickListener(this);
        return holder;
    }

    public void setListener(MasterSearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception while binding, such as a failed cast, is printed and swallowed, and the row
     * keeps its previous contents and tag.
     */
    public void bindItem(MasterSearchViewHolder2 holder, int position) {
        try {
            MasterSearchModel.DataEntity entity = (MasterSearchModel.DataEntity) getItem(position);

            // The avatar path is appended to the configured base URL, and the placeholder shows
            // until the image arrives.
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + entity.getHead_ico()).placeholder(R.mipmap.white_tab_notes_small).into(holder.avatar);
            holder.username.setText(entity.getUsername());
            // Counts get a label prefix, e.g. 12 notes shows 笔记·12.
            holder.noteCount.setText("笔记·" + entity.getNote_quantity());
            holder.fansCount.setText("粉丝·" + entity.getFans_number());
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
        bindItem((MasterSearchViewHolder2) viewHolder, position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The entity comes from the tag set in bindItem; a row that was never bound
            // successfully passes null.
            MasterSearchModel.DataEntity entity = (MasterSearchModel.DataEntity) v.getTag();
            listener.onItemClick(v, entity);
        }
    }
}
