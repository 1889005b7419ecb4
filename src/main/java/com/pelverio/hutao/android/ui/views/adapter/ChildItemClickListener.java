/*
 * Handles taps on a child cell in a category's grid by opening the detail list for that child. It
 * uses the child's own id and name together with the owning adapter's current type and keyword.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.BaseNewCategoryModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ChildItemClickListener implements AdapterView.OnItemClickListener {
    final BaseNewCategoryModels category;
    final CategoryChildAdapter childAdapter;
    final CategoryAdapter owner;

    ChildItemClickListener(CategoryAdapter owner, BaseNewCategoryModels category, CategoryChildAdapter childAdapter) {
        this.owner = owner;
        this.category = category;
        this.childAdapter = childAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap does nothing when the parent category's id is empty. The check is made on the
        // parent, while the id passed on is the tapped child's.
        if (!category.getCategory_id().equals("")) {
            ActivityNavigator.openCategoryDetailList(owner.context, childAdapter.getItem(position).getCategory_id(), childAdapter.getItem(position).getName(), owner.type, owner.keyword);
        }
    }
}
