/*
 * Tracks selection on the collection detail list. Each checked change is stored in the adapter's
 * checked map by position. The activity's running selectedCount then moves up or down by one, and
 * selectedCountView is refreshed from a formatted string resource.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.OnItemCheckedListener;

class CollectDetailSelectionListener implements OnItemCheckedListener {
    final CollectCategoryDetailActivity activity;

    CollectDetailSelectionListener(CollectCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        activity.adapter.getCheckedMap().put(position, checked);
        // selectedCount is the running count of checked items. For example, three checks and one
        // uncheck leave it at 2.
        if (checked) {
            activity.selectedCount++;
        } else {
            activity.selectedCount--;
        }
        // The count is the single format argument passed to the collect_notes_selected_count
        // resource.
        activity.selectedCountView.setText(String.format(
                activity.getResources().getString(
                        R.string.collect_notes_selected_count),
                activity.selectedCount));
    }
}
