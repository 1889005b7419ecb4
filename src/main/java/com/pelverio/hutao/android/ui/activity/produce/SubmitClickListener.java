/*
 * Collects the choice of every spec selector in the buy pop-up and sends them, with the product id
 * and the activity, to ProductApi.setSpecifyProduce.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.SpecSelectorView;
import com.pelverio.hutao.api.ProductApi;

import org.json.JSONArray;

public class SubmitClickListener implements View.OnClickListener {
	final BuyProducePopUpWindowActivity activity;
	public SubmitClickListener(BuyProducePopUpWindowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// showSpecs is rebuilt on every click, so choices from an earlier click are not carried
		// over.
		activity.showSpecs = new JSONArray();
		int count = activity.specContainer.getChildCount();
		SpecSelectorView selectorView;
		for(int i=0; i<count; i++) {
			// The cast requires every child of specContainer to be a SpecSelectorView.
			selectorView = (SpecSelectorView) activity.specContainer.getChildAt(i);
			// If any selector has no choice yet, nothing is sent, and showSpecs keeps only the
			// results of the selectors before it.
			if(selectorView.getResult() == null)
				return;
			activity.showSpecs.put(selectorView.getResult());
		}
		// The results go out as one JSONArray text in child order, e.g. two selectors give a
		// two-element array.
		ProductApi.getInstance().setSpecifyProduce(activity, activity.product.getId(), activity.showSpecs.toString());
	}

}
