/*
 * Runs when the user confirms unbinding a card in SelectedBindActivity. It asks the activity to
 * send the unbind request for the stored row position and bank id, then closes the notice dialog.
 */
package com.belnofen.nine.pay.plug.activities;

import com.belnofen.nine.pay.plug.view.ConfirmListener;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

class UnbindConfirmListener implements ConfirmListener {
    final SelectedBindActivity activity;
    final int position;
    final String bankId;
    final NoticeDialog dialog;

    UnbindConfirmListener(SelectedBindActivity activity, int position, String bankId, NoticeDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.bankId = bankId;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The same position is passed as both index arguments of requestUnbind.
        this.activity.requestUnbind(this.position, this.position, this.bankId);
        this.dialog.dismiss();
    }
}
