/*
 * Handles the reply to a gender update started from ChoiceGenderDialog. On success it reports the
 * label for the chosen value to the dialog's listener. On success or failure it closes the dialog
 * only when isAdded reports true.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.content.res.Resources;

import com.base.framwork.http.DataCallback;

import java.io.Serializable;

final class GenderDialogCallback implements DataCallback
{

    GenderDialogCallback(ChoiceGenderDialog choiceGenderDialog)
    {
        dialog = choiceGenderDialog;
        // Read while the dialog is shown: the reply may come after it was closed.
        resources = choiceGenderDialog.getResources();
    }

    @Override
    public void onFailure(Exception e)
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
    public void onSuccess(Serializable obj, int action, boolean hasNext, Object extraResult)
    {
        // The value is read from the dialog's request params; "1" selects the first label and any
        // other string selects the second.
        String sex = (String)dialog.params.get("sex");
        String label;
        if (sex.equals("1"))
            label = resources.getString(0x7f060216);
        else
            label = resources.getString(0x7f060234);
        // The listener is called even when the dialog is no longer added.
        dialog.listener.onChoice(label);
        if (dialog.isAdded())
            dialog.dismiss();
    }

    final ChoiceGenderDialog dialog;
    private final Resources resources;
}
