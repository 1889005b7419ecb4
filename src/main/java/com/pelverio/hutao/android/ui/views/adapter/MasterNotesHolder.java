/*
 * Caches the avatar, name, level, follow button and three thumbnail slots of a notes row. They are
 * filled when MasterAdapter inflates the row and read back from the view tag on reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

class MasterNotesHolder {

    CircleImageView avatar;
    TextView nameText;
    TextView levelText;
    Button followButton;
    ImageView noteImage1, noteImage2, noteImage3;

    final MasterAdapter owner;

    MasterNotesHolder(MasterAdapter owner) {
        this.owner = owner;
    }
}
