package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.content.res.Resources;

import com.base.framwork.http.DataCallback;

import java.io.Serializable;

/**
 * Request callback for the gender dialog. The dialog is dismissed on both success and failure, and
 * only success notifies the listener.
 */
final class GenderDialogCallback implements DataCallback
{

    GenderDialogCallback(ChoiceGenderDialog choicegenderdialog)
    {
        dialog = choicegenderdialog;
        // Read while the dialog is shown: the reply may come after it was closed.
        resources = choicegenderdialog.getResources();
    }

    @Override
    public void onFailure(Exception exception)
    {
        if (dialog.isAdded())
            dialog.dismiss();
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onRequestStart()
    {
    }

    @Override
    public void onSuccess(Serializable serializable, int i, boolean flag, Object obj)
    {
        // Only the value "1" selects the first label. Any other "sex" value selects the second.
        String s = (String)dialog.params.get("sex");
        String s1;
        if (s.equals("1"))
            s1 = resources.getString(0x7f060216);
        else
            s1 = resources.getString(0x7f060234);
        dialog.listener.onChoice(s1);
        if (dialog.isAdded())
            dialog.dismiss();
    }

    final ChoiceGenderDialog dialog;
    private final Resources resources;
}
