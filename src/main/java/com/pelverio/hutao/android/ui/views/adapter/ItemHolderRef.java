/*
 * Holds one final reference to a GenericModelAdapter, set once at construction.
 */
package com.pelverio.hutao.android.ui.views.adapter;

class ItemHolderRef {
    final GenericModelAdapter holder;

    ItemHolderRef(GenericModelAdapter holder) {
        this.holder = holder;
    }
}
