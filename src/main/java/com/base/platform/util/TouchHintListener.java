/*
 * Clears an EditText's hint on any touch and returns false so the view still handles the event.
 */
package com.base.platform.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** 
 * <p>点击输入框时  
 * </p> 
 */
final class TouchHintListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((EditText) v).setHint("");
		return false;
	}

}
