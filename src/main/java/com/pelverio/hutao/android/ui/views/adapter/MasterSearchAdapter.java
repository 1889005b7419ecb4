/*
 * Shows user search results with avatar, name, level and a follow button. The button's look and
 * click action depend on whether the current user already follows that person. Follow and unfollow
 * taps go through small listener objects to the MasterSearchListener given to setListener, and an
 * avatar tap opens that person's home page. The button is hidden on the current user's own row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.MasterSearchModel.DataEntity;
import com.pelverio.hutao.model.MasterSearchModel.GroupEntity;

public class MasterSearchAdapter extends BaseListAdapter<DataEntity> {

	/**
	 * Set by setListener and read by the follow and unfollow listeners only when a tap happens.
	 */
	MasterSearchListener listener;
	public MasterSearchAdapter(Context ctx) {
		super(ctx);
	}

	public void setListener(MasterSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MasterSearchViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.master_search_item2,null);
			holder = new MasterSearchViewHolder(this);
			holder.avatarView = (CircleImageView) findView(convertView,R.id.head_ico);
			holder.nameView = (TextView) findView(convertView,R.id.username_tv);
			holder.levelView = (TextView) findView(convertView,R.id.rank_tv);
			holder.followButton = (Button) findView(convertView,R.id.attent_btn);
			convertView.setTag(holder);
		}else{
			holder = (MasterSearchViewHolder) convertView.getTag();
		}


		DataEntity item = getItem(position);
		// The avatar path is appended to the configured base address; the placeholder shows until
		// the image loads.
		Glide.with(this.context)
				.load(AppConfig.getInstance().getBaseUrl()+item.getHead_ico())
				.placeholder(R.drawable.avatar_default)
				.into(holder.avatarView);
		holder.avatarView.setOnClickListener(new UserClickListener2(this, item.getUser_id()));
		holder.nameView.setText(item.getUsername());
		GroupEntity group = item.getGroup_info();
		if(group != null) {
			holder.levelView.setText(group.getLevel());
		}
		// The row's user id is compared with the signed-in uid; equals is called on the item's id,
		// so that id must not be null.
		if(!item.getUser_id().equals(UserPrefs.getInstance().getUid())) {
			holder.followButton.setVisibility(View.VISIBLE);
			// Zero means not yet followed and gives the follow style and action; any other value
			// counts as followed and gives the unfollow action.
			if (item.getIs_follow() == 0) { // 关注状态 未关注、已关注
				holder.followButton.setBackgroundResource(R.drawable.btn_bg_attention);
				holder.followButton.setText("+关注");
				holder.followButton.setTextColor(context.getResources().getColor(R.color.common_white));
				holder.followButton.setOnClickListener(new FollowClickListener4(this, item));
			} else {
				holder.followButton.setBackgroundResource(R.drawable.btn_bg_attented);
				holder.followButton.setText("已关注");
				holder.followButton.setTextColor(context.getResources().getColor(R.color.common_other));
				holder.followButton.setOnClickListener(new UnfollowClickListener4(this, item));
			}
		}else{
			holder.followButton.setVisibility(View.GONE);
		}


		return convertView;
	}
}
