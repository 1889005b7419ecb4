/*
 * Click listener that makes its product popup reload the spec price by calling loadSpecPrice on
 * each click.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.view.View;

public class ProductPopUpClickListener
    implements View.OnClickListener
{

    public ProductPopUpClickListener(ProductPopUpDialog popupdialog)
    {
        dialog = popupdialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.loadSpecPrice();
    }

    final ProductPopUpDialog dialog;
}
