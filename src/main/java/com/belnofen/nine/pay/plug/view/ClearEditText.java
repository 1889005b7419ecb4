/*
 * EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. Tapping that icon's area empties the field. initView loads the icon and registers
 * the view as its own focus and text listener. onFocusChange records focus in a shared flag, which
 * onTextChanged reads to decide whether text edits toggle the icon.
 */
package com.belnofen.nine.pay.plug.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 带ClearBtn的EditText
 */
public class ClearEditText extends EditText implements
		View.OnFocusChangeListener, TextWatcher {
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		clearIcon = getResources().getDrawable(
				ResourceUtil.getDrawableId(getContext(), "icon_delete"));
		// When the drawable is null, no listeners are attached and the field behaves as a plain
		// EditText without the icon.
		if (clearIcon != null) {
			clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
					clearIcon.getIntrinsicHeight());
			setClearIconVisible(false);
			setOnFocusChangeListener(this);
			addTextChangedListener(this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	private boolean focused;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Drawable drawable = getCompoundDrawables()[2];
			// The hit area is the horizontal band from where the right padding (which includes the
			// drawable) starts to the inner right padding edge. The y coordinate is not checked,
			// and the drawable must currently be shown.
			boolean touchable = drawable != null
					&& event.getX() > (getWidth() - getTotalPaddingRight())
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (touchable) {
				this.setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// The other three compound drawables are read back and passed through, so only the right
		// slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
}
