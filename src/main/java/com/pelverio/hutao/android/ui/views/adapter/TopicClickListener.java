/*
 * Click handler for a topic thumbnail. Without a stored OAuth token it opens the login screen;
 * otherwise it opens the topic detail with the entity's article id, image url, thumbnail url and
 * title.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class TopicClickListener implements OnClickListener {

	final TopicAdapter adapter;

	final TopicModel.TopicEntity entity;

	TopicClickListener(TopicAdapter adapter, TopicModel.TopicEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// A null token and an empty token both count as logged out.
		if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() < 1)
			ActivityNavigator.openLogin(adapter.context);
		else

			ActivityNavigator.openTopicDetail(adapter.context, entity.getArticle_id(), entity.getImg_url(), entity.getThumb_img_url(), entity.getTitle());
	}

}
