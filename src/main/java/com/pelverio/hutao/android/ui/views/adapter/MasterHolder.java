/*
 * Caches the views of a card row so MasterAdapter looks them up once per inflated view. itemView
 * is the child hidden on the card inflated for index 2, and leftBadge and rightBadge take the
 * images chosen by viewStyle.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

class MasterHolder {
    View itemView;
    ImageView rankIcon;
    CircleImageView avatar;
    TextView nameText;
    TextView levelText;
    TextView fansText;
    Button followButton;
    ImageView leftBadge, rightBadge;

    final MasterAdapter owner;

    MasterHolder(MasterAdapter owner) {
        this.owner = owner;
    }
}
