/*
 * Opens the article detail screen using the title and content already held in the bound article
 * entity, so no lookup by id is made. Each instance is tied to the one article given when it is
 * built.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.model.TopicArticleModel.LajzyEntity.ArticleEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class DailyTopicArticleClickListener implements View.OnClickListener {

    final DailyTopicFragment fragment;
    final ArticleEntity article;

    DailyTopicArticleClickListener(DailyTopicFragment fragment, ArticleEntity article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArticleDetailWithContent(fragment.getActivity(), article.getTitle(), article.getContent());
    }

}
