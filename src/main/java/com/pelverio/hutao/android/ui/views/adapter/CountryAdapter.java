/*
 * Binds country models to list rows that show each country's name. A row is inflated, and its name
 * view cached in a CountryViewHolder tag, only when no recycled view is offered. Every call then
 * logs the name at error level through Logger and writes it into the cached view, overwriting what
 * a recycled row showed.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CountryModels;

/**
 * 国家级别的适配器
 */
public class CountryAdapter extends BaseListAdapter<CountryModels> {

    public CountryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CountryViewHolder holder;

        if (convertView == null) {
            holder = new CountryViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_name, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.country_text);

            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }

        CountryModels country = getItem(position);

        Logger.logError("country"+country.getCountry_name());
        holder.nameView.setText(country.getCountry_name());

        return convertView;
    }
}
