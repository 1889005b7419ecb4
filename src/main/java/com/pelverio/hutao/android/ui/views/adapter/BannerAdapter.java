/*
 * Supplies list rows that each hold a banner pager and a page index label. On every getView call,
 * for a new or recycled row, the row's pager gets a fresh BannerPageChangeListener and a new
 * BannerPagerAdapter, and the label is reset to the first of five pages; the listener then keeps
 * the label in step as pages change.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

public class BannerAdapter extends BaseListAdapter<BaseModel> {

    /**
     * Holds only the pager adapter made by the latest getView call; each call replaces it.
     */
    private BannerPagerAdapter pagerAdapter;

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BannerViewHolder holder = null;
        if (convertView == null) {
            holder = new BannerViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, null);
            holder.pager = (ViewPager) findView(convertView, R.id.banner_view_pager);
            holder.indexView = (TextView) findView(convertView, R.id.banner_index_text);

            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        holder.pager.setOnPageChangeListener(new BannerPageChangeListener(this,holder));
        pagerAdapter = new BannerPagerAdapter(null, context);
        holder.pager.setAdapter(pagerAdapter);
        holder.indexView.setText("1/5");

        return convertView;
    }
}
