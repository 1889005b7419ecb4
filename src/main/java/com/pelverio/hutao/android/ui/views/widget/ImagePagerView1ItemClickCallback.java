/*
 * Declares a click callback that receives the clicked view and an integer column index.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.view.View;

 public interface ImagePagerView1ItemClickCallback {
		
		public void onItemClick(View view, int colIndex);
	}
