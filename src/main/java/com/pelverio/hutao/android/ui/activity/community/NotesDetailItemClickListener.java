package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class NotesDetailItemClickListener implements AdapterView.OnItemClickListener {
    private final NotesDetailActivity activity;

    NotesDetailItemClickListener(NotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item of any other type would make this cast throw ClassCastException.
        BaseProdectModel baseProdectModel = (BaseProdectModel) parent.getAdapter().getItem(position);
        ActivityNavigator.openProduceDetailFromContext(activity, baseProdectModel);
    }
}
