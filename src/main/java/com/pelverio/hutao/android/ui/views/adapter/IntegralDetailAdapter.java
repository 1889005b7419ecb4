/*
 * Renders points-history rows with date, description and point value, reusing views through an
 * IntegralDetailHolder kept in the row's tag. Inflation and lookups go through the base adapter's
 * inflater and findView.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.IntegralDetailModel.IntegralDetailEntity;

public class IntegralDetailAdapter extends BaseListAdapter<IntegralDetailEntity> {

    public IntegralDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralDetailHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shopping_person_body_score_commoditylist_item, null);
            holder = new IntegralDetailHolder(this);
            holder.datetime = (TextView) findView(convertView, R.id.scrore_date);
            holder.intro = (TextView) findView(convertView, R.id.body_detail_integral_describe_tv);
            holder.value = (TextView) findView(convertView, R.id.body_detail_integral_integral_tv);
            convertView.setTag(holder);
        } else {
            holder = (IntegralDetailHolder) convertView.getTag();
        }
        IntegralDetailEntity entity = getItem(position);
        holder.datetime.setText(entity.getDatetime());
        holder.intro.setText(entity.getIntro());
        // The value gets a fixed points suffix, so a value of 20 shows as 20积分.
        holder.value.setText(entity.getValue() + "积分");
        return convertView;
    }
}
