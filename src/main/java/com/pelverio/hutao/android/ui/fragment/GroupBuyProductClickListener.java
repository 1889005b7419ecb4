/*
 * Opens the product detail for one group-buy product with its tag and title. The constructor marks
 * the product as a regiment item before storing it, so the flag is set on the passed model as soon
 * as the listener is built, not on click.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

public class GroupBuyProductClickListener implements View.OnClickListener {
    final GroupBuyFragment fragment;
    BaseProdectModel product;
    String title;
    String tag;

    public GroupBuyProductClickListener(GroupBuyFragment fragment, BaseProdectModel product, String tag, String title) {
        super();
        this.fragment = fragment;
        product.setIsRegiment(true);
        this.product = product;
        this.title = title;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openProduceDetail(fragment.getActivity(), product, tag, title);
    }
}
