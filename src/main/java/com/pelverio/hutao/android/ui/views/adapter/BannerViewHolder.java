/*
 * Caches a banner row's pager and index label so BannerAdapter and its page listener can reach
 * them.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class BannerViewHolder {
    final BannerAdapter owner;
    ViewPager pager;
    TextView indexView;

    BannerViewHolder(BannerAdapter owner) {
        this.owner = owner;
    }
}
