/*
 * Shows coupons in a list, one row per CouponsModel, with its name, value and point cost, validity
 * range and a check icon. Rows are recycled through a CouponViewHolder3 stored as the view's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CouponsModel;

public class CouponAdapter2 extends BaseListAdapter<CouponsModel> {

    CouponViewHolder3 holder;
    CouponsModel item;

    public CouponAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new CouponViewHolder3();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_coupons, null);

            holder.nameText = (TextView) convertView.findViewById(2131559261);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            holder.valueText = (TextView) convertView.findViewById(R.id.value);
            holder.validityText = (TextView) convertView.findViewById(R.id.validity);

            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder3) convertView.getTag();
        }

        item = getItem(position);

        holder.nameText.setText(item.getName());
        // Joins the value and the point cost with fixed units; a value of 5 and a point cost of
        // 100 give "5元/100积分".
        holder.valueText.setText(item.getValue() + "元/" + item.getPoint() + "积分");
        // The range is shown as start~end, using the model's start and end values as they are
        // returned.
        holder.validityText.setText("有效期：" + item.getStart_time() + "~" + item.getEnd_time());
        // The icon is set from the model's check flag on every bind, so a recycled row shows the
        // current coupon's state.
        holder.checkIcon.setImageResource(item.isCheck() ? R.drawable.ic_check_active : R.drawable.ic_check_default);

        return convertView;
    }
}
