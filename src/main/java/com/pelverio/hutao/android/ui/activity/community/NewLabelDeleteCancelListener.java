/*
 * Handles the cancel button of the delete sheet for a NewLabelEntity label. Clicking it leaves the
 * label and its id untouched.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class NewLabelDeleteCancelListener implements View.OnClickListener {
    final NewLabelDeleteLongClickListener longClickListener;

    NewLabelDeleteCancelListener(NewLabelDeleteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View v) {
    }
}
