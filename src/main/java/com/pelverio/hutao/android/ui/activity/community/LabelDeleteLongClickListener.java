/*
 * On a long press of a placed label, asks in an ActionSheetDialog2 whether to delete it. The
 * confirm button goes to a listener that removes this label and the pressed view, and the cancel
 * button goes to one that does nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.android.label.LabelInfo;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;

class LabelDeleteLongClickListener implements View.OnLongClickListener {
    final PhotoTextActivity outer;
    final LabelInfo label;

    LabelDeleteLongClickListener(PhotoTextActivity outer, LabelInfo label) {
        this.outer = outer;
        this.label = label;
    }

    @Override
    public boolean onLongClick(View labelView) {
        new ActionSheetDialog2(outer).build().setTitle("提示")
                .setMessage("确定要删除当前标签？")
                .setPositiveButton("确定", new LabelDeleteConfirmListener(this, labelView))
                .setNegativeButton("取消", new LabelDeleteCancelListener(this)).show();

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }


}
