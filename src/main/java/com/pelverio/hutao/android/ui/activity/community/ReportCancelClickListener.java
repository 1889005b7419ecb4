/*
 * Negative-button listener for the comment report sheet; its click handler does nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
    final CommentActionListener listener;

    ReportCancelClickListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }
}
