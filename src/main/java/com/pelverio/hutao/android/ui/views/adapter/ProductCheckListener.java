/*
 * Flips the checked flag stored for one position in CheckableProductAdapter's map when that row's
 * checkbox is clicked. It does not refresh the list: the checkbox toggles itself on click, and
 * getView reads the map again on the next bind.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

class ProductCheckListener implements View.OnClickListener {
	final CheckableProductAdapter adapter;
	final int position;

	ProductCheckListener(CheckableProductAdapter productAdapter, int position) {
		this.adapter = productAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 如果当前被选择上了，点击之后变为未选择状态
		if (adapter.checkStates.get(position)) {
			adapter.checkStates.put(position, false);
			adapter.setCheckStates(adapter.checkStates);
		} else {
			adapter.checkStates.put(position, true);
			adapter.setCheckStates(adapter.checkStates);
		}
	}
}
