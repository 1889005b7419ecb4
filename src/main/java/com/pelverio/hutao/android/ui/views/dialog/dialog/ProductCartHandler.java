/*
 * Handler that, on any message, asks ProductApi to insert the popup's item into the server cart.
 * It passes the dialog first, then an item id, the count text, the type in
 * ProductPopUpDialog.defaultText and the user id.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.Handler;
import android.os.Message;

import com.base.platform.util.Logger;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserPrefs;

final class ProductCartHandler extends Handler
{

    ProductCartHandler(ProductPopUpDialog productpopupdialog)
    {
        dialog = productpopupdialog;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        Logger.logError((new StringBuilder(">>>>>>")).append(dialog.product.toString()).toString());
        Logger.logError((new StringBuilder("dispatchMessage")).append(UserPrefs.getInstance().getUid()).toString());
        Logger.logError((new StringBuilder("type")).append(ProductPopUpDialog.defaultText).append(dialog.extraText).toString());
        // spProduce is set by a successful spec load, and when it is present the spec's own id is
        // sent, otherwise the product's id; a message that arrives before any spec has loaded
        // therefore falls back to the product id.
        if (dialog.spProduce != null)
        {
            Logger.logError((new StringBuilder("models")).append(dialog.spProduce.getData().getId()).toString());
            ProductApi.getInstance().setInsertShopCar(dialog, dialog.spProduce.getData().getId(), dialog.extraText, ProductPopUpDialog.defaultText, UserPrefs.getInstance().getUid());
        } else
        {
            ProductApi.getInstance().setInsertShopCar(dialog, dialog.product.getProduceId(), dialog.extraText, ProductPopUpDialog.defaultText, UserPrefs.getInstance().getUid());
        }
    }

    final ProductPopUpDialog dialog;
}
