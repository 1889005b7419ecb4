/*
 * Handles a tap on a category row in checkbox mode. It flips the row's checkbox and stores the new
 * state in the adapter's position-to-checked map. It then rescans that map and sets the activity's
 * select button from the result. State is shared through the activity's categoryAdapter, hasMore
 * and selectButton fields.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.android.ui.views.adapter.CategoryViewHolder2;

import java.util.Map;
import java.util.Set;

class CollectCategoryCheckItemClickListener implements AdapterView.OnItemClickListener {
    final CollectCategoryActivity activity;

    CollectCategoryCheckItemClickListener(CollectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row view must carry a CategoryViewHolder2 as its tag, or this cast fails.
        CategoryViewHolder2 holder = (CategoryViewHolder2) view.getTag();
        holder.checkBox.toggle();
        activity.categoryAdapter.getCheckedStates().put(position,
                holder.checkBox.isChecked());
        // The select button is selected only while every item is checked
        Set<Map.Entry<Integer, Boolean>> sets = activity.categoryAdapter
                .getCheckedStates().entrySet();
        // Only positions already in the map are examined, and the put above guarantees at least
        // one entry. Example: {0=true, 1=false} leaves hasMore false, while {0=true, 1=true}
        // leaves it true.
        for (Map.Entry<Integer, Boolean> entry : sets) {
            activity.hasMore = true;
            if (!entry.getValue()) {
                activity.hasMore = false;
                break;
            }
        }
        activity.selectButton
                .setSelected(activity.hasMore);
    }
}
