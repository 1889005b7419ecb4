/*
 * Caches the child views of one comment row so CommentAdapter2 can rebind a recycled row without
 * searching the view tree again.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评论ViewHolder
 */
class CommentViewHolder {
    final CommentAdapter2 adapter;
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    ImageView moreButton;

    CommentViewHolder(CommentAdapter2 adapter) {
        this.adapter = adapter;
    }
}
