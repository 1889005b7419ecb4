/*
 * Binds category product models into a list, reusing rows through a TripleHolder kept as the view
 * tag. Each row loads the icon and main image with Glide from the configured base URL. It shows
 * thirdImage only when store_nums is zero, picks the delivery name or a country-based fallback
 * label, and formats the selling price.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseNewCategoryListModel;

public class CategoryListAdapter extends BaseListAdapter<BaseNewCategoryListModel> {
    public CategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripleHolder tripleHolder;
        // Views are inflated and looked up only for new rows; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            tripleHolder = new TripleHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_home_product_larger, null);
            tripleHolder.thirdImage = (ImageView) convertView.findViewById(R.id.third_image);
            tripleHolder.firstImage= (ImageView) convertView.findViewById(R.id.first_image);
            tripleHolder.secondImage = (ImageView) convertView.findViewById(R.id.second_image);
            tripleHolder.firstTitle= (TextView) convertView.findViewById(R.id.first_title);
            tripleHolder.secondTitle = (TextView) convertView.findViewById(R.id.second_title);
            tripleHolder.thirdTitle= (TextView) convertView.findViewById(R.id.third_title);
            tripleHolder.priceText= (TextView) convertView.findViewById(R.id.price_text);
            tripleHolder.subtitle= (TextView) convertView.findViewById(R.id.subtitle);
            convertView.setTag(tripleHolder);
        } else {
            tripleHolder = (TripleHolder) convertView.getTag();
        }
        BaseNewCategoryListModel newCategoryListModel=getItem(position);
        Logger.logError("position"+newCategoryListModel.getIcon());
        // When the icon is null or empty no load is issued, so a recycled row keeps whatever image
        // secondImage last held.
        if (newCategoryListModel.getIcon()!=null&&!newCategoryListModel.getIcon().equals("")){
            Glide.with(context)
                    .load(AppConfig.getInstance().getBaseUrl()+newCategoryListModel.getIcon())
                    .centerCrop()
                    .into(tripleHolder.secondImage);


        }
        Logger.logError("image１１１１１１１１１１１１１"+newCategoryListModel.getName());
        // Unlike the icon, an empty img still loads a null model, which makes Glide clear
        // firstImage instead of leaving the previous row's picture.
        if (!newCategoryListModel.getImg().equals("")){
            Glide.with(context)
                    .load(AppConfig.getInstance().getBaseUrl()+newCategoryListModel.getImg())
                    .centerCrop()
                    .into(tripleHolder.firstImage);


        }else {
            Glide.with(context)
                    .load((String) null)
                    .into(tripleHolder.firstImage);
        }
        // store_nums arrives as text and is parsed; e.g. "0" shows thirdImage and "3" hides it.
        if (Integer.parseInt(newCategoryListModel.getStore_nums())==0){
            tripleHolder.thirdImage.setVisibility(View.VISIBLE);
        }else {
            tripleHolder.thirdImage.setVisibility(View.GONE);
        }

        tripleHolder.firstTitle.setText(newCategoryListModel.getName());
        // A non-null delivery_name wins; otherwise the country name is shown with 直邮 appended.
        if (newCategoryListModel.getDelivery_name()!=null){
            tripleHolder.priceText.setText(newCategoryListModel.getDelivery_name());
        }else {
            tripleHolder.priceText.setText(newCategoryListModel.getCountry_name()+"直邮");

        }

        // Wraps the price in ￥ and 元, e.g. sell price 12.5 shows ￥12.5元.
        tripleHolder.subtitle.setText("￥"+newCategoryListModel.getSell_price()+"元");

        return convertView;
    }
}
