/*
 * Callback that the cart's check listeners invoke whenever an item or shop selection changes.
 */
package com.pelverio.hutao.android.ui.views.adapter;

public interface CartSelectionListener {
    void onSelectionChanged();
}
