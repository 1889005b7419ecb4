/*
 * Binds user note cards in a LoadMoreAdapter list. createItemViewHolder builds a UserNotesHolder,
 * and bindItemViewHolder fills it from the NotesCategoryEntity at that position. Taps go through
 * small listener objects: the avatar opens the author's page, the goods button opens a product,
 * and the follow button calls the NotesActionListener set by setListener. Because holders are
 * reused, each bind clears the tags and, when there are no goods, the goods views it may have
 * filled before.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesNotesModel.GoodsEntity;
import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;
import com.pelverio.hutao.model.NotesNotesModel.TagEntity;

import java.util.List;

public class UserNotesAdapter extends LoadMoreAdapter {
Context context;
/**
 * Receives follow and unfollow taps, and must be set with setListener before a follow button is
 * tapped.
 */
NotesActionListener listener;

public UserNotesAdapter(Context context) {
	this.context=context;
}
 public UserNotesHolder inflateViewHolder(ViewGroup parent,int viewType) {
  	View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_home_note_item, parent, false);
 	UserNotesHolder holder = new UserNotesHolder(view);
 	 return holder;
 }
 
 public void setListener(NotesActionListener listener) {
	this.listener = listener;
}


 public void bindUserNote(UserNotesHolder holder,int position) {
	 
	 
	 // The cast holds only if every item in this adapter is a NotesCategoryEntity.
	 NotesCategoryEntity	vo = (NotesCategoryEntity) getItem(position);
		// photo
		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + vo.getHead_ico())
				.placeholder(R.drawable.default_avatar).into(holder.avatarImage);
		holder.avatarImage.setOnClickListener(new UserProfileClickListener2(this, vo.getUser_id()));
		// author name
		holder.authorNameText.setText(vo.getAuthor());

		// The level text is always VIP0 here, and nothing from the entity sets it.
		holder.vipLevelText.setText("VIP0");

		// A sex of "1" puts the female icon to the right of the name, and any other non-empty
		// value puts the male icon there. Null or empty leaves the compound drawables as they
		// were. setBounds is needed because setCompoundDrawables sizes each drawable from its
		// bounds.
		if (!TextUtils.isEmpty(vo.getSex())) {
			if (vo.getSex().equals("1")) {
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.female_icon);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holder.authorNameText.setCompoundDrawables(null, null, drawable,
						null);
			} else {
				Drawable drawable = context.getResources().getDrawable(
						R.drawable.male_icon);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holder.authorNameText.setCompoundDrawables(null, null, drawable,
						null);
			}
		}

		// Example: 200 characters of content show the first 150, while 150 or fewer show in full.
		if(vo.getContent().length()>150){
			holder.contentText.setText(vo.getContent().substring(0, 150));
		}else{
			holder.contentText.setText(vo.getContent());
		}
		Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + vo.getImg_url())
		.placeholder(R.drawable.trasnfet_image).into(holder.coverImage);
		
		// The follow button is hidden on notes whose author id matches the uid stored in
		// UserPrefs. On other notes, is_follow 0 wires a follow listener and any other value wires
		// an unfollow listener, and both keep the bound position for the callback.
		if(vo.getUser_id().equals(UserPrefs.getInstance().getUid())){
			//自己不显示 关注按钮
			holder.followButton.setVisibility(View.GONE);
		}else{
			holder.followButton.setVisibility(View.VISIBLE);
			if (vo.getIs_follow() == 0) {//未关注
				holder.followButton.setBackgroundResource(R.drawable.red_rectangle_bg);
				holder.followButton.setText("+关注");
				holder.followButton.setTextColor(context.getResources().getColor(R.color.white));
				holder.followButton.setOnClickListener(new FollowClickListener2(this, vo, position));
			} else {// 已关注
				holder.followButton.setBackgroundResource(R.drawable.red_rectangle_bg);
				holder.followButton.setText("已关注");
				holder.followButton.setTextColor(context.getResources().getColor(R.color.white));
				holder.followButton.setOnClickListener(new UnfollowClickListener2(this, vo, position));
			}
		}
		
		holder.commentCountText.setText(vo.getComment_quantity());
		holder.collectCountText.setText(vo.getCollection_quantity());
		holder.shareCountText.setText(vo.getShare_quantity());
		// tag
		List<TagEntity> sourceList = vo.getTags();
		// Old tags are cleared before adding so that a rebound row does not get a second set.
		// A null or empty list still clears them.
		holder.tagContainer.removeAllViews();
		if (!CollectionUtils.isEmpty(sourceList)) {
			for (int i = 0; i < sourceList.size(); i++) {
				TagEntity vo1 = sourceList.get(i);

				View layout = LayoutInflater.from(context).inflate(
						R.layout.tag_textveiw_layout, null);

				
				TextView button = (TextView) layout.findViewById(R.id.tagTextView);
				button.setText(vo1.getTitle());

				// Each tag gets a wrap-content size and a 10 pixel right margin so that tags sit
				// apart in the container.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 10, 0);
				button.setLayoutParams(params);
				holder.tagContainer.addView(button);
			}
		}
	// Only the first goods entry is shown. With no goods, the null image load, the empty texts and
	// the null listener clear what a reused holder showed before.
	List<GoodsEntity> items = vo.getGoods_list();
	if(!CollectionUtils.isEmpty(items)){
		GoodsEntity vo1 = items.get(0);
		Glide.with(context).load(vo1.getImg())
				.placeholder(R.drawable.trasnfet_image).into(holder.goodsImage);
		
		holder.goodsNameText.setText(vo1.getName());
		holder.sellPriceText.setText("￥ " + vo1.getSell_price());
		holder.marketPriceText.setText("￥ " + vo1.getMarket_price());
		holder.goodsButton.setOnClickListener(new UserGoodsClickListener(this, vo1));
	}else{
		Glide.with(context).load((String) null).into(holder.goodsImage);
		holder.goodsNameText.setText("");
		holder.sellPriceText.setText("");
		holder.marketPriceText.setText("");
		holder.goodsButton.setOnClickListener(null);
	}
	

 }

 @Override
 public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,int viewType) {
  return inflateViewHolder(parent, viewType);
 }

 @Override
 public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
  bindUserNote((UserNotesHolder)holder, position);
 }

}
