/*
 * Click listener that closes its MessageDialog through MessageDialog.dismiss, which acts only
 * while the activity lives and the dialog is showing.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.view.View;

final class DialogDismissClickListener
    implements View.OnClickListener
{

    DialogDismissClickListener(MessageDialog messagedialog)
    {
        dialog = messagedialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }

    final MessageDialog dialog;
}
