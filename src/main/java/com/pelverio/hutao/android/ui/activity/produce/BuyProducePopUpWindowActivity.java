/*
 * Drives a purchase pop-up for one product. initView binds the widgets and click handling, then
 * initData fills in the name, the image and a min–max price from the product passed in the intent,
 * and adds one spec selector per entry of its spec JSON array. A later onSuccess result replaces
 * the range with a single sell price and sets the stock cap that increaseQuantity checks. The
 * quantity lives in quantityText, which both quantity methods re-read before changing it. On
 * submit, either every selector's choice goes into a JSON array sent to AddToCartTask, or a
 * one-item order list is built and the confirm-order screen is opened.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.SpecSelectorView;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.OrderProdectModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.SpProduceModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BuyProducePopUpWindowActivity extends BaseHutaoActivity implements
		View.OnClickListener {
	LinearLayout specContainer;
	Button decreaseButton;
	Button increaseButton;
	TextView quantityText;
	Button buyButton;
	/**
	 * Copy of the count shown in quantityText, re-read from the text on each change.
	 */
	int quantity;
	/**
	 * Stock limit set by onSuccess; a value of 0 or less means increaseQuantity applies no upper
	 * cap.
	 */
	int storeNums;
	TextView nameText;
	TextView priceText;
	/**
	 * Price set by onSuccess and cleared by onFailure; when blank it blocks the add-to-cart path
	 * in onClick.
	 */
	String sellPrice;
	ImageView badgeImage, productImage;
	BaseProdectModel product;
	boolean hasSpecs;
	SpProduceModels produceModel;
	JSONArray showSpecs;
	Handler handler = new FinishHandler(this);

	/**
	 * Parses the displayed count, lowers it by one, and updates the text only while the result is
	 * at least 1. For example, "1" gives 0, so the text stays "1" while the field and the return
	 * value are 0. The minus button's colour follows the new value.
	 */
	private int decreaseQuantity() {
		quantity = Integer.parseInt(quantityText.getText().toString());

		quantity--;
		if (quantity <= 1) {
			decreaseButton.setTextColor(getResources().getColor(
					R.color.grey_text_color));
		}
		if (quantity >= 1) {
			String numStr = quantity + "";
			decreaseButton.setTextColor(getResources().getColor(
					R.color.black_text_color));
			quantityText.setText(numStr);

		}
		return quantity;
	}

	/**
	 * Raises the displayed count by one but undoes the step if it passes the stock cap. With
	 * storeNums 5 and "5" shown, 6 is rejected, 5 stays and the minus button is greyed. With "2"
	 * shown, the count becomes 3 and the button turns black.
	 */
	private int increaseQuantity() {
		quantity = Integer.parseInt(quantityText.getText().toString());

		quantity++;

		if (quantity <= 1 || (storeNums > 0 && quantity > storeNums)) {
			quantity--;
			decreaseButton.setTextColor(getResources().getColor(
					R.color.grey_text_color));
		} else {
			decreaseButton.setTextColor(getResources().getColor(
					R.color.black_text_color));
		}

		String numStr = quantity + "";
		quantityText.setText(numStr);

		return quantity;
	}

	@Override
	public void onSuccess(Serializable obj, int action, boolean hasNext, Object extraResult) {
		Logger.logError("datafrault");
		produceModel = (SpProduceModels) obj;
		priceText.setText("￥" + produceModel.getData().getSell_price());
		sellPrice = produceModel.getData().getSell_price();
		// Integer.parseInt throws NumberFormatException if the store count is not a plain integer.
		storeNums=Integer.parseInt(produceModel.getData().getStore_nums());
	}



	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		sellPrice = "";
	}

	@Override
	protected void initView() {
		setContentView(R.layout.pop_detail_prouduce);
		specContainer = (LinearLayout) findView(R.id.layout_popupwindow_select_spec);
		decreaseButton = (Button) findView(R.id.button_popupwindow_minus);
		increaseButton = (Button) findView(R.id.button_popupwindow_plsu);
		quantityText = (TextView) findView(R.id.textview_popupwindow_number);
		buyButton = (Button) findView(R.id.button_popupwindow_submit);

		nameText = (TextView) findView(R.id.textview_popupwindow_name);
		priceText = (TextView) findView(R.id.textview_popupwindow_price);
		badgeImage = (ImageView) findView(R.id.imageview_popupwindow_badge);
		productImage = (ImageView) findView(R.id.imageview_popupwindow_product);

		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The product extra "m" must be present; its fields fill the view before any onSuccess
		// price arrives.
		product = (BaseProdectModel) getIntent().getSerializableExtra("m");
		priceText.setText("￥" + product.getMinSellPrice() + "-￥"
				+ product.getMaxSellPrice());

		Glide.with(BuyProducePopUpWindowActivity.this)
				.load(AppConfig.getInstance().getBaseUrl() + product.getImg()).centerCrop().into(productImage);

		nameText.setText(product.getName());

		// A missing "result" extra makes this throw NullPointerException; only the exact string
		// "true" selects the spec path.
		hasSpecs = getIntent().getStringExtra("result").equals("true");
		String array = product.getSpec_array();
		Logger.logError("array=" + array);

		if (!StringUtils.isBlank(array)) {
			try {
				// A parse failure is only logged below; selectors already added for earlier
				// entries stay in the container.
				JSONArray ja = new JSONArray(array);
				for (int i = 0; i < ja.length(); i++) {
					String spec = ja.get(i).toString();
					if (!StringUtils.isBlank(spec)) {
						SpecSelectorView specSelectorView = new SpecSelectorView(
								BuyProducePopUpWindowActivity.this);
						specSelectorView.setResult(spec);
						specSelectorView
								.setOnItemClick(new SubmitClickListener(this));
						specContainer.addView(specSelectorView);
					}
				}
			} catch (Exception e) {
				Logger.error(e.getLocalizedMessage(), e);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_popupwindow_minus:
			decreaseQuantity();
			break;
		case R.id.button_popupwindow_plsu:
			increaseQuantity();
			break;
		case R.id.button_popupwindow_submit:
			if (hasSpecs) {

				JSONArray ja = new JSONArray();
				// Every child of specContainer is cast to SpecSelectorView, so the container must
				// hold only those; choices go into the array in display order.
				for (int i = 0; i < specContainer.getChildCount(); i++) {
					SpecSelectorView specSelectorView = (SpecSelectorView) specContainer
							.getChildAt(i);
					if (specSelectorView.getResult() == null) {
						ToastUtils.show2("填写必要的规格");
						return;
					}
					ja.put(specSelectorView.getResult());
				}
				// Without a sell price nothing happens, so the button does nothing until onSuccess
				// has supplied one.
				if (!StringUtils.isBlank(sellPrice)) {
					new AddToCartTask(this).execute(ja.toString());
				} 

			} else {

				// Both the fetched model and showSpecs must be set; otherwise the tap does
				// nothing.
				if (produceModel != null && showSpecs != null) {
					Logger.logError("ja=" + showSpecs.toString());
					OrderProdectModel submitOrderProdectModel = new OrderProdectModel();
					product.setProduceId(produceModel.getData().getId());
					submitOrderProdectModel.setProdectModel(product);
					// sellPrice must parse as a double here; it comes from the loaded model, not
					// from the range shown at first.
					submitOrderProdectModel
							.setPrice(Double.parseDouble(sellPrice));
					submitOrderProdectModel.setShowSp(showSpecs.toString());
					submitOrderProdectModel.setCount(Integer
							.parseInt(quantityText.getText().toString()));
					List<OrderProdectModel> orderProdectModels = new ArrayList<OrderProdectModel>();
					orderProdectModels.add(submitOrderProdectModel);
					
					OrderProdectModels list=new OrderProdectModels();
					list.setData(orderProdectModels);
					ActivityNavigator.openConfirmOrder(this, list, false);

					// The pop-up closes once the confirm-order screen has been opened.
					finish();
				}

			}
			break;
		default:
			break;
		}
	}
}
