/*
 * Caches the views of a LabelMasterAdapter row: avatar, name, VIP label, follow button, three
 * article thumbnails and the fan and follow counts, kept as the row tag for reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class LabelMasterViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView vipView;
    Button followButton;

    ImageView article1View;
    ImageView article2View;
    ImageView article3View;

    TextView fansCountView;
    TextView followCountView;

    final LabelMasterAdapter adapter;

    LabelMasterViewHolder(LabelMasterAdapter adapter) {
        this.adapter = adapter;
    }

}
