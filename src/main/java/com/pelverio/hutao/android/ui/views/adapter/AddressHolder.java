/*
 * Caches the text views of one address row, so AddressAdapter looks them up once per inflated view
 * and not on every bind.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class AddressHolder {
    TextView consigneeText;
    TextView defaultBadge;
    TextView mobileText;
    TextView addressText;

    final AddressAdapter owner;

    AddressHolder(AddressAdapter owner) {
        this.owner = owner;
    }
}
