/*
 * Shows fan or followed-user entries with avatar, name, level, fan count and a follow button. Each
 * bind compares the entry's user id with the uid from UserPrefs. It then hides the button, or
 * styles it as follow or unfollow and attaches the matching click listener. Those listeners
 * forward the tap to the FansActionListener stored here. setListener must be called before any
 * button is tapped, because the listeners call it directly.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.FansAndFollowModel.FansAndFollowEntity;

public class FansAdapter extends BaseListAdapter<FansAndFollowEntity> {
    /**
     * Shared by every follow and unfollow listener this adapter creates and read at tap time, so
     * replacing it redirects taps on rows already shown.
     */
    FansActionListener listener;

    public void setListener(FansActionListener listener) {
        this.listener = listener;
    }

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansHolder holder;
        if (convertView == null) {
            holder = new FansHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.fans_list_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_icon_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.levelView = (TextView) convertView.findViewById(R.id.item_level_tv);
            holder.fansView = (TextView) convertView.findViewById(R.id.item_fans_number_tv);
            holder.followButton = (Button) convertView.findViewById(R.id.fans_followed_btn);
            convertView.setTag(holder);
        } else {
            holder = (FansHolder) convertView.getTag();
        }

        FansAndFollowEntity fan = getItem(position);

        // The avatar path is appended to the configured base URL, and the default user icon shows
        // until the image loads.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + fan.getHead_ico()).placeholder(R.drawable.default_user_icon).into(holder.avatar);
        holder.nameView.setText(fan.getUsername());
        holder.levelView.setText("VIP" + 0);
        holder.fansView.setText(fan.getFans_number() + "粉丝");

        // The follow button is hidden on the current user's own entry
        if (!fan.getUser_id().equals(UserPrefs.getInstance().getUid())) {
            // Set explicitly because a recycled view may still be GONE from an earlier bind.
            holder.followButton.setVisibility(View.VISIBLE);
            // An is_follow of 0 offers the follow action, and any other value shows the followed
            // style and offers unfollow. The click listener is replaced on every bind so a
            // recycled button never acts on a previous row's entry.
            if (fan.getIs_follow() == 0) {
                holder.followButton.setBackgroundResource(R.drawable.concerned_btn);
                holder.followButton.setText("+关注");
                holder.followButton.setTextColor(context.getResources().getColor(R.color.font_red));
                holder.followButton.setOnClickListener(new FollowClickListener(this, fan));
            } else {
                holder.followButton.setBackgroundResource(R.drawable.unconcerned_btn);
                holder.followButton.setText("已关注");
                holder.followButton.setTextColor(context.getResources().getColor(R.color.font_deep_gray));
                holder.followButton.setOnClickListener(new UnfollowClickListener(this, fan));
            }
        } else {
            holder.followButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
