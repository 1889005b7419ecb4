/*
 * Shows products in a list where each row has a checkbox. Each row's checked flag is kept in a map
 * keyed by list position, not in the product objects. The constructor fills the map with false for
 * every position present at that moment. getView reads the flag for its position to set the
 * checkbox, and each row's ProductCheckListener flips that same map entry, so the flags follow
 * positions rather than products.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;

import java.util.HashMap;
import java.util.List;

public class CheckableProductAdapter extends BaseListAdapter<BaseProdectModel> {
    /**
     * Map from position to checked flag; ProductCheckListener reads and writes it directly through
     * this field.
     */
    HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();

    public CheckableProductAdapter(Context context, List<BaseProdectModel> data) {
        super(context, data);
        initCheckStates();
    }

    // 初始化存放每一个产品选择状态的map
    private void initCheckStates() {
        // One entry per item present at construction; only the constructor calls this, so items
        // added later get no entry.
        for (int i = 0; i < data.size(); i++) {
            getCheckStates().put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getCheckStates() {
        return this.checkStates;
    }

    /**
     * Replaces the map that getView and the click listeners read; ProductCheckListener passes the
     * same map back after editing it.
     */
    public void setCheckStates(HashMap<Integer, Boolean> checkStates) {
        this.checkStates = checkStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder2 holder;
        // Views are inflated and looked up only for a new row; a reused row brings its holder back
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_product_3, null);
            holder = new ProductViewHolder2(this);
            holder.imageView = (ImageView) findView(convertView, R.id.product_icon);
            holder.nameView = (TextView) findView(convertView, R.id.shop_name_text);
            holder.priceView = (TextView) findView(convertView, R.id.price_text);
            holder.originalPriceView = (TextView) findView(convertView, R.id.oprice_text);
            holder.checkBox = (CheckBox) findView(convertView, R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder2) convertView.getTag();
        }
        BaseProdectModel item = getItem(position);
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() +
                item.getImg()).placeholder(R.drawable.default_logo).into(holder.imageView);
        holder.nameView.setText(item.getName());
        holder.priceView.setText("￥" + StringUtils.trimOrEmpty(getItem(position).getCurrentPrice()));
        holder.originalPriceView.setText(
                "￥" + StringUtils.trimOrEmpty(getItem(position).getOrdinalPrice()));
        // A fresh listener on each bind captures the row's current position, so a recycled view
        // toggles the entry for the item it now shows.
        holder.checkBox.setOnClickListener(new ProductCheckListener(this, position));
        // The checkbox is reset from the map on every bind; without this a recycled row would keep
        // the tick of the row it showed before.
        holder.checkBox.setChecked(getCheckStates().get(position));
        return convertView;
    }
}
