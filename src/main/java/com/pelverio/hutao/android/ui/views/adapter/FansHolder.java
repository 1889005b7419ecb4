/*
 * Caches the fan-count, name, level, avatar and follow-button views of one fans row, stored in the
 * row's tag for reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

class FansHolder {
    TextView fansView;
    TextView nameView;
    TextView levelView;

    CircleImageView avatar;
    Button followButton;
    final FansAdapter owner;

    FansHolder(FansAdapter owner) {
        this.owner = owner;
    }
}
