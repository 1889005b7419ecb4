/*
 * Holds the status text view found by id in the header row; LoadMoreAdapter fills it with a
 * loading message on bind.
 */
package com.pelverio.hutao.android.design;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class TipViewHolder extends RecyclerView.ViewHolder {
    public final TextView loadingText;

    public TipViewHolder(View itemView) {
        super(itemView);

        loadingText = (TextView) itemView.findViewById(R.id.tv_status);
    }
}
