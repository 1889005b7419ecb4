/*
 * Applies a country picked in the filter dialog to CategoryDetailListActivity: it shows the name,
 * stores the id, reloads the product list and closes the dialog.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import com.base.platform.util.Logger;

class CategoryCountrySelectListener implements com.pelverio.hutao.android.ui.views.dialog.dialog.CountrySelectListener {
	final CategoryDetailListActivity activity;

	CategoryCountrySelectListener(CategoryDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void countrySelected(String name,String countryId) {
		activity.cateLabel = name;
		Logger.logError("country----" + name+"--------+countryId"+countryId);
		activity.countryText.setText(activity.cateLabel);
		// The id 659005521 is stored as "0"; every other id is kept as given. countryId is set
		// before loadProductList is called below.
		if (countryId.equals("659005521")){
			Logger.logError("1212");
			activity.countryId="0";
		}
		else {
			Logger.logError("3444");
			activity.countryId=countryId;
		}
		activity.loadProductList();
		activity.filterDialog.dismiss();
	}

}
