/*
 * Caches the four views of an article row so ArticleListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleViewHolder {
    ImageView coverView;
    TextView titleView;
    TextView collectionView;
    TextView collectionView2;

    final ArticleListAdapter adapter;

    ArticleViewHolder(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

}
