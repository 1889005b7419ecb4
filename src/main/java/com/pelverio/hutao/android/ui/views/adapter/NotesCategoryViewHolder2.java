/*
 * Caches the cover, title, content, avatar, collection count and author name views of one note
 * card. They are resolved once when the holder is built, so NotesCategoryAdapter5 can bind without
 * lookups.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

/**
 * 两列显示
 */

public class NotesCategoryViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Its layout height is overwritten on every bind by the adapter, so the layout's own height
     * applies only before the first bind.
     */
    ImageView cover;
    TextView title;
    TextView content;
    CircleImageView avatar;
    TextView collectionCount;
    TextView authorName;

    public NotesCategoryViewHolder2(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(2131558747);
        title = (TextView) itemView.findViewById(2131558748);
        content = (TextView) itemView.findViewById(2131558749);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        collectionCount = (TextView) itemView.findViewById(R.id.count);
        authorName = (TextView) itemView.findViewById(R.id.name);
    }
}
