/*
 * Holds the name, value, validity and check icon views of one coupon row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder3 {
    TextView nameText;
    TextView valueText;
    TextView validityText;
    ImageView checkIcon;
}
