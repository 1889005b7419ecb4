/*
 * Connects the comment adapter's per-comment actions to CommentActivity. One action turns the
 * input into a reply to the given comment. The other shows a confirmation sheet: its positive
 * button reports that comment and its negative button does nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.model.CommentModels.CommentEntity;

class CommentActionListener implements com.pelverio.hutao.android.ui.views.adapter.CommentActionListener {
    final CommentActivity activity;

    CommentActionListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(CommentEntity entity) {
        // Despite the method name, this makes the comment the reply target and shows the input.
        // replyMode is set to 1 only after showCommentInput has returned.
        activity.replyTo = entity;
        activity.showCommentInput();
        activity.replyMode = 1;
    }

    @Override
    public void onReport(final CommentEntity entity) {
        new ActionSheetDialog2(activity)
                .build()
                .setTitle("提示")
                .setMessage("确定要举报这条评论？")
                .setPositiveButton("确定", new ReportConfirmClickListener(this, entity))
                .setNegativeButton("取消", new ReportCancelClickListener(this))
                .show();
    }
}
