package com.base.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * <p>布局中使用的 WebView
 * </p>
 */
public class ProgressWebView extends WebView {

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
