package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that ScrollMessageHandler scrolls to a fixed position.
 */
public class AutoScrollView extends ScrollView {

	public AutoScrollView(Context context) {
		super(context);
	}

	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
