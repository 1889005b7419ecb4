/*
 * Binds topic entities to topic_item rows: a thumbnail that opens the topic through
 * TopicClickListener, and a goods GridView laid out as a single row. Each bind builds a new
 * TopicGoodsAdapter for the grid and a GoodsGridClickListener that opens the product detail for a
 * clicked goods item. The grid's width and column count are set from how many goods are shown,
 * capped at nine, with each column 120 dp wide.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.model.TopicModel.TopicEntity;
import com.pelverio.hutao.utiils.android.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseListAdapter<TopicEntity> {

	public TopicAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.topic_item, null);
			holder = new TopicHolder(this);
			holder.thumb = (ImageView) convertView.findViewById(R.id.topic_imageview);

			holder.goodsGrid = (GridView) convertView.findViewById(R.id.topic_gridview);
			convertView.setTag(holder);
		} else {
			holder = (TopicHolder) convertView.getTag();
		}
		final TopicEntity item = getItem(position);

		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getThumb_img_url()).placeholder(R.drawable.placeholder_image).into(holder.thumb);

		holder.thumb.setOnClickListener(new TopicClickListener(this, item));

		// A new inner adapter on each bind means a recycled row starts with an empty grid. When
		// the goods list is empty, the grid stays empty but keeps its former width and column
		// count.
		TopicGoodsAdapter adapter = new TopicGoodsAdapter(context);
		holder.goodsGrid.setAdapter(adapter);
		holder.goodsGrid.setOnItemClickListener(new GoodsGridClickListener(this));
		List<TopicModel.GoodsEntity> goodsList = item.getGoods_list();
		if (!CollectionUtils.isEmpty(goodsList)) {
			// show at most nine goods in one row
			if (goodsList.size() > 9) {
				List<TopicModel.GoodsEntity> g = new ArrayList<TopicModel.GoodsEntity>();
				for (int i = 0; i < 9; i++) {
					g.add(goodsList.get(i));
				}
				ViewGroup.LayoutParams params = holder.goodsGrid.getLayoutParams();
				// The width is the column count times 120 dp; for example, 12 goods are cut to 9,
				// which gives 9 × 120 dp = 1080 dp.
				params.width = g.size() * DimenUtils.dpToPx(context, 120);
				holder.goodsGrid.setLayoutParams(params);
				holder.goodsGrid.setNumColumns(g.size());
				adapter.replaceAll(g);
			} else {
				ViewGroup.LayoutParams params = holder.goodsGrid.getLayoutParams();
				params.width = goodsList.size() * DimenUtils.dpToPx(context, 120);
				holder.goodsGrid.setLayoutParams(params);
				holder.goodsGrid.setNumColumns(goodsList.size());
				adapter.replaceAll(goodsList);
			}
		}

		return convertView;
	}

}
