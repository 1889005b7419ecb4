/*
 * Applies a loaded spec to the product popup by storing the spec in the dialog, showing the price,
 * enabling or disabling the buy button by stock and recording the stock count. The price also goes
 * into the static ProductPopUpDialog.currentPrice, which the local add-to-cart path reads.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.model.SpProduceModels;

import java.io.Serializable;

final class ProductDataCallback
    implements DataCallback
{

    ProductDataCallback(ProductPopUpDialog productpopupdialog)
    {
        dialog = productpopupdialog;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // A failed load leaves an empty price rather than the price of a spec loaded earlier.
        ProductPopUpDialog.currentPrice = "";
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
        dialog.spProduce = (SpProduceModels)serializable;
        // When isRegiment is true, the product's regiment price wins over the spec's sell price.
        if (dialog.product.isRegiment())
        {
            dialog.priceView.setText((new StringBuilder("\uFFE5")).append(dialog.product.getRegiment_price()).toString());
            ProductPopUpDialog.currentPrice = dialog.product.getRegiment_price();
        } else
        {
            dialog.priceView.setText((new StringBuilder("\uFFE5")).append(dialog.spProduce.getData().getSell_price()).toString());
            ProductPopUpDialog.currentPrice = dialog.spProduce.getData().getSell_price();
        }
        // Buy button is only clickable while stock is available.
        if (Integer.parseInt(dialog.spProduce.getData().getStore_nums()) > 0)
        {
            dialog.buyButton.setBackgroundColor(dialog.getResources().getColor(0x7f0c00cc));
            dialog.buyButton.setOnClickListener(dialog);
        } else
        {
            dialog.buyButton.setBackgroundColor(dialog.getResources().getColor(0x7f0c0071));
            dialog.buyButton.setOnClickListener(null);
        }
        // store_nums must parse as an int. For "3" the button is enabled and storeNums is 3, and
        // for "0" it is disabled and storeNums is 0. A non-numeric value throws
        // NumberFormatException before storeNums is set.
        dialog.storeNums = Integer.parseInt(dialog.spProduce.getData().getStore_nums());
    }

    final ProductPopUpDialog dialog;
}
