/*
 * Click handler that opens the notes detail screen for one article id, using the context of the
 * LabelMasterAdapter2 that created it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ArticleClickListener3 implements OnClickListener {

	final LabelMasterAdapter2 adapter;

	private String articleId;

	public ArticleClickListener3(LabelMasterAdapter2 adapter, String articleId) {
		this.adapter = adapter;
		this.articleId = articleId;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openNotesDetail(adapter.context, articleId);
	}

}
