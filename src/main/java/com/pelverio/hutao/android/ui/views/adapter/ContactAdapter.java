package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.Contact;

/**
 * Shows contacts with a name, photo and one action button. The contact flag decides how the photo
 * is filled and what the button does.
 */
public class ContactAdapter extends BaseListAdapter<Contact> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
            viewHolder = new ContactViewHolder(this);
            viewHolder.photoView = (ImageView) findView(convertView, R.id.iv_avator);
            viewHolder.nameView = (TextView) findView(convertView, R.id.tv_name);
            viewHolder.actionButton = (Button) findView(convertView, R.id.btn_action);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactViewHolder)convertView.getTag();
        }

        Contact item = getItem(position);
        viewHolder.nameView.setText(item.getContactName());
        // Flag 0 uses the contact's bitmap and the button sends an SMS invite. Flag 1 loads
        // getContactImg through Glide, with head_default given to placeholder(), and the button shares to
        // Weibo. Any other flag leaves the photo and the button listener as the recycled row had
        // them.
        if(item.getContactFlag() == 0) {
            viewHolder.photoView.setImageBitmap(item.getContactPhoto());
            viewHolder.actionButton.setOnClickListener(new SmsClickListener(this, item));
        } else if(item.getContactFlag() == 1) {
            Glide.with(context).load(item.getContactImg()).placeholder(R.drawable.head_default).into(viewHolder.photoView);
            viewHolder.actionButton.setOnClickListener(new ShareClickListener(this, item));
        }

        return convertView;
    }

}
