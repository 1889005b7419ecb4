/*
 * Shows group-buy offers, current or upcoming depending on the "index" argument, fetched through
 * ProductApi.getRegiment with this fragment as the callback. onSuccess copies each offer's group
 * price and id onto its product. It puts the first product in a header card and inflates one row
 * into listLayout for each remaining product, or shows the empty layout when nothing arrives. The
 * header and each row keep their product under the R.id.view_model tag, which onClick reads to
 * open the detail page; buy buttons use GroupBuyProductClickListener instead.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.base.platform.util.Logger;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.GroupPuraseModel;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment extends BaseHutaoFragment implements View.OnClickListener {

	ImageView productImage;

	ImageView helpIcon;

	View groupContainer;

	LinearLayout groupLayout;

	TextView nameView;

	TextView regimentPriceView;

	TextView discountView;

	TextView sellPriceView;

	Button buyButton;

	LinearLayout emptyLayout;

	LinearLayout listLayout;

	int index;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.hutao_fragment_group_buy, null);
		productImage = findViewInView(contentView, R.id.image_bottom);

		helpIcon = findViewInView(contentView, R.id.image_help);
		helpIcon.setOnClickListener(new GroupBuyClickListener(this));

		groupContainer = findViewInView(contentView, R.id.group_container);
		groupLayout = findViewInView(contentView, R.id.group_layout);
		emptyLayout = findViewInView(contentView, R.id.emptyLayout);
		nameView = findViewInView(contentView, R.id.group_product_name);
		regimentPriceView = findViewInView(contentView, R.id.group_product_r_price);
		discountView = findViewInView(contentView, R.id.group_product_discount);
		sellPriceView = findViewInView(contentView, R.id.group_product_s_price);
		buyButton = findViewInView(contentView, R.id.group_product_buy_now);

		listLayout = findViewInView(contentView, R.id.group_buy_other);

		// Index 0 requests "now" and any other value "future"; loadProducts makes the same choice
		// for an index passed by its caller.
		index = getArguments().getInt("index");
		ProductApi.getInstance().getRegiment(GroupBuyFragment.this, index == 0 ? "now" : "future");
		return contentView;
	}

	public void loadProducts(int index) {
		ProductApi.getInstance().getRegiment(GroupBuyFragment.this, index == 0 ? "now" : "future");
	}

	ViewPager viewPager;

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
		super.onSuccess(data, tag, flag, obj);
		if (tag == HttpConfig.regimentProduce.getType()) {
			List<GroupPuraseModel> groupModelList = (List<GroupPuraseModel>) data;
			Logger.logError(groupModelList.toString());
			if (!CollectionUtils.isEmpty(groupModelList)) {
				groupLayout.setVisibility(View.VISIBLE);
				groupContainer.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				List<BaseProdectModel> prdouctList = new ArrayList<BaseProdectModel>();
				// Each product takes on its group's price and id here, because the header, the
				// rows, the discount math and the click handlers below read them from the product
				// alone.
				for (GroupPuraseModel groupModel : groupModelList) {
					groupModel.getGoodsinfo().setRegiment_price(groupModel.getRegiment_price());
					groupModel.getGoodsinfo().setGroupId(groupModel.getId());
					prdouctList.add(groupModel.getGoodsinfo());
				}
				// This overrides the VISIBLE set just above: the container stays shown only when
				// more than one product arrived.
				groupContainer.setVisibility(prdouctList.size() > 1 ? View.VISIBLE : View.GONE);
				if (!CollectionUtils.isEmpty(prdouctList)) {
					BaseProdectModel prodectGroup = prdouctList.get(0);
					Glide.with(getActivity()).load(AppConfig.getInstance().getBaseUrl() + prodectGroup.getImg())
							.centerCrop()
							.into(productImage);
					groupLayout.setTag(R.id.view_model, prodectGroup);// 拼团
					// 第一个拼团商品模型
					groupLayout.setOnClickListener(this);
					nameView.setText(StringUtils.trimOrEmpty(prodectGroup.getName()));
					regimentPriceView.setText(StringUtils.trimOrEmpty("￥" + prodectGroup.getRegiment_price()));
					sellPriceView.setText(StringUtils.trimOrEmpty("￥" + prodectGroup.getSell_price()));

					// 计算折扣
					double regiment_price = Double.valueOf(prodectGroup.getRegiment_price());
					double sell_price = Double.valueOf(prodectGroup.getSell_price());
					// The discount is the group price divided by the sell price, times ten,
					// formatted with "#.0". For 59 over 99 the ratio 0.596 becomes 5.96 and
					// displays as "6.0". A result below 1 prints without a leading zero, such as
					// ".4" for 4 over 100. A non-numeric price makes Double.valueOf throw out of
					// onSuccess, because the header code has no try block.
					double discount = regiment_price / sell_price;
					discount *= 10;
					DecimalFormat df = new DecimalFormat("#.0");
					discountView.setText(df.format(discount) + "折");

					// The header's buy button passes "time" as its mode, while the rows and
					// onClick pass "groupon".
					buyButton.setOnClickListener(new GroupBuyProductClickListener(this, prodectGroup, "time", prodectGroup.getGroupId()));

					// Removing the header product leaves only the row products. Clearing
					// listLayout first keeps a repeated response from adding rows after the old
					// ones.
					prdouctList.remove(0);
					listLayout.removeAllViews();
					if (!CollectionUtils.isEmpty(prdouctList)) {
						View view = null;
						for (BaseProdectModel product : prdouctList) {
							// Each row is built in its own try, so a failure such as an unparsable
							// price logs the error and skips that row while the later rows are
							// still built.
							try {
								view = getActivity().getLayoutInflater()
										.inflate(R.layout.hutao_list_item_group_buy_other, null);
								TextView groupProductDiscount = (TextView) view
										.findViewById(R.id.group_product_discount);
								TextView groupProductRPrice = (TextView) view
										.findViewById(R.id.group_product_r_price);
								TextView groupProductSPrice = (TextView) view
										.findViewById(R.id.group_product_s_price);
								ImageView groupProductImage = (ImageView) view
										.findViewById(R.id.group_product_image);
								Button buyNowButton = (Button) view
										.findViewById(R.id.group_product_buy_now);

								view.setTag(R.id.view_model, product);// 商品模型
								view.setOnClickListener(this);
								buyNowButton.setOnClickListener(new GroupBuyProductClickListener(this,
										product, "groupon", product.getGroupId()));

								Glide.with(getActivity()).load(AppConfig.getInstance().getBaseUrl() + product.getImg())
										.centerCrop()
										.into(groupProductImage);
								double productRegimentPrice = Double.valueOf(product.getRegiment_price());
								double productSellPrice = Double.valueOf(product.getSell_price());
								double productDiscount = productRegimentPrice / productSellPrice;
								productDiscount *= 10;
								DecimalFormat productDf = new DecimalFormat("#.0");
								// Rows show the same ratio as the header, without the 折 suffix.
								groupProductDiscount.setText(productDf.format(productDiscount));
								groupProductRPrice.setText(StringUtils.trimOrEmpty("￥" + product.getRegiment_price()));
								// The row's second price comes from getCurrentPrice, while its
								// discount above uses getSell_price.
								groupProductSPrice
										.setText(StringUtils.trimOrEmpty("￥" + product.getCurrentPrice()));
								listLayout.addView(view);
							} catch (Exception e) {
								Logger.error(e.getLocalizedMessage(), e);
							}
						}
					}
				}
			} else {
				// An empty response hides both product areas and shows emptyLayout instead.
				groupLayout.setVisibility(View.GONE);
				groupContainer.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {
			BaseProdectModel prodect = (BaseProdectModel) v.getTag(R.id.view_model);
			// A view with no product tag makes prodect null and this call throw; the catch logs
			// it. The product is marked as a group item before navigating.
			prodect.setIsRegiment(true);
			ActivityNavigator.openProduceDetail(getActivity(), prodect, "groupon", prodect.getGroupId());
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

}
