/*
 * Shows plain strings in a list, one per row, in the content text view of the category row layout.
 * Each row reuses a StringViewHolder kept in its tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;

public class StringAdapter extends BaseListAdapter<String> {

    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder holder;
        if (convertView == null) {
            holder = new StringViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_category, null);

            holder.textView = (TextView) convertView.findViewById(R.id.content);

            convertView.setTag(holder);
        } else {
            holder = (StringViewHolder) convertView.getTag();
        }

        String item = getItem(position);

        // The string is shown as is, since toString on a String returns the same string.
        holder.textView.setText(item.toString());

        return convertView;
    }
}
