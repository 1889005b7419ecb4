/*
 * Picture-touch handler in PhotoEditActivity that starts adding a label at the touched point.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.graphics.Point;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.android.label.OnTouchPicListener;

class LabelPlaceListener implements OnTouchPicListener {
    final PhotoEditActivity activity;

    LabelPlaceListener(PhotoEditActivity photoEditActivity) {
        this.activity = photoEditActivity;
    }

    @Override
    public void onPicTouched(int x, int y) {
        // Caps labels at five. With 0 to 4 bubbles the point is stored and the dialog opens; at 5
        // or more only a toast is shown.
        if (this.activity.imageLabelView.getLabelViews().size() < 5) {
            this.activity.position = new Point(x, y);
            this.activity.showLabelDialog();
            return;
        }
        ToastUtils.show2("最多只能添加5个标签");
    }
}
