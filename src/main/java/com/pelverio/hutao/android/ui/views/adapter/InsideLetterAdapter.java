/*
 * Lists in-site messages with read state, an optional image and a time, in one of two modes. In
 * delete mode each row shows a delete icon that reports to InsideLetterListener; in edit mode rows
 * show check boxes. Check state lives in a map keyed by list position. getCount extends that map
 * with false for positions added since the previous count, and markAll overwrites every position.
 * setEditMode only stores the flag, and rows pick it up the next time they are bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.InsideLetterModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsideLetterAdapter extends BaseListAdapter<InsideLetterModel> {
    private boolean editMode;
    InsideLetterListener listener;

    public void setListener(InsideLetterListener listener) {
        this.listener = listener;
    }

    /**
     * Keys are positions, not messages, so an entry follows a row's index. getCheckedStates
     * returns this same map object.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public InsideLetterAdapter(Context context, List<InsideLetterModel> data) {
        super(context, data);
    }

    // Sets the check state of items added since the last count
    public void markRange(boolean value) {
        // Example: with cachedCount 3 and five items, positions 3 and 4 are set while 0 to 2 keep
        // their values. If the list has shrunk below cachedCount, the loop does nothing.
        for (int i = cachedCount; i < data.size(); ++i) {
            checkedStates.put(i, value);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void markAll(boolean value) {
        for (int i = 0; i < data.size(); ++i) {
            checkedStates.put(i, value);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Data size at the previous getCount call, which marks where markRange starts.
     */
    int cachedCount = 0;

    @Override
    public int getCount() {
        // Runs before cachedCount is updated, so new positions get a false entry before their rows
        // are bound. A later call with the same size adds nothing.
        markRange(false);
        cachedCount = data.size();
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InsideLetterHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mine_systemmessage_message_layout, null);
            holder = new InsideLetterHolder(this);
            holder.checkBox = (CheckBox) findView(convertView, R.id.checkBox);
            holder.title = (TextView) findView(convertView, R.id.inside_letter_title);
            holder.content = (TextView) findView(convertView, R.id.inside_letter_content);
            holder.extra = (TextView) findView(convertView, R.id.inside_letter_content_extra);
            holder.time = (TextView) findView(convertView, R.id.inside_letter_time);
            holder.deleteIcon = (ImageView) findView(convertView, R.id.delete_icon);
            holder.statusIcon = (ImageView) findView(convertView, R.id.status_icon);
            holder.image = (ImageView) findView(convertView, R.id.inside_letter_image);
            convertView.setTag(holder);
        } else {
            holder = (InsideLetterHolder) convertView.getTag();
        }
        InsideLetterModel insideLetterModel = getItem(position);
        if (insideLetterModel.is_read()) {
            holder.statusIcon.setImageResource(R.drawable.mine_message_icon_open);
        } else {
            holder.statusIcon.setImageResource(R.drawable.mine_message_icon);
        }
        holder.title.setText(insideLetterModel.getTitle());
        holder.content.setText(insideLetterModel.getContent());
        holder.time.setText(insideLetterModel.getTime());
        if (!TextUtils.isEmpty(insideLetterModel.getImg_url())) {
            holder.image.setVisibility(View.VISIBLE);
            // The image path is appended to the configured base URL, with a bundled placeholder
            // shown while it loads.
            Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + insideLetterModel.getImg_url()).placeholder(R.drawable.bianminglou).into(holder.image);

        } else {
            holder.image.setVisibility(View.GONE);
            // Clearing the drawable keeps a recycled row from holding the previous message's image
            // while hidden.
            holder.image.setImageDrawable(null);
        }
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);

            // Applied only once the map has entries, which getCount adds for each position.
            if (checkedStates.size() > 0) {
                holder.checkBox.setChecked(checkedStates.get(position));
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // Replaced on every bind so a recycled delete icon reports the message now shown in
            // that row.
            holder.deleteIcon.setOnClickListener(new InsideLetterClickListener(this, insideLetterModel));
        }
        return convertView;
    }
}
