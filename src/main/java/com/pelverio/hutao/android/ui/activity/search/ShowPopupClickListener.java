/*
 * Opens the filter popup as a drop-down below the clicked filter button.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ShowPopupClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {

        // An x offset of minus the button's width shifts the popup left by that width: for a 120
        // px button it starts 120 px left of the button's left edge.
        activity.filterPopup.showAsDropDown(v, -v.getWidth(), 0);
    }
}
