/*
 * Handler that dismisses its ImagePreviewDialog after each message it dispatches, so posting any
 * message, delayed or not, closes the preview.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.Handler;
import android.os.Message;

final class ImagePreviewHandler extends Handler
{

    ImagePreviewHandler(ImagePreviewDialog imagepreviewdialog)
    {
        dialog = imagepreviewdialog;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        dialog.dismiss();
    }

    final ImagePreviewDialog dialog;
}
