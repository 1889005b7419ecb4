/*
 * Opens the notes detail screen for the article id captured at bind time, through
 * ActivityNavigator with the LabelMasterAdapter's context, when a thumbnail in its row is clicked.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ArticleClickListener implements View.OnClickListener{

    private String articleId;
    final LabelMasterAdapter adapter;

    public ArticleClickListener(LabelMasterAdapter adapter, String articleId) {
        this.adapter = adapter;
        this.articleId = articleId;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openNotesDetail(adapter.context, articleId);
    }
}
