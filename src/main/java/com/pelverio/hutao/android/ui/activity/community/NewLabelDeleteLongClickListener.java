/*
 * On a long press of a label built from a NewLabelEntity, opens an ActionSheetDialog2 asking
 * whether to delete it. The pressed view is handed to the confirm listener so that view can be
 * removed, and the cancel button gets a listener that does nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.model.NewLableModel.NewLabelEntity;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;

class NewLabelDeleteLongClickListener implements View.OnLongClickListener {
    final PhotoTextActivity activity;
    final NewLabelEntity entity;

    NewLabelDeleteLongClickListener(PhotoTextActivity activity,
            NewLabelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View labelView) {

        new ActionSheetDialog2(activity).build().setTitle("提示")
                .setMessage("确定要删除当前标签？")
                .setPositiveButton("确定", new NewLabelDeleteConfirmListener(this, labelView))
                .setNegativeButton("取消", new NewLabelDeleteCancelListener(this))
                .show();
        // Returning true marks the long press as consumed, so it does not also fire a click.
        return true;
    }
}
