/*
 * When clicked, sends a report for the owning ReportItemClickListener's comment id, with a
 * RequestCallback that shows the returned message on success.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.api.ForumApi;

class RequestClickListener implements View.OnClickListener {
    final ReportItemClickListener owner;

    RequestClickListener(ReportItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ForumApi.getInstance().reportComment(new RequestCallback(this), owner.commentId);
    }
}
