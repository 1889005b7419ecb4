/*
 * Binds coupons to list rows that show the amount, the deadline and a minimum-spend rule. Each row
 * is painted in one of two drawable sets, chosen by the coupon's can-use flag. Row views are
 * inflated only when none is recycled, and their eight views are cached in a CouponViewHolder tag;
 * the row is then refilled on every call.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CouponsModel;

/**
 *  适配器
 */
 public class CouponAdapter extends BaseListAdapter<CouponsModel> {

     /**
      * Keeps the constructor's context for building the row inflater in getView.
      */
     Context context2;

     public CouponAdapter(Context context) {
         super(context);
         this.context2=context;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         CouponViewHolder holder = null;
         if(convertView==null){
             holder = new CouponViewHolder(this);

             convertView = LayoutInflater.from(context2).inflate(R.layout.layout_coupon, null);
             holder.valueView = (TextView) convertView.findViewById(R.id.coupon_amount);
             holder.endTimeView = (TextView) convertView.findViewById(R.id.coupon_deadline);
             holder.leftBg= convertView.findViewById(R.id.coupon_left_bg);
             holder.rightBg= convertView.findViewById(R.id.coupon_right_bg);
             holder.centerBg= convertView.findViewById(R.id.coupon_center_bg);
             holder.iconView = (ImageView) convertView.findViewById(R.id.image);
             holder.bgView = convertView.findViewById(R.id.coupon_bg_view);
             holder.conditionView = (TextView) convertView.findViewById(R.id.coupon_rule);

             convertView.setTag(holder);
         }else{
             holder = (CouponViewHolder) convertView.getTag();
         }

         CouponsModel coupon = getItem(position);
         Logger.logError("value" + coupon.getValue() + "------" + coupon.getEnd_time() );

         holder.valueView.setText(coupon.getValue());
         holder.endTimeView.setText(coupon.getEnd_time());
         // The rule text wraps the minimum amount; for example, a minimum of 100 gives
         // 满100可用，特价商品除外.
         holder.conditionView.setText("满"+coupon.getMinimum_payment_amount()+"可用，特价商品除外");
         // A can-use value of exactly 1 selects the set with red center and right shapes, and any
         // other value selects the gray set. Both branches set all five backgrounds, so a recycled
         // row never mixes the two sets.
         if(coupon.getCan_use() == 1){
             holder.bgView.setBackgroundResource(R.drawable.coupon_boder_unselected);
             holder.iconView.setBackgroundResource(R.drawable.coupon_icon_unselect);
             holder.centerBg.setBackgroundResource(R.drawable.coupon_shape_center_bg_red);
             holder.leftBg.setBackgroundResource(R.drawable.coupon_shape_left_bg);
             holder.rightBg.setBackgroundResource(R.drawable.coupon_shape_right_bg_red);

         }else{
             holder.bgView.setBackgroundResource(R.drawable.coupon_boder_selected);
             holder.iconView.setBackgroundResource(R.drawable.coupon_icon_select);
             holder.centerBg.setBackgroundResource(R.drawable.coupon_shape_center_bg_gray);
             holder.leftBg.setBackgroundResource(R.drawable.coupon_shape_left_bg_gray);
             holder.rightBg.setBackgroundResource(R.drawable.coupon_shape_right_bg_gray);
         }


         return convertView;
     }

 }
