/*
 * Callback that receives a single string value.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

public interface StringCallback
{

    public abstract void acceptValue(String s);
}
