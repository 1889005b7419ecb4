/*
 * Binds ArticleListModel items to adapter_article_list rows for a list view. A new row is inflated
 * once, its four views are cached in an ArticleViewHolder stored as the row's tag, and recycled
 * rows reuse that holder. Each bind then sets the cover image through Glide, the title and the
 * collection quantity.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.ArticleListModel;

public class ArticleListAdapter extends BaseListAdapter<ArticleListModel> {

    public ArticleListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the row's tag must be
        // the ArticleViewHolder set in this branch, or the cast fails.
        if(convertView == null) {
            holder = new ArticleViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_article_list, null);
            holder.coverView = (ImageView) findView(convertView, R.id.iv_cover);
            holder.titleView = (TextView) findView(convertView, R.id.tv_article_title);
            holder.collectionView = (TextView) findView(convertView, R.id.tv_collection);
            holder.collectionView2 = (TextView) findView(convertView, R.id.tv_collection2);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // Every view is written on each bind, so a recycled row shows only the current item's
        // data.
        ArticleListModel item = getItem(position);

        // The cover path is relative to AppConfig's base URL. Here default_gif is passed to error()
        // rather than placeholder().
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg_url())
                .error(R.drawable.default_gif).into(holder.coverView);
        holder.titleView.setText(item.getTitle());
        // Both collection views get the same value from getCollection_quantity.
        holder.collectionView.setText(item.getCollection_quantity());
        holder.collectionView2.setText(item.getCollection_quantity());

        return convertView;
    }
}
