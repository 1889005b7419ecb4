/*
 * Confirms deletion of one label on the photo text screen by removing its view from the label
 * container and its LabelInfo from the activity's label list.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class LabelDeleteConfirmListener implements View.OnClickListener {
    final LabelDeleteLongClickListener longClickListener;
    final View labelView;

    LabelDeleteConfirmListener(LabelDeleteLongClickListener longClickListener,
            View labelView) {
        this.longClickListener = longClickListener;
        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {
        // Both removals are needed so the shown labels and the stored list stay matched.
        longClickListener.outer.labelContainer.removeView(labelView);
        longClickListener.outer.labelItems.remove(longClickListener.label);
    }

}
