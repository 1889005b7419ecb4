/*
 * Runs an add-to-cart request off the main thread for BuyProducePopUpWindowActivity. onPreExecute
 * builds the dialog and reads the quantity text, doInBackground serializes activity.product and
 * passes it to ShopCartManager.addLists, and onPostExecute dismisses the dialog and posts message
 * 0 to the activity's handler after 1500 ms. The first execute argument is sent as a string.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.os.AsyncTask;

import com.base.framwork.json.JsonUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.android.ui.views.dialog.DialogFactory;
import com.pelverio.hutao.android.ui.views.dialog.dialog.AutoDismissDialog;
import com.pelverio.hutao.api.ShopCartManager;

class AddToCartTask extends AsyncTask<Object, Object, Object> {
	String goodsName;
	AutoDismissDialog loadingDialog;
	final BuyProducePopUpWindowActivity activity;

	AddToCartTask(BuyProducePopUpWindowActivity activity){
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Starts as "true" and becomes "false" if serialization or addLists throws. A missing or
		// null params[0] also ends up here, because its toString runs inside the try.
		String result = "true";
		try {
			ShopCartManager.getInstance().addLists(
					JsonUtils.toJson2(activity.product), params[0].toString(),
					goodsName, activity.sellPrice,activity.product.getSeller_id());
		} catch (Exception e) {
			result = "false";
			Logger.error(e.getLocalizedMessage(), e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		Logger.logError("relsut=" + result.toString());
		// dismissLater is called on the dialog created in onPreExecute, so the task must go
		// through execute for that field to be set.
		loadingDialog.dismissLater();
		activity.handler.sendEmptyMessageDelayed(0, 1500);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog = DialogFactory.getInstance()
				.createAutoDismissDialog(activity, "恭喜添加到购物车成功");
		// Read here on the main thread because views must not be touched from doInBackground. It
		// is passed in addLists' type slot.
		goodsName = activity.quantityText.getText().toString();
		loadingDialog.show();
	}
}
