/*
 * Adds the popup dialog's product to a cart off the UI thread while a short tip dialog is shown.
 * onPreExecute builds and shows the tip and copies the count text into the dialog. For a logged-in
 * user, doInBackground only sets the type in ProductPopUpDialog.defaultText and messages one of
 * the dialog's handlers; otherwise it calls ShopCartManager with the product as JSON.
 * onPostExecute then closes the tip after a second and messages the dialog's handler after 1.5
 * seconds. State passes through fields of the dialog and static fields of ProductPopUpDialog.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.os.AsyncTask;

import com.base.framwork.json.JsonUtils;
import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.android.ui.views.dialog.DialogFactory;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;

public class AddToCartTask extends AsyncTask<Object, Object, Object>
{

    public AddToCartTask(ProductPopUpDialog productpopupdialog)
    {
        dialog = productpopupdialog;
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        try
        {
            // Logged-in users add to the server cart, others to the local cart.
            if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1)
            {
                Logger.logError((new StringBuilder("GsonTool")).append(JsonUtils.toJson2(dialog.product)).toString());
                Logger.logError((new StringBuilder("params[0]")).append(aobj[0].toString()).toString());
                String s;
                // A blank first parameter gives type "goods" and any other value gives "products";
                // the same test runs twice, once for the log and once for defaultText.
                if (StringUtils.isBlank(aobj[0].toString()))
                    s = "goods";
                else
                    s = "products";
                Logger.logError(s);
                String s1;
                if (StringUtils.isBlank(aobj[0].toString()))
                    s1 = "goods";
                else
                    s1 = "products";
                ProductPopUpDialog.defaultText = s1;
                Logger.logError((new StringBuilder("type")).append(ProductPopUpDialog.defaultText).toString());
                // multiSpec picks refreshHandler, otherwise resultHandler; the message what is 0
                // in both cases.
                if (dialog.multiSpec)
                    dialog.refreshHandler.sendEmptyMessage(0);
                else
                    dialog.resultHandler.sendEmptyMessage(0);
            } else
            {
                Logger.logError((new StringBuilder(String.valueOf(JsonUtils.toJson2(dialog.product)))).append("-----").append(aobj[0].toString()).append("-----").append(dialog.extraText).append("-----").append(ProductPopUpDialog.currentPrice).append("-----").append(dialog.product.getSeller_id()).toString());
                // extraText is the count captured in onPreExecute, and currentPrice is the static
                // price set by the spec callbacks, which is an empty string after a failed load.
                ShopCartManager.getInstance().addLists(JsonUtils.toJson2(dialog.product), aobj[0].toString(), dialog.extraText, ProductPopUpDialog.currentPrice, dialog.product.getSeller_id());
                ProductPopUpDialog.defaultText = aobj[0].toString();
                dialog.emptyText = dialog.product.getSeller_id();
            }
            // Any exception in either branch, including one from a null first parameter, ends in
            // "false", so the result is never null.
            return "true";
        }
        catch (Exception exception)
        {
            Logger.error(exception.getLocalizedMessage(), exception);
            return "false";
        }
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        Logger.logError((new StringBuilder("relsut=")).append(obj.toString()).toString());
        // The tip closes 1000 ms after this, and the dialog's handler runs at 1500 ms, whatever
        // the result was.
        dialog.tipDialog.dismissLater();
        dialog.handler.sendEmptyMessageDelayed(0, 1500L);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        dialog.tipDialog = DialogFactory.getInstance().createAutoDismissDialog(dialog.activity, "\u606D\u559C\u6DFB\u52A0\u5230\u8D2D\u7269\u8F66\u6210\u529F");
        // Read here on the UI thread before doInBackground starts, so the background step uses a
        // copied string instead of touching the view.
        dialog.extraText = dialog.countView.getText().toString();
        dialog.tipDialog.show();
    }

    final ProductPopUpDialog dialog;
}
