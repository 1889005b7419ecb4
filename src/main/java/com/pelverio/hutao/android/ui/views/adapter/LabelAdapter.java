/*
 * Binds LabelModel.LabelEntity items to adapter_label rows: a title and two icons loaded by Glide.
 * Views are found once per inflated row and cached in a LabelViewHolder tag that recycled rows
 * reuse.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.LabelModel;

public class LabelAdapter extends BaseListAdapter<LabelModel.LabelEntity> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        // The holder is only built for a freshly inflated row; a recycled row's tag is cast back
        // to LabelViewHolder.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_label, null);
            holder = new LabelViewHolder(this);
            holder.iconView = (ImageView) findView(convertView, R.id.iv_icon);
            holder.titleView = (TextView) findView(convertView, R.id.tv_title);
            holder.icon2View = (ImageView) findView(convertView, R.id.iv_icon2);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        LabelModel.LabelEntity item = getItem(position);

        holder.titleView.setText(item.getTitle());

        // Icon paths are appended to AppConfig's base URL. default_gif is passed to placeholder() for the
        // first icon only.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getIcon())
                .placeholder(R.drawable.default_gif).into(holder.iconView);
        // Glide's into() replaces any request still pending on the same view, so a late load for
        // the previous item does not land in a recycled row.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getIcon2())
                .into(holder.icon2View);

        return convertView;
    }

}
