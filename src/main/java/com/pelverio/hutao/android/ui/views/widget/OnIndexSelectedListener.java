/*
 * Single-method callback that receives one int index from whatever fires it.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface OnIndexSelectedListener {
	public abstract void onIndexSelected(int paramInt);
}
