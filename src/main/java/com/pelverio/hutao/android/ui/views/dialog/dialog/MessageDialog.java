/*
 * Dialog that shows a message with one button that closes it and another whose action the caller
 * sets. Its show and dismiss are filtered so that they do nothing while the owning activity is
 * finishing.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MessageDialog extends Dialog
{

    public MessageDialog(Context context1, String s)
    {
        super(context1, 0x7f0800b6);
        context = context1;
        setContentView(0x7f0300ea);
        ((TextView)findViewById(0x7f0d0182)).setText(s);
        findViewById(0x7f0d033f).setOnClickListener(new DialogDismissClickListener(this));
    }

    // Only dismiss while the owning activity is still alive.
    @Override
    public void dismiss()
    {
        Activity activity = (Activity)context;
        if (context != null && !activity.isFinishing() && isShowing())
            super.dismiss();
    }

    /**
     * The views exist from construction, so this can be called before show; the button does not
     * close the dialog unless the given listener does.
     */
    public void setConfirmListener(View.OnClickListener onclicklistener)
    {
        findViewById(0x7f0d033e).setOnClickListener(onclicklistener);
    }

    // Only show while the owning activity is still alive.
    @Override
    public void show()
    {
        Activity activity = (Activity)context;
        // A second show while the dialog is already showing is ignored.
        if (context != null && !activity.isFinishing() && !isShowing())
            super.show();
    }

    Context context;
}
