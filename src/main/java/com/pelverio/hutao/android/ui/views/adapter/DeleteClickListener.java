/*
 * On click, removes one item from its QuickDeleteAdapter's list and redraws the list. It removes
 * by the stored item object rather than by an index, so earlier deletions do not shift which entry
 * it targets.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.QuickDeleteItem;

public class DeleteClickListener implements View.OnClickListener{

    final QuickDeleteAdapter adapter;

    QuickDeleteItem item;

    public DeleteClickListener(QuickDeleteAdapter adapter,QuickDeleteItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.data.remove(item);
        adapter.notifyDataSetChanged();
    }

}
