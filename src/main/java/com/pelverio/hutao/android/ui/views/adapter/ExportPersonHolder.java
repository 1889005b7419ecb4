/*
 * Caches the avatar, title, subtitle and icon views of one export-person row together with the
 * adapter that created it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExportPersonHolder {
    ImageView avatar;
    TextView title;
    TextView subtitle;
    ImageView icon;

    final ExportPersonAdapter owner;

    ExportPersonHolder(ExportPersonAdapter owner) {
        this.owner = owner;
    }
}
