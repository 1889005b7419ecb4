/*
 * Supplies product cards to a RecyclerView through LoadMoreAdapter's item hooks, which forward to
 * createProductHolder and bindProductHolder. The adapter is itself the click listener of every
 * card. Binding stores the product in the card's tag, and a tap hands that product and its view to
 * the registered OnItemClickListener. layoutType is fixed at construction and controls whether the
 * picture is loaded.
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

public class ProductRecyclerAdapter extends LoadMoreAdapter implements View.OnClickListener {


    private Context context;
    private OnItemClickListener itemListener;
    /**
     * The values 0 and 1 both load the picture centre-cropped; with any other value, binding
     * leaves the picture view untouched.
     */
    private int layoutType;

    public ProductRecyclerAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProductHolder((ProductItemViewHolder) holder, position);
    }

    public ProductItemViewHolder createProductHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
        ProductItemViewHolder viewHolder = new ProductItemViewHolder(view);
        // One shared listener serves every card; it finds the product through the view's tag
        // instead of keeping state per card.
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void bindProductHolder(ProductItemViewHolder holder, int position) {
        // Any exception thrown while binding is printed and caught here, so it does not propagate
        // to the RecyclerView.
        try {
            BaseProdectModel item = (BaseProdectModel) getItem(position);
            if (layoutType == 0) {
                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).placeholder(R.drawable.placeholder).centerCrop().into(holder.picture);
            } else if (layoutType == 1) {
                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg()).placeholder(R.drawable.placeholder).centerCrop().into(holder.picture);
            }
            holder.nameText.setText(item.getName());
            holder.priceText.setText("￥" + item.getCurrentPrice());
            // onClick reads this tag later, so it is set again on every bind of a recycled card.
            holder.itemView.setTag(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is registered are ignored.
        if (itemListener != null) {
            itemListener.onItemClick(v, (BaseProdectModel) v.getTag());
        }
    }
}
