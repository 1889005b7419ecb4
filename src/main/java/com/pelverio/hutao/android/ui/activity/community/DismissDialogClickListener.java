/*
 * Click listener that only dismisses the AlertDialog it was built with; the PhotoEditActivity
 * reference is stored but onClick never reads it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PhotoEditActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(PhotoEditActivity photoEditActivity, AlertDialog alertDialog) {
        this.activity = photoEditActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
