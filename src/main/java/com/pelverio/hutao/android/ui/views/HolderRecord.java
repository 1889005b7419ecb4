package com.pelverio.hutao.android.ui.views;

import android.support.v7.widget.RecyclerView;

/**
 * Pairs a view holder with a position and three further offsets.
 */
class HolderRecord {
    public RecyclerView.ViewHolder holder;
    public int position;
    public int left;
    public int top;
    public int right;
    /**
     * Stores the arguments as given; position and the three offsets are not range checked.
     */
    HolderRecord(RecyclerView.ViewHolder holder, int position, int left, int top, int right) {
        this.holder = holder;
        this.position = position;
        this.left = left;
        this.top = top;
        this.right = right;
    }
}
