/*
 * Same reply handling as ProductDataCallback, on the same dialog fields. A successful spec load
 * sets spProduce, the shown and static price, the buy button state and storeNums, while a failure
 * only clears currentPrice.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.model.SpProduceModels;

import java.io.Serializable;

final class ProductDataListener
    implements DataCallback
{

    ProductDataListener(ProductPopUpDialog productpopupdialog)
    {
        dialog = productpopupdialog;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Clearing currentPrice means a later local add-to-cart sends an empty price instead of a
        // stale one.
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
        // The price text is a fixed sign followed by the chosen price; if isRegiment is true the
        // product's regiment price is used, else the spec's sell price.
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
            // The dialog becomes the click listener only here. With zero or negative stock the
            // listener of an earlier spec is taken off.
            dialog.buyButton.setOnClickListener(dialog);
        } else
        {
            dialog.buyButton.setBackgroundColor(dialog.getResources().getColor(0x7f0c0071));
            dialog.buyButton.setOnClickListener(null);
        }
        // Parsed again from the same string; with store_nums "-2" the button stays disabled and
        // storeNums becomes -2.
        dialog.storeNums = Integer.parseInt(dialog.spProduce.getData().getStore_nums());
    }

    final ProductPopUpDialog dialog;
}
