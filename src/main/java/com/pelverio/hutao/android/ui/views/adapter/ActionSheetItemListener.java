/*
 * Handles a tap on an action sheet item by opening the comment screen for the stored text, using
 * the owning NotesCommentAdapter's context; the tapped index is not used.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.android.ui.views.widget.actionsheet.SheetItemClickListener;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ActionSheetItemListener implements SheetItemClickListener {
    final NotesCommentAdapter owner;
    final String text;

    ActionSheetItemListener(NotesCommentAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(int which) {
        //在view这里，要获取上下文对象
        ActivityNavigator.openComment(((NotesCommentAdapter) owner).context, text);
    }
}
