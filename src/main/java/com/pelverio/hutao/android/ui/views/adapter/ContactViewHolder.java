/*
 * Caches the photo, name and action button of a contact row, stored as the row's tag by
 * ContactAdapter for reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    ImageView photoView;
    TextView nameView;
    Button actionButton;

    final ContactAdapter adapter;

    ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }

}
