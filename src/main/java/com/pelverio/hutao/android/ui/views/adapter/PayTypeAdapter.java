/*
 * Lists payment choices with an icon, a name and a checkbox whose tick mirrors each model's check
 * flag. Rows reuse a holder kept in the view tag. Any error during binding is logged and the row
 * is returned as it stands.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.PayTypeModel;

public class PayTypeAdapter extends BaseListAdapter<PayTypeModel> {

    public PayTypeAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayTypeViewHolder holder;
        if (convertView == null) {
            holder = new PayTypeViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_type_list_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ch_check);
            convertView.setTag(holder);
        } else {
            holder = (PayTypeViewHolder) convertView.getTag();
        }
        // If setting the icon throws, the later steps are skipped and the name and tick keep
        // whatever the reused row held.
        try {
            holder.iconView.setImageResource(getItem(position).getDrableRes());
            holder.nameView.setText(getItem(position).getName());
            // The checkbox only reflects the model; nothing here writes a tap back, so the owner
            // of the list must update the check flags and refresh.
            holder.checkBox.setChecked(getItem(position).isCheck());
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return convertView;
    }
}
