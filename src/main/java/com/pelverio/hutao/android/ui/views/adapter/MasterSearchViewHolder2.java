/*
 * Holds the avatar, name, notes-count and fans-count views of one search result row, looked up
 * once at construction so each bind skips findViewById.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

public class MasterSearchViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so MasterSearchAdapter2 in this package reads them directly.
     */
    CircleImageView avatar;
    TextView username;
    TextView noteCount;
    TextView fansCount;

    public MasterSearchViewHolder2(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        username = (TextView) itemView.findViewById(R.id.name);
        noteCount = (TextView) itemView.findViewById(R.id.notes_count);
        fansCount = (TextView) itemView.findViewById(R.id.fans_count);
    }
}
