/*
 * Lists chosen city and date-range entries, each with a delete text that removes that entry. Rows
 * reuse a holder from the view tag. Every bind sets the city, the range text and a new
 * DeleteClickListener for the item the row now shows.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.QuickDeleteItem;

public class QuickDeleteAdapter extends BaseListAdapter<QuickDeleteItem> {

    public QuickDeleteAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuickDeleteViewHolder holder;
        if(convertView==null){
            holder = new QuickDeleteViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.quick_reservation_item2,null);
            holder.cityView = (TextView) convertView.findViewById(R.id.quick_reservation_item_city_view2);
            holder.dateView = (TextView)convertView.findViewById(R.id.quick_reservation_item_date_view2);
            holder.deleteView = (TextView)convertView.findViewById(R.id.quick_reservation_item_delete_view2);
            convertView.setTag(holder);
        }else{
            holder = (QuickDeleteViewHolder) convertView.getTag();
        }
        // data.get and getItem read the same position here; the listener is given the item itself,
        // not the index.
        QuickDeleteItem item = data.get(position);
        holder.cityView.setText(item.getCity());
        holder.dateView.setText(item.getData());
        holder.deleteView.setText("删除");
        // A new listener on each bind keeps a recycled row from deleting the item it showed
        // before.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this,getItem(position)));
        return convertView;
    }

}
