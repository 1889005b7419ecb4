/*
 * Binds coupons to list rows showing a name, a value in yuan, an end time, a colored minimum-spend
 * condition and a status background. The constructor's type decides which flag drives the
 * background: type 1 reads the is-send flag and type 0 the is-used flag. Any other type leaves the
 * background as the layout or the recycled row had it. Rows are inflated, and their views cached
 * in a CouponStatusViewHolder tag, only when no recycled view is given.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CouponsModel;

public class CouponStatusAdapter extends BaseListAdapter<CouponsModel> {
/**
 * Set once at construction; only the values 0 and 1 change the background in getView.
 */
private int type;

    public CouponStatusAdapter(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponStatusViewHolder holder = null;
        if(convertView==null){
            holder = new CouponStatusViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.coupon_name);
            holder.valueView = (TextView) convertView.findViewById(R.id.coupon_value);
            holder.conditionView = (TextView) convertView.findViewById(R.id.coupon_condition);
            holder.endTimeView = (TextView) convertView.findViewById(R.id.coupon_endtime);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.background);
            convertView.setTag(holder);
        }else{
            holder = (CouponStatusViewHolder) convertView.getTag();
        }

        CouponsModel coupon = getItem(position);
        holder.nameView.setText(coupon.getName());
        holder.valueView.setText(coupon.getValue()+"元");
        holder.endTimeView.setText(coupon.getEnd_time());

        // When the minimum amount is empty, the condition view is cleared so a recycled row shows
        // no condition.
        if(!TextUtils.isEmpty(coupon.getMinimum_payment_amount())){
            String minimum_payment_amount = coupon.getMinimum_payment_amount();
            String condition = "满"+minimum_payment_amount+"元即可使用";
            // The colors split the condition by character index. For a minimum of "50", the text
            // 满50元即可使用 has length 8. Index 0 (满) and indices 3 to 8 (the five characters 元即可使用)
            // get the outer color, and indices 1 to 3 (the amount) get the second color.
            SpannableStringBuilder style=new SpannableStringBuilder(condition);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#28BAC8")),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#067F88")),1,minimum_payment_amount.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#28BAC8")),minimum_payment_amount.length()+1,minimum_payment_amount.length()+1+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.conditionView.setText(style);
        }else{
            holder.conditionView.setText("");
        }

        if(type==1){
            // The flag is compared as text with equals, so only the string "1" selects the
            // direct-use background.
            if(coupon.getIs_send().equals("1")){
                holder.background.setBackgroundResource(R.drawable.coupon_bg_directuse);
            }else {
                holder.background.setBackgroundResource(R.drawable.coupon_bg_nodirectuse);
            }
        }else if(type==0){
            // Under type 0, a used flag of "1" selects the not-use drawable, and any other value
            // selects the unused one.
            if(coupon.getIs_userd().equals("1")){
                holder.background.setBackgroundResource(R.drawable.coupon_bg_notuse);
            }else {
                holder.background.setBackgroundResource(R.drawable.coupon_bg_unused);
            }
        }
        return convertView;
    }
}
