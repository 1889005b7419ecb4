/*
 * Builds the app's message dialogs through one shared factory object. Each builder creates the
 * dialog, turns off closing by a touch outside it, and hands it back unshown, so the caller
 * decides when to show it.
 */
package com.pelverio.hutao.android.ui.views.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelverio.hutao.android.ui.views.dialog.dialog.AutoDismissDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.MessageDialog;

public class DialogFactory {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static DialogFactory instance;

    public static DialogFactory getInstance() {
        if (instance == null) {
            instance = new DialogFactory();
        }
        return instance;
    }

    public Dialog createMessageDialog(Context context, String msg) {
        MessageDialog mMessageDialog = new MessageDialog(context, msg);
        mMessageDialog.setCanceledOnTouchOutside(false);
        return mMessageDialog;
    }

    public AutoDismissDialog createAutoDismissDialog(Context context, String msg) {
        AutoDismissDialog mAutoDismissDialog = new AutoDismissDialog(
                context, msg);
        mAutoDismissDialog.setCanceledOnTouchOutside(false);
        return mAutoDismissDialog;
    }

}
