/*
 * Caches the avatar, image, title, container layout and root view of one row built by
 * ProfileAdapter, plus a reference to that adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

class MixedItemHolder {
    CircleImageView avatar;
    ImageView image;
    TextView title;
    LinearLayout container;
    View root;
    final ProfileAdapter owner;

    MixedItemHolder(ProfileAdapter owner) {
        this.owner = owner;
    }
}
