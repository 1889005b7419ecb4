/*
 * Joins the tag ids of the activity's selected items into one comma-separated string and passes
 * it, with the activity, to the forum API's deleteFavourite call on click.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.api.ForumApi;

class CollectCategoryConfirmListener implements View.OnClickListener {
    final CollectCategoryActivity activity;

    CollectCategoryConfirmListener(CollectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids 3, 7 and 9 give "3,7,9". With no selected items, the empty string is sent.
        String tags = "";
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            if (0 == i) {
                tags += activity.selectedItems.get(i).getTag_id();
            } else {
                tags += ","
                        + activity.selectedItems.get(i).getTag_id();
            }
        }
        ForumApi.getInstance().deleteFavourite(activity, null, tags);
    }
}
