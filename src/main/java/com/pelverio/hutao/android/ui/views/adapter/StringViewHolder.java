/*
 * Caches the single text view of one StringAdapter row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class StringViewHolder {
    TextView textView;
}
