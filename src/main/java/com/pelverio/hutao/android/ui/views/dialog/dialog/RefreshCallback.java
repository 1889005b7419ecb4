/*
 * Callback that ProductDismissHandler calls after closing the product popup.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

public interface RefreshCallback
{

    public abstract void refresh();
}
