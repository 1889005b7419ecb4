/*
 * Click listener that ignores every click it receives.
 */
package com.belnofen.nine.pay.plug.util;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
