/*
 * Serves as the cancel button handler of the label delete sheet. Clicking it changes no labels, so
 * the label stays in place.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class LabelDeleteCancelListener implements View.OnClickListener {
    final LabelDeleteLongClickListener longClickListener;

    LabelDeleteCancelListener(LabelDeleteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View v) {
    }

}
