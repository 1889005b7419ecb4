/*
 * Caches the check box, status icon, title, content, image, extra text, time and delete icon of
 * one message row. Only the check box is public.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class InsideLetterHolder {
    public CheckBox checkBox;
    ImageView statusIcon;
    TextView title;
    TextView content;
    ImageView image;
    TextView extra;
    TextView time;
    ImageView deleteIcon;


    final InsideLetterAdapter owner;

    public InsideLetterHolder(InsideLetterAdapter owner) {
        this.owner = owner;
    }
}
