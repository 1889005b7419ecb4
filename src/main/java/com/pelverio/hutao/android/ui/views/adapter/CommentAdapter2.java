/*
 * List adapter for comments: each row shows the author's avatar and name, the time and the text,
 * and its more button opens a delete and report popup. When a comment replies to another, the text
 * is prefixed with a reply label and the replied user's name, and is coloured in three runs. The
 * host registers a CommentActionListener with setListener, and the popup's buttons call it with
 * the row's comment.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.CommentModels;

/**
 * 评论列表adapter
 */
public class CommentAdapter2 extends BaseListAdapter<CommentModels.CommentEntity> {
    /**
     * Receives delete and report choices. The popup's button handlers read this field directly, so
     * it must be set before a user taps them.
     */
    CommentActionListener listener;

    public CommentAdapter2(Context context) {
        super(context);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2130903216, null);
            holder = new CommentViewHolder(this);
            holder.avatarView = (ImageView) findView(convertView, R.id.avatar);
            holder.nameView = (TextView) findView(convertView, R.id.name);
            holder.timeView = (TextView) findView(convertView, R.id.time);
            holder.contentView = (TextView) findView(convertView, R.id.content);
            holder.moreButton = (ImageView) findView(convertView, R.id.iv_more);
            convertView.setTag(holder);
        }else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        CommentModels.CommentEntity item = getItem(i);

        holder.timeView.setText(item.getCreate_time());
        // A new listener is attached on every bind so the popup acts on the comment now in this
        // row, not on the one a recycled row showed before.
        holder.moreButton.setOnClickListener(new CommentOptionsClickListener(this, item));

        CommentModels.UserInfo userInfo = item.getUser_info();
        // Without user info, the avatar and name keep whatever the recycled row last showed.
        if(userInfo != null){
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + userInfo.getHead_ico()).error(2130837931).into(holder.avatarView);
            holder.nameView.setText(userInfo.getUsername());
        }
        CommentModels.ReplyComment replyComment = item.getReply_comment();
        if(replyComment != null){
            String name = replyComment.getUsername();
            // The text is the label, then the name, then a colon and the content. With name "abc"
            // and content "hi" it has 8 chars: 0–2 is the label, 2–5 the name, and 5–8 the colon
            // and content.
            String all = "回复"+ name + ":" + item.getContent();
            SpannableStringBuilder style = new SpannableStringBuilder(all);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#5C5C5C")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#5C5C5C")), name.length() + 2, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式

            holder.contentView.setText(style);
        }else{
            holder.contentView.setText(item.getContent());
        }
        return convertView;
    }
}
