package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryModel;

import java.util.List;

/**
 * One category row: the category name, then its products side by side (image, name, price).
 * Tapping the name or a product reports it to the ProductCategoryListener.
 */
public class ProduceByTypesView extends LinearLayout implements View.OnClickListener {

	private ProductCategoryListener listener;
	private CategoryModel category;

	public ProduceByTypesView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setOnTypeProLisener(ProductCategoryListener listener) {
		this.listener = listener;
	}

	public void setData(CategoryModel category, List<BaseProdectModel> products) {
		this.category = category;
		removeAllViews();
		int pad = dp(8);

		TextView title = new TextView(getContext());
		title.setText(category.getName());
		title.setTextSize(16);
		title.setPadding(pad, pad, pad, pad);
		title.setOnClickListener(this);
		addView(title);

		LinearLayout productRow = new LinearLayout(getContext());
		productRow.setOrientation(HORIZONTAL);
		addView(productRow);
		for (BaseProdectModel product : products) {
			LinearLayout cell = new LinearLayout(getContext());
			cell.setOrientation(VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(pad, 0, pad, pad);
			cell.setTag(product);
			cell.setOnClickListener(this);

			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, dp(80)));
			Glide.with(getContext()).load(AppConfig.getInstance().getBaseUrl() + product.getImg()).centerCrop().into(image);

			TextView name = new TextView(getContext());
			name.setText(product.getName());
			name.setSingleLine(true);
			cell.addView(name);

			TextView price = new TextView(getContext());
			price.setText("￥" + product.getSell_price());
			price.setTextColor(Color.RED);
			cell.addView(price);

			productRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v.getTag() instanceof BaseProdectModel) {
			listener.onProductSelected((BaseProdectModel) v.getTag());
		} else {
			listener.onCategorySelected(category);
		}
	}
}
