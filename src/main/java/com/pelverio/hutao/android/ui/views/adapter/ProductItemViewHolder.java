/*
 * Holds the picture, name and price views of one product card for ProductRecyclerAdapter. It looks
 * them up once, when the holder is created, so every later bind can reuse them.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ProductItemViewHolder extends RecyclerView.ViewHolder {

    ImageView picture;
    TextView nameText;
    TextView priceText;

    public ProductItemViewHolder(View itemView) {
        super(itemView);

        picture = (ImageView) itemView.findViewById(2131559182);
        nameText = (TextView) itemView.findViewById(2131558798);
        priceText = (TextView) itemView.findViewById(2131559183);
    }
}
