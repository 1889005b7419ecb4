/*
 * Caches the views of one notes row, including its checkbox, so CheckableNotesAdapter looks them
 * up once per inflated row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CheckableNotesViewHolder {

    CheckBox checkBox;
    ImageView pictureView;
    ImageView headPicture;
    TextView authorText;
    TextView collectionText;
    TextView contentText;
    LinearLayout tagLayout;
}
