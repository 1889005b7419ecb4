/*
 * Supplies profile header rows inflated from one layout. On first inflation, the title, container,
 * header image, title area and avatar views are cached in a MixedItemHolder tag. getView binds no
 * model data; each call only hides the container and the title-area view.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.model.BaseModel;

public class ProfileAdapter extends BaseListAdapter<BaseModel> {

    public ProfileAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MixedItemHolder holder = null;
        if (convertView == null) {
            holder = new MixedItemHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_profile_header, null);
            holder.title = (TextView) findView(convertView, R.id.profile_header_text);
            holder.container = (LinearLayout) findView(convertView, R.id.container);
            holder.image = (ImageView) findView(convertView, R.id.profile_header_image);
            holder.root = findView(convertView, R.id.profile_text_title);
            holder.avatar = (CircleImageView) findView(convertView, R.id.avatar);

            convertView.setTag(holder);
        } else {
            holder = (MixedItemHolder) convertView.getTag();
        }

        // Both views are hidden on every call, recycled rows included, so the visibility the
        // layout gives them never shows; the title, image and avatar keep whatever content the
        // layout gives them.
        holder.container.setVisibility(View.GONE);
        holder.root.setVisibility(View.GONE);

        return convertView;
    }
}
