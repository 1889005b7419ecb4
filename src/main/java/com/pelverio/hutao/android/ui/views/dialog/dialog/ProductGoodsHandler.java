/*
 * Handler that, on any message, asks ProductApi to insert the popup's product into the server cart
 * with the count text, the type in ProductPopUpDialog.defaultText and the user id.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.Handler;
import android.os.Message;

import com.base.platform.util.Logger;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserPrefs;

final class ProductGoodsHandler extends Handler
{

    ProductGoodsHandler(ProductPopUpDialog popupdialog)
    {
        dialog = popupdialog;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        Logger.logError((new StringBuilder(">>>>>>")).append(dialog.product.toString()).toString());
        Logger.logError((new StringBuilder("dispatchMessage")).append(UserPrefs.getInstance().getUid()).toString());
        Logger.logError((new StringBuilder("type")).append(ProductPopUpDialog.defaultText).toString());
        // Always sends the product's own id, even when a spec has been loaded into spProduce;
        // ProductCartHandler is the variant that prefers the spec id.
        ProductApi.getInstance().setInsertShopCar(dialog, dialog.product.getProduceId(), dialog.extraText, ProductPopUpDialog.defaultText, UserPrefs.getInstance().getUid());
    }

    final ProductPopUpDialog dialog;
}
