/*
 * Deletes all of the detail activity's selected favourites in a single request. It joins their
 * favorites ids into a comma-separated string and passes that string to ForumApi.deleteFavourite
 * along with the activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.NotesCategoryModel.NotesCategoryEntity;

class CollectDetailFavoritesClickListener implements View.OnClickListener {
    final CollectCategoryDetailActivity activity;

    CollectDetailFavoritesClickListener(CollectCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String favoritiesIds = "";
        // Only entries after the first get a leading comma, so ids 4, 7 and 9 become "4,7,9". An
        // empty selection sends an empty string.
        for (int i = 0; i < activity.selectedItems.size(); i++) {
            NotesCategoryEntity entity = (NotesCategoryEntity) activity.selectedItems.get(i);
            if (i == 0) {
                favoritiesIds += entity.getFavorites_id();
            } else {
                favoritiesIds += "," + entity.getFavorites_id();
            }
        }
        ForumApi
                .getInstance()
                .deleteFavourite(activity, favoritiesIds, null);
    }
}
