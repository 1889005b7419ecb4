/*
 * Handler that dismisses its AutoDismissDialog after every message it dispatches, whatever the
 * message's what value, once the normal dispatch has run.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.Handler;
import android.os.Message;

final class AutoDismissHandler extends Handler
{

    AutoDismissHandler(AutoDismissDialog autodismissdialog)
    {
        dialog = autodismissdialog;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        dialog.dismiss();
    }

    final AutoDismissDialog dialog;
}
