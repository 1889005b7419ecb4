/*
 * Turns each address model into one list row. The first time a row view is used, its layout is
 * inflated and its four text views are cached in an AddressHolder kept as the view's tag; when the
 * view is reused, that holder is read back. The fields are then filled from the item at that
 * position on every call, so a reused row never shows text from its previous item.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.AdressModel;

/**
 * 收货地址
 */
public class AddressAdapter extends BaseListAdapter<AdressModel> {


    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressHolder holder = null;
        if (convertView == null) {
            holder = new AddressHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.single_item_address, null);
            holder.defaultBadge = (TextView) convertView.findViewById(R.id.text_default);
            holder.consigneeText = (TextView) convertView.findViewById(R.id.text_name);
            holder.mobileText = (TextView) convertView.findViewById(R.id.text_phone);
            holder.addressText = (TextView) convertView.findViewById(R.id.text_address);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }

        AdressModel address = getItem(position);
        // GONE rather than INVISIBLE, so a row whose address is not the default takes no space for
        // the badge.
        holder.defaultBadge.setVisibility(address.isDefault() ? View.VISIBLE : View.GONE);
        holder.consigneeText.setText(address.getConsignee());
        holder.mobileText.setText(address.getMobile());
        // The four parts are joined with no separator, so "A", "B", "C", "D" shows as "ABCD". A
        // null part appears as the text "null" by Java string concatenation.
        holder.addressText.setText(address.getProvince()+address.getCity()+address.getArea()+address.getStreet());
        return convertView;
    }
}
