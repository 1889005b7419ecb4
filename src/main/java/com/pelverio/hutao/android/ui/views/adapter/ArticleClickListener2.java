/*
 * Click handler for a notes image slot. It opens the notes detail screen for the stored article
 * id, using the owning adapter's context.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ArticleClickListener2 implements View.OnClickListener {
    final MasterAdapter adapter;
    private String articleId;

    public ArticleClickListener2(MasterAdapter adapter, String articleId) {
        this.adapter = adapter;
        this.articleId = articleId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openNotesDetail(adapter.context, articleId);
    }
}
