package com.pelverio.hutao.android.ui.views.widget;

import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryModel;

/**
 * 产品分类监听器
 */
public interface ProductCategoryListener {
	/**
	 * 选择某个分类后回调该方法
	 */
	void onCategorySelected(CategoryModel categoryModel) ;
	/**
	 * 选择某个产品后回调该方法
	 */
	void onProductSelected(BaseProdectModel productModel);
}
