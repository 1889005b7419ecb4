/*
 * Looks up a user note card's views once, when the card is created, so UserNotesAdapter can fill
 * them on each bind. tagContainer is the LinearLayout the adapter empties and refills with one
 * view per tag. avatarImage is cast to CircleImageView, so the layout's avatarImage view must be
 * of that type.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;

public class UserNotesHolder extends RecyclerView.ViewHolder {
	CircleImageView  avatarImage;
	TextView authorNameText,vipLevelText;
	Button followButton;
	TextView contentText;
	ImageView coverImage;
	LinearLayout tagContainer;
	TextView commentCountText,collectCountText,shareCountText;
	 ImageView goodsImage;
	 TextView goodsNameText;
	 TextView sellPriceText;
	 TextView marketPriceText;
	 Button goodsButton;
	
 public UserNotesHolder(View view){
  super(view);
  avatarImage=(CircleImageView)view.findViewById(R.id.avatarImage);
  authorNameText=(TextView)view.findViewById(R.id.nameAuthorText);
  vipLevelText=(TextView)view.findViewById(R.id.levelVipText);
  followButton=(Button)view.findViewById(R.id.followButton);
  contentText=(TextView)view.findViewById(R.id.noteContentText);
  coverImage=(ImageView)view.findViewById(R.id.noteCoverImage);
  tagContainer=(LinearLayout)view.findViewById(R.id.tagLinearLayout);
  commentCountText=(TextView)view.findViewById(R.id.commentCountText);
  collectCountText=(TextView)view.findViewById(R.id.collectCountText);
  shareCountText=(TextView)view.findViewById(R.id.shareCountText);
  // There is no goods layout field here, unlike NotesCategoryHolder, so the adapter clears the
  // goods views instead of hiding a block.
  goodsImage =(ImageView)view.findViewById(R.id.goodImage);
  goodsNameText =(TextView)view.findViewById(R.id.goodsNameText);
  sellPriceText = (TextView)view.findViewById(R.id.sellPriceText);
  marketPriceText =(TextView)view.findViewById(R.id.marketPriceText);
  goodsButton= (Button)view.findViewById(R.id.goodsButton);
 }
}
