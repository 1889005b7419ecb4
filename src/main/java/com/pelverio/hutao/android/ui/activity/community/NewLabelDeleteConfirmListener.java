/*
 * Deletes a NewLabelEntity label from the photo text screen once confirmed. Its view leaves the
 * label container and its id leaves the activity's labelIds, keeping the shown labels and the id
 * list in step.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class NewLabelDeleteConfirmListener implements View.OnClickListener {
    final NewLabelDeleteLongClickListener longClickListener;
    final View labelView;

    NewLabelDeleteConfirmListener(NewLabelDeleteLongClickListener longClickListener,
            View labelView) {
        this.longClickListener = longClickListener;
        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {
        longClickListener.activity.labelContainer.removeView(labelView);
        longClickListener.activity.labelIds.remove(longClickListener.entity.getId());
    }
}
