/*
 * List adapter for comments on a note: each row shows the author's avatar, name, time and text.
 * Tapping the avatar opens that user's home page, and tapping the more button opens an action
 * sheet. The sheet offers reply, which carries the article id, and report, which carries the
 * comment id. The item handlers receive this adapter so they can use its context. Reply comments
 * get the same three-part colouring of label, name and content as in CommentAdapter2.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesModel;

/**
 * 笔记评论列表adapter
 */
public class NotesCommentAdapter extends BaseListAdapter<NotesModel.CommentsEntity> {
    public NotesCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NoteViewHolder holder;
        if(convertView == null)
        {
            convertView = inflater.inflate(2130903217, null);
            holder = new NoteViewHolder(this);
            holder.iconView = (ImageView)findView(convertView, R.id.avatar);
            holder.titleView = (TextView)findView(convertView, R.id.name);
            holder.subtitleView = (TextView)findView(convertView, R.id.time);
            holder.countView = (TextView)findView(convertView, R.id.content);
            holder.arrowView = (ImageView)findView(convertView, R.id.iv_more);
            convertView.setTag(holder);
        } else
        {
            holder = (NoteViewHolder)convertView.getTag();
        }
        NotesModel.CommentsEntity item = getItem(position);
        holder.subtitleView.setText(item.getCreate_time());
        // Both click listeners are recreated on each bind so they refer to the comment now in this
        // row.
        holder.arrowView.setOnClickListener(new CommentActionsClickListener(this, item));
        holder.iconView.setOnClickListener(new AvatarClickListener(this, item));
        NotesModel.UserInfo userInfo = item.getUser_info();
        if(userInfo != null){
            // Unlike CommentAdapter2, this sets a placeholder, shown while the avatar loads,
            // rather than an error image.
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + userInfo.getHead_ico()).placeholder(2130837931).into(holder.iconView);
            holder.titleView.setText(userInfo.getUsername());
        }
        NotesModel.ReplyComment replyComment = item.getReply_comment();
        if(replyComment != null){
            String name = replyComment.getUsername();
            // The spans split the text into the label (0–2), the name (2 to name length + 2) and
            // the rest. With name "abc", the name covers 2–5 and the last run starts at the colon.
            String all = "回复"+ name + ":" + item.getContent();
            SpannableStringBuilder style = new SpannableStringBuilder(all);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#5C5C5C")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#5C5C5C")), name.length() + 2, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            holder.countView.setText(style);
        }else{
            holder.countView.setText(item.getContent());
        }
        return convertView;
    }

    /**
     * 显示评论相关动作
     * @param article_id
     * @param comment_id
     */
    void showCommentActions(final String article_id, final String comment_id){
        // Both back-key cancel and outside-tap cancel are switched off on the sheet. The reply
        // item gets the article id and the report item gets the comment id.
        ActionSheetDialog dialog = new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetItemListener(this, article_id))
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue, new ReportItemClickListener(this, comment_id));
        dialog.show();
    }

}
