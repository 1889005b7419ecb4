/*
 * Caches the icon, title, arrow, subtitle and count views of a note row that belongs to a
 * NotesCommentAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoteViewHolder {
    final NotesCommentAdapter owner;
    ImageView iconView;
    TextView titleView;
    ImageView arrowView;
    TextView subtitleView;
    TextView countView;

    NoteViewHolder(NotesCommentAdapter owner) {
        this.owner = owner;
    }
}
