/*
 * Binds CouponsModel items to adapter_coupon rows and routes use-button clicks to a
 * CouponActionListener. Views are looked up once per inflated row and kept in a CouponViewHolder2
 * tag. Each bind fills name, value, end time, points, remaining count and a colored minimum-spend
 * line, then attaches a new CouponClickListener for the current item. setListener must be called
 * before any use button is clicked, because the click reads the listener field directly.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.utiils.format.MoneyFormatter;

public class CouponsAdapter extends BaseListAdapter<CouponsModel> {

    /**
     * Package-visible so CouponClickListener can read it when clicked; null until setListener is
     * called.
     */
    CouponActionListener listener;

    public CouponsAdapter(Context context) {
        super(context);
    }

    public void setListener(CouponActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder2 viewHolder2;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_coupon, null);
            viewHolder2 = new CouponViewHolder2(this);
            viewHolder2.nameView = (TextView) findView(convertView, R.id.tv_coupon_name);
            viewHolder2.minAmountView = (TextView) findView(convertView, R.id.tv_min_amount);
            viewHolder2.valueView = (TextView) findView(convertView, R.id.tv_value);
            viewHolder2.endTimeView = (TextView) findView(convertView, R.id.tv_end_time);
            viewHolder2.extraView = (TextView) findView(convertView, R.id.tv_extra);
            viewHolder2.pointView = (TextView) findView(convertView, R.id.tv_point);
            viewHolder2.remainView = (TextView) findView(convertView, R.id.tv_remain);
            viewHolder2.useButton = (Button) findView(convertView, R.id.btn_use);
            convertView.setTag(viewHolder2);
        } else {
            viewHolder2 = (CouponViewHolder2) convertView.getTag();
        }

        CouponsModel item = getItem(position);
        viewHolder2.nameView.setText(item.getName());
        // The value passes through MoneyFormatter.trimZeros before the 元 suffix is appended.
        viewHolder2.valueView.setText(MoneyFormatter.trimZeros(item.getValue()) + "元");
        viewHolder2.endTimeView.setText(item.getEnd_time());
        viewHolder2.pointView.setText(item.getPoint());
        viewHolder2.remainView.setText("还剩" + item.getProp_number() + "个");
        // The minimum amount view is cleared when the amount is empty.
        if (!TextUtils.isEmpty(item.getMinimum_payment_amount())) {
            String minAmount = item.getMinimum_payment_amount();
            String fullAmount = "满" + minAmount + "元即可使用";
            // the amount is shown in a darker color than the text around it
            SpannableStringBuilder builder = new SpannableStringBuilder(fullAmount);
            // Span offsets follow the fixed text around the amount: for minAmount "100" the text
            // is 9 characters, so 0..1 covers 满, 1..4 the amount and 4..9 the five trailing
            // characters, which minAmount.length() + 6 reaches exactly.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#28BAC8")), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#067F88")), 1,
                    minAmount.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#28BAC8")), minAmount.length() + 1,
                    minAmount.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder2.minAmountView.setText(builder);
        } else {
            viewHolder2.minAmountView.setText("");
        }

        // A new listener is set on every bind so a recycled button acts on this row's coupon
        // rather than the one it showed before.
        viewHolder2.useButton.setOnClickListener(new CouponClickListener(this, item));

        return convertView;
    }

}
