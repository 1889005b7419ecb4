/*
 * Caches the name text view of a country row for CountryAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class CountryViewHolder {
    final CountryAdapter owner;
    TextView nameView;

    CountryViewHolder(CountryAdapter owner) {
        this.owner = owner;
    }
}
