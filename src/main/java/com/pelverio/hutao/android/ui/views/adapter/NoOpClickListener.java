/*
 * Click listener, tied to a ReportItemClickListener owner, whose onClick leaves the click without
 * effect.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ReportItemClickListener owner;

    NoOpClickListener(ReportItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
