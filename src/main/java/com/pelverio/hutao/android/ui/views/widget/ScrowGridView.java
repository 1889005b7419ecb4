/*
 * GridView that reports the full height of all its rows instead of scrolling itself, leaving
 * scrolling to a parent container.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrowGridView extends GridView {
	private boolean haveScrollbar = true;
	public ScrowGridView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	};
	public ScrowGridView(Context context, AttributeSet attrs){
		super(context, attrs);
	};
	public ScrowGridView(Context context){
		super(context);
	};
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size that fits; AT_MOST with it lets the grid measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
	 }
	public void setHaveScrollbar(boolean haveScrollbar) {
		this.haveScrollbar = haveScrollbar;
	}
}
