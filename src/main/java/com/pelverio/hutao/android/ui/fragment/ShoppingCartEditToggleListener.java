/*
 * Toggles select-all in the shopping cart. The check-all icon's tag holds the current state, and a
 * click selects the opposite state, then refreshes the fragment.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class ShoppingCartEditToggleListener implements View.OnClickListener {
    private final ShoppingCartFragment fragment;

    ShoppingCartEditToggleListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag's text is parsed, so only "true" in any letter case counts as selected. A tag of
        // "true" leads to selectAll(false).
        boolean tag = Boolean.parseBoolean(fragment.checkAllIcon.getTag().toString());
        fragment.adapter.selectAll(!tag);
        fragment.onSelectionChanged();
    }
}
