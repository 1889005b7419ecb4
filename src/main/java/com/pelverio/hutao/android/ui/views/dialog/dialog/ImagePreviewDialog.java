/*
 * Dialog that shows a text and an image resource; a long press on the image saves it to the media
 * store.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

public class ImagePreviewDialog extends Dialog
{

    public ImagePreviewDialog(Context context, String s, int i)
    {
        super(context, 0x7f0800b6);
        // Any message posted to this handler dismisses the dialog.
        handler = new ImagePreviewHandler(this);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity)context;
        setContentView(0x7f0300e9);
        ((TextView)findViewById(0x7f0d033d)).setText(s);
        ((ImageView)findViewById(0x7f0d0046)).setImageResource(i);
        findViewById(0x7f0d0046).setOnLongClickListener(new SaveImageLongClickListener(this, i));
    }

    final Activity activity;
    Handler handler;
}
