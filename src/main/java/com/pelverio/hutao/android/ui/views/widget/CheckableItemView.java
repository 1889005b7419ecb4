/*
 * Inflates a layout holding a text label and a radio button and exposes the item as a Checkable.
 * Checking, toggling and text all go to those two child views, and the radio button is the only
 * place the checked state is kept.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class CheckableItemView extends FrameLayout implements Checkable {

	private RadioButton checkBox;
	private TextView label;


	public CheckableItemView(Context context) {
		super(context);
		inflate(context, 2130903380, this);
		label = (TextView)findViewById(2131559241);
		checkBox = (RadioButton)findViewById(2131559506);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}
	
	public void setText(String text) {
		label.setText(text);
	}

	public void toggle() {
		checkBox.toggle();
	}

}
