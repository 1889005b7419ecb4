/*
 * Holds the progress wheel and status text found by id in the footer row; LoadMoreAdapter sets
 * both on bind from its loading flag.
 */
package com.pelverio.hutao.android.design;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressWheel progressWheel;
    public final TextView statusText;

    public LoadingViewHolder(View itemView) {
        super(itemView);

        progressWheel = (ProgressWheel) itemView.findViewById(R.id.pb_progress);
        statusText = (TextView) itemView.findViewById(R.id.tv_status);
    }
}
