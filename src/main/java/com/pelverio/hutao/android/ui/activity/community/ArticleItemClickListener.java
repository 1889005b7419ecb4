/*
 * Opens an article detail screen for a tapped list row, passing the title and content of the
 * ArticleListModel at that position.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.ArticleListModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    private final ArticleListActivity activity;

    ArticleItemClickListener(ArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item is read from the activity's listView adapter, not from the parent argument, so
        // position must index that adapter.
        ArticleListModel articleListModel = (ArticleListModel) activity.listView.getAdapter().getItem(position);
        ActivityNavigator.openArticleDetailWithContent(activity, articleListModel.getTitle(), articleListModel.getContent());
    }
}
