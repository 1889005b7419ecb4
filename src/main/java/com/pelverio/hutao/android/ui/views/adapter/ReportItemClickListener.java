/*
 * Report item of a note comment's action sheet: when picked, it opens a confirmation dialog asking
 * whether to report the comment. The confirm and cancel buttons get handlers built from this
 * listener, which holds the comment id and the adapter whose context the dialog uses. The index of
 * the picked item is not used.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.SheetItemClickListener;

class ReportItemClickListener implements SheetItemClickListener {
    final NotesCommentAdapter owner;
    final String commentId;

    ReportItemClickListener(NotesCommentAdapter owner, String delegateComment) {
        this.owner = owner;
        commentId = delegateComment;
    }

    @Override
    public void onClick(int which) {
        ActionSheetDialog2 dialog = new ActionSheetDialog2(owner.context)
                .build()
                .setTitle("提示")
                .setMessage("确定要举报这条评论？")

                .setPositiveButton("确定", new RequestClickListener(this))
                .setNegativeButton("取消", new NoOpClickListener(this));

        dialog.show();
    }
}
