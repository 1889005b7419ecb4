/*
 * Reformats the watched field as a card number by regrouping its characters with spaces.
 * beforeTextChanged clears the shared buffer and counts spaces in the old text. onTextChanged
 * copies the new text into the buffer and marks a reformat when the length changed and exceeds 3.
 * afterTextChanged strips all spaces and reinserts them. It then moves the cursor right by any
 * spaces added, clamps it, and writes the result back.
 */
package com.belnofen.nine.pay.plug.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardNumberWatcher implements TextWatcher {
	final EditText editText;
	int lastLength = 0;
	int currentLength = 0;
	boolean formatPending = false;
	int cursorPos = 0;
	private StringBuffer digits = new StringBuffer();
	/** 修改前文本中的空格数 */
	int spaceCount = 0;
	private char[] chars;

	CardNumberWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The flag also stops re-entry. The setText below fires the watcher again while the flag
		// is still true, so onTextChanged clears it and the nested afterTextChanged does nothing.
		if (formatPending) {
			cursorPos = editText.getSelectionEnd();
			for (int i = 0; i < digits.length();) {
				if (digits.charAt(i) == ' ') {
					digits.deleteCharAt(i);
				} else {
					i++;
				}
			}
			int newSpaceCount = 0;
			for (int i = 0; i < digits.length(); i++) {
				// Insertions shift later characters, so this yields groups of 6 and 8 digits
				// followed by the rest. For example, "123456789012345678" becomes "123456 78901234
				// 5678".
				if (i == 6 || i == 15) {
					digits.insert(i, ' ');
					newSpaceCount++;
				}
			}
			if (newSpaceCount > spaceCount) {
				cursorPos = cursorPos + (newSpaceCount - spaceCount);
			}
			chars = new char[digits.length()];
			digits.getChars(0, digits.length(), chars, 0);
			String str = digits.toString();
			if (cursorPos > str.length()) {
				cursorPos = str.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}
			editText.setText(str);
			Selection.setSelection(editText.getText(), cursorPos);
			formatPending = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastLength = s.length();
		if (digits.length() > 0) {
			digits.delete(0, digits.length());
		}
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		digits.append(s.toString());
		if (currentLength != lastLength && currentLength > 3 && !formatPending) {
			formatPending = true;
		} else {
			formatPending = false;
		}
	}
}
