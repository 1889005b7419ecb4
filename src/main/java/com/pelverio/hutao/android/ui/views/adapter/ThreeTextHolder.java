/*
 * Caches three text views of one row built by BalanceDetailAdapter, plus a reference to that
 * adapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.TextView;

class ThreeTextHolder {
    TextView first;
    TextView second;
    TextView third;
    final BalanceDetailAdapter owner;

    ThreeTextHolder(BalanceDetailAdapter owner) {
        this.owner = owner;
    }
}
