/*
 * Dialog that shows a given message and closes itself some time after dismissLater is called, by
 * posting to its own AutoDismissHandler.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

public class AutoDismissDialog extends Dialog
{

    public AutoDismissDialog(Context context1, String s)
    {
        super(context1, 0x7f0800b6);
        handler = new AutoDismissHandler(this);
        context = context1;
        setContentView(0x7f0300eb);
        ((TextView)findViewById(0x7f0d0182)).setText(s);
    }

    public void dismissLater()
    {
        // Dismissal happens when the handler dispatches this message, 1000 ms later.
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    Handler handler;
    Context context;
}
