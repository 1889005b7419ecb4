/*
 * Looks up a notes category card's views once, when the card is created, so NotesCategoryAdapter3
 * can fill them on each bind without calling findViewById again. The goods fields sit inside
 * goodsLayout, which the adapter hides when a category has no goods.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class NotesCategoryHolder extends RecyclerView.ViewHolder {
 ImageView coverImage;
 TextView titleText,contentText,commentCountText,collectCountText,shareCountText;
 ImageView goodsImage;
 TextView goodsNameText;
 TextView sellPriceText;
 TextView marketPriceText;
 Button goodsButton;
 RelativeLayout goodsLayout;

 public NotesCategoryHolder(View view){
  super(view);
  coverImage=(ImageView) view.findViewById(R.id.coverImage);
  titleText=(TextView)view.findViewById(R.id.titleText);
  contentText=(TextView)view.findViewById(R.id.contentText);
  commentCountText=(TextView)view.findViewById(R.id.commentCountText);
  collectCountText=(TextView)view.findViewById(R.id.collectCountText);
  shareCountText=(TextView)view.findViewById(R.id.shareCountText);
  
  // The goods image uses the goodImage id, the same id UserNotesHolder uses for its goods image.
  goodsImage=(ImageView)view.findViewById(R.id.goodImage);
  goodsNameText=(TextView)view.findViewById(R.id.goodsNameText);
  sellPriceText=(TextView)view.findViewById(R.id.sellPriceText);
  marketPriceText=(TextView)view.findViewById(R.id.marketPriceText);
  goodsButton=(Button)view.findViewById(R.id.goodsButton);
  goodsLayout=(RelativeLayout)view.findViewById(R.id.goodsLayout);
 }
}
