/*
 * Single-method callback that NoticeDialog's confirm button invokes instead of dismissing.
 */
package com.belnofen.nine.pay.plug.view;

public interface ConfirmListener {
	void onConfirm();
}
