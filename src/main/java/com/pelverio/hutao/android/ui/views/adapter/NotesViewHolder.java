/*
 * Caches the picture, avatar, author, collection, content and tag-container views of one
 * NotesCategoryAdapter4 row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NotesViewHolder {

    ImageView picture;
    ImageView headPicture;
    TextView authorText;
    TextView collectionText;
    TextView contentText;
    LinearLayout tagLayout;
}
