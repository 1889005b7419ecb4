package com.pelverio.hutao.android.label;

public interface AltOnLabelClickListener {
	
	/**
	 * 标签事件回调
	 * @param label 标签View
	 */
	void onLabelEvent(AltLabelBubbleView label);
	
}
