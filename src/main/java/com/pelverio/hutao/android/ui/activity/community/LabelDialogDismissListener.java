package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.m;
import android.view.View;

class LabelDialogDismissListener implements View.OnClickListener {
    final PhotoTextActivity activity;
    final m dialog;

    LabelDialogDismissListener(PhotoTextActivity activity, m dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the m without saving anything. The activity field is not used here.
        dialog.dismiss();
    }
}
