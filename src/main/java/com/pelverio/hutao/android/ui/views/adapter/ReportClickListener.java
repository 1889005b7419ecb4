/*
 * Report button handler in a comment's popup. It closes the popup, then passes that comment to the
 * adapter's CommentActionListener as a report.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.PopupWindow;

class ReportClickListener implements View.OnClickListener {
    final CommentOptionsClickListener owner;
    final PopupWindow popup;

    ReportClickListener(CommentOptionsClickListener owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        owner.adapter.listener.onReport(owner.comment);
    }
}
