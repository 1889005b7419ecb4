/*
 * Binds note entities into list rows that switch between a browse mode and a check mode. In browse
 * mode, tapping a row's picture opens the note through NotesItemClickListener. In check mode a
 * checkbox is shown, its state is restored from a position-keyed map, and each change goes through
 * CheckChangeListener to the registered OnItemCheckedListener. setCheckMode only flips the flag,
 * so rows change appearance the next time they are bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesCategoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckableNotesAdapter extends BaseListAdapter<NotesCategoryModel.NotesCategoryEntity> {

    private boolean checkMode;
    /**
     * Check state is kept per list position, not per note; for example, three notes give keys 0, 1
     * and 2. getCheckedMap returns this same map object, so callers see the live state.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    /**
     * Package-visible so that CheckChangeListener can call it; it receives every checkbox change
     * made while check mode is on.
     */
    OnItemCheckedListener checkedListener;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        checkedListener = listener;
    }

    public CheckableNotesAdapter(Context context, List<NotesCategoryModel.NotesCategoryEntity> categories) {
        super(context, categories);
        // Seeds an unchecked entry for each item present at construction.
        setAllChecked(false);
    }

    /**
     * Writes the value for positions 0 to data.size() - 1 only; it leaves keys beyond that range
     * as they are and does not refresh any rows itself.
     */
    public void setAllChecked(boolean value) {
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, value);
        }
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableNotesViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_notes, null);
            holder = new CheckableNotesViewHolder();

            holder.checkBox = (CheckBox) findView(convertView, R.id.check_box);
            holder.pictureView = (ImageView) findView(convertView, R.id.image);
            holder.headPicture = (ImageView) findView(convertView, R.id.head_picture);
            holder.authorText = (TextView) findView(convertView, R.id.author);
            holder.collectionText = (TextView) findView(convertView, R.id.collection);
            holder.contentText = (TextView) findView(convertView, R.id.notes_content);
            holder.tagLayout = (LinearLayout) findView(convertView, R.id.tag_layout);

            convertView.setTag(holder);
        } else {
            holder = (CheckableNotesViewHolder) convertView.getTag();
        }

        NotesCategoryModel.NotesCategoryEntity item = getItem(position);

        // The image URL is the configured base URL with the note's image path appended; the
        // placeholder shows until the image loads.
        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + item.getImg_url()).placeholder(R.drawable.placeholder).into(holder.pictureView);

        NotesCategoryModel.AuthorEntity author = item.getAuthor();
        if (author != null) {
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + author.getHead_ico()).placeholder(R.drawable.head_picture_default).into(holder.headPicture);

            // Falls back to the mobile number when the username is null or empty.
            String authorName = !TextUtils.isEmpty(author.getUsername()) ? author.getUsername() : author.getMobile();
            holder.authorText.setText(authorName);
        }

        holder.contentText.setText(item.getContent());
        holder.collectionText.setText(item.getCollection_quantity());

        List<NotesCategoryModel.TagEntity> tags = item.getTags();
        // Chips from the recycled row's previous note are removed before this note's tags, if any,
        // are added.
        holder.tagLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                NotesCategoryModel.TagEntity tag = tags.get(i);
                // Each tag becomes a chip inflated from the tag layout, sized to its text, with a
                // 10 px right margin to separate it from the next chip.
                View view = inflater.inflate(2130903401, null);
                TextView textView = (TextView) view.findViewById(R.id.tag);
                textView.setText(tag.getTitle());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(params);


                holder.tagLayout.addView(textView);
            }
        }

        if (checkMode) {
            holder.checkBox.setVisibility(View.VISIBLE);

            // drop the recycled row's listener so restoring the state does not report it for another position
            holder.checkBox.setOnCheckedChangeListener(null);
            // With an empty map, as when the list had no items at construction, the checkbox keeps
            // whatever state it already had.
            if (checkedMap.size() > 0){
                holder.checkBox.setChecked(checkedMap.get(position));
            }

            // The listener is attached only after the state is restored, and it carries this row's
            // current position.
            holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
            // Picture taps do nothing while check mode is on.
            holder.pictureView.setOnClickListener(null);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            // A new listener is created on every bind so the tap opens the note now shown, since a
            // recycled view may come from another position.
            holder.pictureView.setOnClickListener(new NotesItemClickListener(this, item));
        }

        return convertView;
    }
}
