/*
 * Click handler for a public note image. It keeps the adapter and entity bound at creation and
 * opens the notes detail for the entity's article id, using the adapter's context.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverio.hutao.model.NotesPublicModel.NotesEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class NotesPublicClickListener implements OnClickListener {

	final NotesPublicAdapter adapter;

	final NotesEntity entity;

	NotesPublicClickListener(NotesPublicAdapter adapter, NotesEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openNotesDetail(adapter.context, entity.getArticle_id());
	}
}
