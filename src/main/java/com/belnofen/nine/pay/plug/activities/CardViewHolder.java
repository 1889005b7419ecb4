/*
 * Keeps the views of one card row so BindCardAdapter can reuse them without searching the row
 * again. The constructor looks up the label, arrow and underline by resource name through the
 * adapter's activity context. The holder is then kept as a tag on the row view.
 */
package com.belnofen.nine.pay.plug.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.util.ResourceUtil;

public class CardViewHolder {

    public final TextView nameText;
    public final ImageView arrowView;
    public final ImageView underlineView;
    public final View rootView;
    final BindCardAdapter adapter;

    public CardViewHolder(BindCardAdapter adapter, View rootView) {
        this.adapter = adapter;
        this.nameText = (TextView) rootView.findViewById(
                ResourceUtil.getViewId(adapter.activity.context, "tv"));
        this.arrowView = (ImageView) rootView.findViewById(
                ResourceUtil.getViewId(adapter.activity.context, "iv_arrow"));
        this.underlineView = (ImageView) rootView.findViewById(
                ResourceUtil.getViewId(adapter.activity.context, "underline"));
        this.rootView = rootView;
    }
}
