/*
 * Long-press handler on a newly added label view in PhotoModifyActivity that asks for confirmation
 * before deleting it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.model.NewLableModel;

class NewLabelLongClickListener implements View.OnLongClickListener {
    final PhotoModifyActivity activity;
    final NewLableModel.NewLabelEntity newLabel;

    NewLabelLongClickListener(PhotoModifyActivity photoModifyActivity, NewLableModel.NewLabelEntity newLabelEntity) {
        this.activity = photoModifyActivity;
        this.newLabel = newLabelEntity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The pressed view is passed to NewLabelDeleteListener, so the confirm button removes
        // exactly that view; the cancel listener does nothing.
        new ActionSheetDialog2(this.activity).build().setTitle("提示").setMessage("确定要删除当前标签？").setPositiveButton("确定", new NewLabelDeleteListener(this, view)).setNegativeButton("取消", new NewLabelCancelListener(this)).show();
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
