/*
 * Renders a list of users in two row layouts. Positions 0 to 2 use a card layout with a rank icon
 * and a fans count; every later position uses a notes row with up to three article thumbnails.
 * getView picks the type, inflates and caches a MasterHolder or MasterNotesHolder on first use,
 * then binds the avatar, name, level and a follow button whose label and listener depend on
 * is_follow. Clicks go through small listener classes that either call back into actionListener or
 * open a user or article screen with the adapter's context. The viewStyle passed to the
 * constructor picks one of three colour and badge schemes for card rows.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.MasterModel;
import com.pelverio.hutao.model.MasterModel.MasterEntity;

import java.util.List;

public class MasterAdapter extends BaseListAdapter<MasterEntity> {

    /**
     * These values match the literal cases 0 and 1 used in getView's switches. Changing a constant
     * without changing those cases would make getView skip both branches for that type.
     */
    final int TYPE_MASTER = 0;
    final int TYPE_NOTES = 1;
    /**
     * Selects the card-row scheme. Values 0, 1 and 2 are handled in getView; any other value
     * leaves the layout's own colours and badge images.
     */
    private int viewStyle;

    public MasterAdapter(Context context, int viewStyle) {
        super(context);
        this.viewStyle = viewStyle;
    }

    /**
     * Package-private so the follow and unfollow listeners can reach it. It is read only when a
     * follow button is clicked, so it must be set before the list can be tapped.
     */
    MasterActionListener actionListener;



    public void setActionListener(MasterActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The type depends only on the position, never on the item. For example, position 2 gives
     * TYPE_MASTER and position 3 gives TYPE_NOTES, so a list of three or fewer items has no notes
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
                return TYPE_MASTER;
            default:
                return TYPE_NOTES;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns. The list then keeps a
        // separate recycle pool for each type, so a convertView passed back carries the holder
        // class for its own type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MasterHolder holder = null;
        MasterNotesHolder holdernotes = null;
        // Computed once, then used both to choose the layout to inflate and to choose which holder
        // cast applies to a reused view.
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    holder = new MasterHolder(this);
                    // Inflating with a null root means the root element's layout params are not
                    // taken from the parent list.
                    convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_master, null);
                    holder.rankIcon = (ImageView) convertView.findViewById(R.id.icon_rank);
                    holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
                    holder.nameText = (TextView) convertView.findViewById(R.id.text_user_name);
                    holder.levelText = (TextView) convertView.findViewById(R.id.text_level);
                    holder.fansText = (TextView) convertView.findViewById(R.id.text_fans);
                    holder.followButton = (Button) convertView.findViewById(R.id.button_follow);
                    holder.leftBadge = (ImageView) convertView.findViewById(R.id.img_left_badge);
                    holder.rightBadge = (ImageView) convertView.findViewById(R.id.img_right_badge);
                    holder.itemView = convertView.findViewById(R.id.view_item);
                    // view_item is hidden on the card inflated for index 2. The bind steps below
                    // never change its visibility.
                    if(position ==2){
                        holder.itemView.setVisibility(View.GONE);
                    }
                    convertView.setTag(holder);
                    break;
                case 1:
                    holdernotes = new MasterNotesHolder(this);
                    convertView = LayoutInflater.from(context).inflate(R.layout.single_item_master_notes, null);
                    holdernotes.avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
                    holdernotes.nameText = (TextView) convertView.findViewById(R.id.text_user_name);
                    holdernotes.levelText = (TextView) convertView.findViewById(R.id.text_level);
                    holdernotes.followButton = (Button) convertView.findViewById(R.id.button_follow);
                    holdernotes.noteImage1 = (ImageView) convertView.findViewById(R.id.master_notes_image_1);
                    holdernotes.noteImage2 = (ImageView) convertView.findViewById(R.id.master_notes_image_2);
                    holdernotes.noteImage3 = (ImageView) convertView.findViewById(R.id.master_notes_image_3);
                    convertView.setTag(holdernotes);
                    break;
            }
        } else {
            switch (viewType) {
                case 0:
                    // This cast relies on the list handing back only views of the same type, which
                    // getViewTypeCount and getItemViewType arrange.
                    holder = (MasterHolder) convertView.getTag();
                    break;
                case 1:
                    holdernotes = (MasterNotesHolder) convertView.getTag();
                    break;
            }
        }

        MasterEntity item = getItem(position);
        switch (viewType) {
            case 0:
                // Positions 0, 1 and 2 each get their own rank drawable, and only these three
                // positions reach this branch.
                if (position == 0) {
                    holder.rankIcon.setImageResource(R.drawable.tuhao);
                } else if (position == 1) {
                    holder.rankIcon.setImageResource(R.drawable.gaofushuai);
                } else if (position == 2) {
                    holder.rankIcon.setImageResource(R.drawable.baifumei);
                }
                // The avatar URL is the configured base URL plus the entity's head icon path, with
                // the default head drawable shown while it loads.
                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getHead_ico()).placeholder(R.drawable.default_head_ico).into(holder.avatar);
                // The avatar listener is replaced on every bind, so a reused card opens the user
                // it currently shows.
                holder.avatar.setOnClickListener(new UserClickListener(this, item.getUser_id()));
                holder.nameText.setText(item.getUseranme());
                // TextUtils.isEmpty treats null and "" alike, so both show level "0".
                if (!TextUtils.isEmpty(item.getLevel()))
                    holder.levelText.setText(item.getLevel());
                else
                    holder.levelText.setText("0");
                // Example: a fans_number of "12" gives "已有12人勾搭他", while a null or empty value
                // gives the same sentence with 0.
                if (!TextUtils.isEmpty(item.getFans_number())) {
                    holder.fansText.setText("已有" + item.getFans_number() + "人勾搭他");
                } else {
                    holder.fansText.setText("已有0人勾搭他");
                }
                // Hides the follow button on the entry whose user id equals the uid stored in
                // UserPrefs, and shows it on every other entry.
                if (!item.getUser_id().equals(UserPrefs.getInstance().getUid())) {
                    holder.followButton.setVisibility(View.VISIBLE);
                    // An is_follow of 0 gives the "+关注" look and a follow listener; any other
                    // value gives the "已关注" look and an unfollow listener. The listener is
                    // replaced each bind so it targets the current item.
                    if (item.getIs_follow() == 0) {
                        holder.followButton.setBackgroundResource(R.drawable.button_focus_selector);
                        holder.followButton.setText("+关注");
                        holder.followButton.setTextColor(context.getResources().getColor(R.color.color_button_tang_text));
                        holder.followButton.setOnClickListener(new FollowClickListener3(this, item));
                    } else {
                        holder.followButton.setBackgroundResource(R.drawable.button_unfocus_selector);
                        holder.followButton.setText("已关注");
                        holder.followButton.setTextColor(context.getResources().getColor(R.color.color_button_text));
                        holder.followButton.setOnClickListener(new UnfollowClickListener3(this, item));
                    }
                }else {
                    holder.followButton.setVisibility(View.GONE);
                }

                // Each handled case sets all three text colours and both badges, so every card row
                // in one adapter uses the same scheme whichever view it was reused from.
                switch (viewStyle) {
                    case 0:
                        holder.nameText.setTextColor(context.getResources().getColor(R.color.color_button_text));
                        holder.levelText.setTextColor(context.getResources().getColor(R.color.color_button_text));
                        holder.fansText.setTextColor(context.getResources().getColor(R.color.color_button_text));
                        holder.leftBadge.setImageResource(R.drawable.orange_point);
                        holder.rightBadge.setImageResource(R.drawable.line);
                        break;
                    case 1:
                        holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
                        holder.levelText.setTextColor(context.getResources().getColor(R.color.black));
                        holder.fansText.setTextColor(context.getResources().getColor(R.color.black));
                        holder.leftBadge.setImageResource(R.drawable.black_point);
                        holder.rightBadge.setImageResource(R.drawable.black_point_line);
                        break;
                    case 2:
                        holder.nameText.setTextColor(context.getResources().getColor(R.color.diy_text_one));
                        holder.levelText.setTextColor(context.getResources().getColor(R.color.diy_text_one));
                        holder.fansText.setTextColor(context.getResources().getColor(R.color.diy_text_one));
                        holder.leftBadge.setImageResource(R.drawable.orange_point_1);
                        holder.rightBadge.setImageResource(R.drawable.line_6);
                        break;
                }

                break;
            case 1:
                // The notes row repeats the card's avatar, name and follow-button binding but has
                // no rank icon, fans text or style scheme.
                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getHead_ico()).placeholder(R.drawable.default_head_ico).into(holdernotes.avatar);
                holdernotes.avatar.setOnClickListener(new UserClickListener(this, item.getUser_id()));
                holdernotes.nameText.setText(item.getUseranme());
                // Unlike the card row, only null falls back to "0" here; an empty level string is
                // shown as empty.
                if (item.getLevel() != null) {
                    holdernotes.levelText.setText(item.getLevel());
                } else {
                    holdernotes.levelText.setText("0");
                }
                // Same own-entry check and is_follow choice as the card row, wired to the
                // notes-row listener classes.
                if (!item.getUser_id().equals(UserPrefs.getInstance().getUid())) {
                    holdernotes.followButton.setVisibility(View.VISIBLE);
                    if (item.getIs_follow() == 0) {
                        holdernotes.followButton.setBackgroundResource(R.drawable.button_focus_selector);
                        holdernotes.followButton.setText("+关注");
                        holdernotes.followButton.setTextColor(context.getResources().getColor(R.color.color_button_tang_text));
                        holdernotes.followButton.setOnClickListener(new FollowButtonListener(this, item));
                    } else {
                        holdernotes.followButton.setBackgroundResource(R.drawable.button_unfocus_selector);
                        holdernotes.followButton.setText("已关注");
                        holdernotes.followButton.setTextColor(context.getResources().getColor(R.color.color_button_text));
                        holdernotes.followButton.setOnClickListener(new UnfollowButtonListener(this, item));
                    }
                } else {
                    holdernotes.followButton.setVisibility(View.GONE);
                }
                // Entries at index 0, 1 and 2 fill the three image slots. Later entries are
                // ignored, and a slot with no entry or a null entry is left empty.
                List<MasterModel.MasterEntity.MasterNotes> list = item.getArticle_img();
                // All three slots are cleared and their click listeners removed before binding.
                // Without this, a reused row would keep the thumbnails and article links of the
                // item it showed before.
                Glide.with(context).load((String) null).into(holdernotes.noteImage1);
                holdernotes.noteImage1.setOnClickListener(null);
                Glide.with(context).load((String) null).into(holdernotes.noteImage2);
                holdernotes.noteImage2.setOnClickListener(null);
                Glide.with(context).load((String) null).into(holdernotes.noteImage3);
                holdernotes.noteImage3.setOnClickListener(null);
                if (!CollectionUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            if (i == 0) {
                                // Each filled slot loads the base URL plus the note's image path,
                                // shows ic_moren if the load fails, and links the slot to that
                                // note's article. For example, a two-entry list fills slots 1 and
                                // 2 and leaves slot 3 cleared with no listener.
                                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + list.get(i).getImg_url()).error(R.drawable.ic_moren).into(holdernotes.noteImage1);
                                holdernotes.noteImage1.setOnClickListener(new ArticleClickListener2(this, list.get(i).getArticle_id()));
                            } else if (i == 1) {
                                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + list.get(i).getImg_url()).error(R.drawable.ic_moren).into(holdernotes.noteImage2);
                                holdernotes.noteImage2.setOnClickListener(new ArticleClickListener2(this, list.get(i).getArticle_id()));
                            } else if (i == 2) {
                                Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + list.get(i).getImg_url()).error(R.drawable.ic_moren).into(holdernotes.noteImage3);
                                holdernotes.noteImage3.setOnClickListener(new ArticleClickListener2(this, list.get(i).getArticle_id()));
                            }
                        }
                    }
                }
                break;
        }
        return convertView;
    }
}
