/*
 * Handler that, on any message, closes the product popup and then calls its RefreshCallback.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.Handler;
import android.os.Message;

import com.base.platform.util.Logger;

final class ProductDismissHandler extends Handler
{

    ProductDismissHandler(ProductPopUpDialog productpopupdialog)
    {
        dialog = productpopupdialog;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        dialog.dismiss();
        Logger.logError(">>>get dialog dismiss");
        // Runs after dismiss, so the callback must be set before a message arrives.
        dialog.callback.refresh();
    }

    final ProductPopUpDialog dialog;
}
