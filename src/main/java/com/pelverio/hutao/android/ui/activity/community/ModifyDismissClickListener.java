/*
 * Click listener that dismisses the AlertDialog it was given; the PhotoModifyActivity reference is
 * kept as a field but onClick never reads it.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ModifyDismissClickListener implements View.OnClickListener {
    final PhotoModifyActivity activity;
    final AlertDialog dialog;

    ModifyDismissClickListener(PhotoModifyActivity photoModifyActivity, AlertDialog alertDialog) {
        this.activity = photoModifyActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
