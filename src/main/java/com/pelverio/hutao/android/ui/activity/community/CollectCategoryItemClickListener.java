/*
 * Opens the detail screen for a tapped collection category. It reads the CategoryEntity at the
 * tapped position from the list's own adapter. It then passes the activity's userId with the
 * entity's tag id, title and article count to the navigator.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.CategoryNotesModel.CategoryEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CollectCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CollectCategoryActivity activity;

    CollectCategoryItemClickListener(CollectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter's items must be CategoryEntity instances for this cast to succeed.
        final CategoryEntity entity = (CategoryEntity) parent.getAdapter()
                .getItem(position);
        ActivityNavigator.openCollectCategoryDetail(activity,
                activity.userId,
                entity.getTag_id(),
                entity.getTitle(),
                entity.getArticle_number());
    }
}
