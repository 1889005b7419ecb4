/*
 * Binds NotesNotesModel notes into list rows showing a picture, an author avatar and name, a
 * collection count, the content and a row of tag chips. Each bind attaches new click listeners
 * that carry the current note. The picture opens the note's detail screen and the avatar opens its
 * author's home page, both started from this adapter's context. Views are cached in a
 * NotesViewHolder stored as the row's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesNotesModel;

import java.util.List;

public class NotesCategoryAdapter4 extends BaseListAdapter<NotesNotesModel.NotesCategoryEntity> {

    public NotesCategoryAdapter4(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotesViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_notes, null);
            holder = new NotesViewHolder();

            holder.picture  = (ImageView) findView(convertView, R.id.image);
            holder.headPicture = (ImageView) findView(convertView, R.id.head_picture);
            holder.authorText = (TextView) findView(convertView, R.id.author);
            holder.collectionText = (TextView) findView(convertView, R.id.collection);
            holder.contentText = (TextView) findView(convertView, R.id.notes_content);
            holder.tagLayout = (LinearLayout) findView(convertView, R.id.tag_layout);

            convertView.setTag(holder);
        } else {
            holder = (NotesViewHolder) convertView.getTag();
        }

        NotesNotesModel.NotesCategoryEntity item = getItem(position);

        // Both images use the configured base URL plus the note's own path, with separate
        // placeholders for the picture and the avatar.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg_url()).placeholder(R.drawable.placeholder).into(holder.picture);
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getHead_ico()).placeholder(R.drawable.head_picture_default).into(holder.headPicture);

        // Here the author is a value on the note itself, unlike the nested author entity used by
        // CheckableNotesAdapter.
        holder.authorText.setText(item.getAuthor());
        holder.collectionText.setText(item.getCollection_quantity());
        holder.contentText.setText(item.getContent());

        List<NotesNotesModel.TagEntity> tags = item.getTags();
        // Chips left over from the recycled row's previous note are cleared before this note's
        // tags, if any, are added.
        holder.tagLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                NotesNotesModel.TagEntity tag = tags.get(i);
                // One chip per tag, inflated from the tag layout, with 10 px of right margin
                // between chips.
                View view = inflater.inflate(2130903401, null);
                TextView textView = (TextView) view.findViewById(R.id.tag);
                textView.setText(tag.getTitle());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(params);


                holder.tagLayout.addView(textView);
            }
        }
        // Listeners are replaced on every bind, because a recycled row would otherwise open the
        // previous note or author.
        holder.picture.setOnClickListener(new CategoryClickListener2(this, item));
        holder.headPicture.setOnClickListener(new AuthorClickListener(this, item));

        return convertView;
    }
}
