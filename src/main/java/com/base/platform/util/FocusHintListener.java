package com.base.platform.util;

import android.view.View;
import android.widget.EditText;

import com.base.platform.util2.StringUtils;

/** 
 * <p>对输入框成为/取消焦点监听  
 * </p> 
 */
final class FocusHintListener implements View.OnFocusChangeListener {

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText editText = (EditText) v;
		if (hasFocus
				&& StringUtils.isBlank(((EditText) v).getText().toString())) {
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
		} else if (editText.getTag() != null) {
			// Restore the hint held in the tag, when one was stored.
			editText.setHint(editText.getTag().toString());
		}
	}

}
