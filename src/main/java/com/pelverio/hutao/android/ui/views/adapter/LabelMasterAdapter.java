/*
 * Builds a row for each LabelMasterEntity showing avatar, name with a sex icon, fan and follow
 * counts, a follow button and up to three article thumbnails. Views are found once per inflated
 * row and kept in a LabelMasterViewHolder tag; each bind rewrites them from the current item.
 * Clicks go to listener objects that capture the item: the avatar opens the user's home page,
 * thumbnails open notes detail, and the follow button calls the listener given to setListener,
 * which must be set before that button is clicked.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity.articleEntity;
import com.pelverio.hutao.utiils.android.ScreenUtil;

import java.util.List;

public class LabelMasterAdapter extends BaseListAdapter<LabelMasterEntity> {

    /**
     * Read at click time by LabelMasterFollowListener and LabelMasterUnfollowListener; null until
     * setListener runs.
     */
    LabelMasterActionListener listener;

    public LabelMasterAdapter(Context context) {
        super(context);
    }

    public void setListener(LabelMasterActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelMasterViewHolder holder;
        if(convertView == null) {
            holder = new LabelMasterViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_label_master, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avator);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.vipView = (TextView) convertView.findViewById(R.id.tv_vip);

            holder.followButton = (Button) convertView.findViewById(R.id.btn_follow);
            holder.article1View = (ImageView) convertView.findViewById(R.id.iv_article_1);
            holder.article2View = (ImageView) convertView.findViewById(R.id.iv_article_2);
            holder.article3View = (ImageView) convertView.findViewById(R.id.iv_article_3);

            holder.fansCountView = (TextView) convertView.findViewById(R.id.tv_fans_count);
            holder.followCountView = (TextView) convertView.findViewById(R.id.tv_follow_count);
            convertView.setTag(holder);
        } else {
            holder = (LabelMasterViewHolder) convertView.getTag();
        }
        // The three thumbnails share one LayoutParams object taken from the first, so any change
        // to it applies to all three. The height is a third of the screen width minus 5: on a
        // 1080-pixel-wide screen that is 360 - 5 = 355.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.article1View.getLayoutParams();
        params.height = ((ScreenUtil.getScreenWidth(context) / 3) - 5);
        holder.article1View.setLayoutParams(params);
        holder.article2View.setLayoutParams(params);
        holder.article3View.setLayoutParams(params);

        LabelMasterEntity item = getItem(position);
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getHead_ico())
                .placeholder(R.drawable.head_default).into(holder.avatarView);
        holder.avatarView.setOnClickListener(new UserProfileClickListener(this, item.getUser_id()));

        // The VIP label is the fixed text VIP0 for every item.
        holder.vipView.setText("VIP0");
        holder.nameView.setText(item.getUsername());
        holder.fansCountView.setText(item.getFans_number());
        holder.followCountView.setText(item.getFollow_number());
        // Sex "1" picks the male icon and any other non-empty value the femal icon; an empty or
        // null sex leaves the compound drawable as the recycled row had it. setBounds is needed
        // because setCompoundDrawables draws with the bounds already on the drawable.
        if(!TextUtils.isEmpty(item.getSex())) {
            if(item.getSex().equals("1")) {
                Drawable icon = context.getResources().getDrawable(R.drawable.male);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                holder.nameView.setCompoundDrawables(null, null, icon, null);
            } else {
                Drawable icon = context.getResources().getDrawable(R.drawable.femal);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                holder.nameView.setCompoundDrawables(null, null, icon, null);
            }
        }

        // getUser_id must be non-null, since equals is called on it. The user's own entry hides
        // the button; every other entry sets it visible again, because a recycled row may have had
        // it gone.
        if(!item.getUser_id().equals(UserPrefs.getInstance().getUid())) {
            holder.followButton.setVisibility(View.VISIBLE);
            // Is_follow 0 shows the follow style and wires onFollow; any other value shows the
            // followed style and wires onUnfollow.
            if(item.getIs_follow() == 0) {
                holder.followButton.setBackgroundResource(R.drawable.follow_corner_background2);
                holder.followButton.setText(context.getResources().getString(R.string.follow_string));
                holder.followButton.setTextColor(context.getResources().getColor(R.color.font_555555));
                holder.followButton.setOnClickListener(new LabelMasterFollowListener(this, item));
            } else {
                holder.followButton.setBackgroundResource(R.drawable.already_follow_corner_background2);
                holder.followButton.setText(context.getResources().getString(R.string.already_follow));
                holder.followButton.setTextColor(context.getResources().getColor(R.color.font_green));
                holder.followButton.setOnClickListener(new LabelMasterUnfollowListener(this, item));
            }
        } else {
            holder.followButton.setVisibility(View.GONE);
        }

        // Only indexes 0 to 2 fill a thumbnail. Null entries and missing slots show no image and
        // have no listener.
        List<articleEntity> articles = item.getArticle_list();
        // Before binding, each thumbnail is reset: loading a null model ends any earlier Glide
        // request on the view, and its click listener is dropped, so slots this item leaves
        // unfilled do not keep a recycled row's article.
        for(ImageView view : new ImageView[]{holder.article1View, holder.article2View, holder.article3View}) {
            Glide.with(context).load((String) null).into(view);
            view.setOnClickListener(null);
        }
        if(!CollectionUtils.isEmpty(articles)) {
            // The whole list is walked but only indexes 0 to 2 act: a list of five articles binds
            // the first three and skips the last two.
            for(int i = 0; i < articles.size(); i++) {
                if(articles.get(i) != null) {
                    if(i == 0) {
                        // Each filled slot loads the base URL plus the article's img_url with
                        // default_gif as placeholder and opens that article's notes detail on
                        // click.
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articles.get(i).getImg_url())
                                .placeholder(R.drawable.default_gif).into(holder.article1View);
                        holder.article1View.setOnClickListener(new ArticleClickListener(this, articles.get(i).getId()));
                    } else if(i == 1) {
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articles.get(i).getImg_url())
                                .placeholder(R.drawable.default_gif).into(holder.article2View);
                        holder.article2View.setOnClickListener(new ArticleClickListener(this, articles.get(i).getId()));
                    } else if(i == 2) {
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articles.get(i).getImg_url())
                                .placeholder(R.drawable.default_gif).into(holder.article3View);
                        holder.article3View.setOnClickListener(new ArticleClickListener(this, articles.get(i).getId()));
                    }
                }
            }
        }

        return convertView;
    }

}
