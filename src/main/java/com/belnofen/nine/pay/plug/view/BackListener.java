/*
 * Single-method callback that NoticeDialog's back button invokes when one is set.
 */
package com.belnofen.nine.pay.plug.view;

public interface BackListener {
	void onBack();
}
