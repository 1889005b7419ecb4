/*
 * Long-press handler on an existing note tag in PhotoModifyActivity that asks for confirmation
 * before deleting it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.model.NotesModel;

class TagLongClickListener implements View.OnLongClickListener {
    final PhotoModifyActivity activity;
    final NotesModel.TagEntity tag;

    TagLongClickListener(PhotoModifyActivity photoModifyActivity, NotesModel.TagEntity tagEntity) {
        this.activity = photoModifyActivity;
        this.tag = tagEntity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The pressed view and this listener's TagEntity reach ConfirmDeleteTagListener, which
        // removes the view and the id and calls removeTag; the cancel listener does nothing.
        new ActionSheetDialog2(this.activity).build().setTitle("提示").setMessage("确定要删除当前标签？").setPositiveButton("确定", new ConfirmDeleteTagListener(this, view)).setNegativeButton("取消", new CancelTagDialogListener(this)).show();
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
