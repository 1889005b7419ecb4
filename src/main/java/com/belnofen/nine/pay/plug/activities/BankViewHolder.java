/*
 * Holds one row's name text, arrow and underline views, looked up once by resource name through
 * ResourceUtil. This lets BankListAdapter.getView rebind a recycled row without further lookups.
 */
package com.belnofen.nine.pay.plug.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.util.ResourceUtil;

public class BankViewHolder {
    final BankListAdapter adapter;
    public final TextView nameText;
    public final ImageView arrowImage;
    public final ImageView underlineImage;
    public final View rootView;

    public BankViewHolder(BankListAdapter adapter, View view) {
        this.adapter = adapter;
        // Lookups go through adapter.activity.context, so the adapter must already hold its
        // activity. findViewById yields null when the row has no view with that id.
        this.nameText = (TextView) view.findViewById(ResourceUtil.getViewId(adapter.activity.context, "tv"));
        this.arrowImage = (ImageView) view.findViewById(ResourceUtil.getViewId(adapter.activity.context, "iv_arrow"));
        this.underlineImage = (ImageView) view.findViewById(ResourceUtil.getViewId(adapter.activity.context, "underline"));
        this.rootView = view;
    }
}
