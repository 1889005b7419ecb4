/*
 * Opens the detail list for a whole category when its row is tapped. It passes the category's id
 * and name plus the owning adapter's type and keyword, read at the moment of the tap.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.BaseNewCategoryModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CategoryClickListener implements View.OnClickListener {
    final BaseNewCategoryModels category;
    final CategoryAdapter owner;

    CategoryClickListener(CategoryAdapter owner, BaseNewCategoryModels category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCategoryDetailList(owner.context, category.getCategory_id(), category.getCategory_name(), owner.type, owner.keyword);

    }
}
