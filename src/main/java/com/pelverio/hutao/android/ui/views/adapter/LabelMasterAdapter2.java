/*
 * Binds label master entities to item_label_master rows, each showing the image of the entity's
 * first article. A new row inflates the layout and caches the image in a LabelMasterHolder tag.
 * When an article exists, its image loads from the base URL plus its img_url, with a placeholder,
 * and a click opens that article through ArticleClickListener3.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity.articleEntity;

import java.util.List;

public class LabelMasterAdapter2 extends BaseListAdapter<LabelMasterEntity> {

	public LabelMasterAdapter2(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelMasterHolder holder;
		if (convertView == null) {
			holder = new LabelMasterHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_label_master, null);
			holder.image = (ImageView) convertView.findViewById(R.id.label_master_image);
			convertView.setTag(holder);
		} else {
			holder = (LabelMasterHolder) convertView.getTag();
		}

		LabelMasterEntity item = getItem(position);
		List<articleEntity> articles = item.getArticle_list();
		// With no articles the row shows no image and has no click listener.
		if (!CollectionUtils.isEmpty(articles)) {
			// only the first article is shown
			articleEntity article = articles.get(0);
			Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + article.getImg_url()).placeholder(R.drawable.placeholder_image).into(holder.image);
			holder.image.setOnClickListener(new ArticleClickListener3(this, article.getId()));
		} else {
			// Loading null and clearing the listener resets a recycled row, so it does not keep
			// the image or click target of an earlier entity.
			Glide.with(context).load((String) null).into(holder.image);
			holder.image.setOnClickListener(null);
		}

		return convertView;
	}

}
