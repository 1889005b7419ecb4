/*
 * Hides the comment input whenever any row of the comment list is tapped, whichever row it is.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentActivity activity;

    CommentItemClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.hideCommentInput();
    }
}
