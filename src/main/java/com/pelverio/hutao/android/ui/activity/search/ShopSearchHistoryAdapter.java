/*
 * Renders SearchActivity's shop search history, one plain text cell per saved shop keyword string.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;

public class ShopSearchHistoryAdapter extends BaseListAdapter<String> {
    final SearchActivity activity;

    public ShopSearchHistoryAdapter(SearchActivity searchActivity, Context context) {
        super(context);
        activity = searchActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid supplies one, and the text layout is inflated
        // only for a new cell.
        if (null == convertView) {

            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_pure_text, null);
        }

        // The text is set on every call because a reused cell still shows the keyword of its
        // previous position.
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        textView.setText(getItem(position));
        return convertView;
    }
}
