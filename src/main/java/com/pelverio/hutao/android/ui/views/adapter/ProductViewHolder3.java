/*
 * Holds the cover, name, subtitle and price views of one ProductAdapter4 row, resolved once in the
 * constructor so each bind only sets content.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder3 extends RecyclerView.ViewHolder {

    ImageView cover;
    TextView name;
    TextView subtitle;
    TextView price;

    public ProductViewHolder3(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(2131559182);
        name = (TextView) itemView.findViewById(2131558798);
        subtitle = (TextView) itemView.findViewById(2131559210);
        price = (TextView) itemView.findViewById(2131559183);
    }
}
