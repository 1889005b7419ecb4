/*
 * Lists products in a RecyclerView through LoadMoreAdapter's create and bind hooks, using
 * ProductViewHolder3 rows. bindItem fills the image, name and current price, blanks the subtitle
 * and stores the BaseProdectModel in the row tag. The adapter is every row's click listener and
 * forwards that tagged product to the ProductClickListener2.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.BaseProdectModel;

public class ProductAdapter4 extends LoadMoreAdapter implements View.OnClickListener {

    private Context context;
    private ProductClickListener2 listener;
    


    public ProductAdapter4(Context context) {
        this.context = context;

    }

    /**
     * The listener is set once per created view; which product is reported depends on the tag at
     * click time.
     */
    public ProductViewHolder3 inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_list_item2, parent, false);
        ProductViewHolder3 holder = new ProductViewHolder3(view);
        view.setOnClickListener(this);
        return holder;
    }

    public void setListener(ProductClickListener2 listener) {
        this.listener = listener;
    }

    public void bindItem(ProductViewHolder3 holder, int position) {
        try {
            BaseProdectModel product = (BaseProdectModel) getItem(position);

            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + product.getImg()).placeholder(R.mipmap.white_tab_notes_small).centerCrop().into(holder.cover);
            holder.name.setText(product.getName());
            // The subtitle is cleared on every bind, so a recycled row never shows earlier text
            // there.
            holder.subtitle.setText("");
            // Shows ￥ followed by the current price, e.g. ￥59.00.
            holder.price.setText("￥"+product.getCurrentPrice());
            holder.itemView.setTag(product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ProductViewHolder3) viewHolder, position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The product comes from the tag set in bindItem and is null if the row never bound
            // successfully.
            BaseProdectModel product = (BaseProdectModel) v.getTag();
            listener.onItemClick(v, product);
        }
    }
}
