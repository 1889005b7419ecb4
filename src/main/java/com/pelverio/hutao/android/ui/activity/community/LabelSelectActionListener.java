package com.pelverio.hutao.android.ui.activity.community;

import com.pelverio.hutao.android.label.LabelBubbleView;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.SheetItemClickListener;

class LabelSelectActionListener implements SheetItemClickListener {
    final PhotoEditActivity activity;
    final LabelBubbleView label;

    LabelSelectActionListener(PhotoEditActivity photoEditActivity, LabelBubbleView labelBubbleView) {
        this.activity = photoEditActivity;
        this.label = labelBubbleView;
    }

    @Override
    public void onClick(int which) {
        // selectedLabel is set only for the removeLabel call and cleared right after. position
        // takes the bubble's touch point.
        this.activity.selectedLabel = this.label;
        this.activity.position = this.label.getTouchPoint();
        this.activity.imageLabelView.removeLabel(this.activity.selectedLabel);
        this.activity.selectedLabel = null;
    }
}
