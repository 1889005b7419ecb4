package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.AlertDialog;
import android.view.View;

class LabelDialogDismissListener implements View.OnClickListener {
    final PhotoTextActivity activity;
    final AlertDialog dialog;

    LabelDialogDismissListener(PhotoTextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without saving anything. The activity field is not used here.
        dialog.dismiss();
    }
}
