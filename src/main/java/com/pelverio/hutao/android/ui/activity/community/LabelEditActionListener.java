package com.pelverio.hutao.android.ui.activity.community;

import com.pelverio.hutao.android.label.LabelBubbleView;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.SheetItemClickListener;

/**
 * Action-sheet item that reopens the label dialog for an existing bubble. It stores the bubble as
 * selectedLabel and copies its touch point into position, and sets both before calling
 * showLabelDialog.
 */
class LabelEditActionListener implements SheetItemClickListener {
    final PhotoEditActivity activity;
    final LabelBubbleView label;

    LabelEditActionListener(PhotoEditActivity photoEditActivity, LabelBubbleView labelBubbleView) {
        this.activity = photoEditActivity;
        this.label = labelBubbleView;
    }

    @Override
    public void onClick(int which) {
        this.activity.selectedLabel = this.label;
        this.activity.position = this.label.getTouchPoint();
        this.activity.showLabelDialog();
    }
}
