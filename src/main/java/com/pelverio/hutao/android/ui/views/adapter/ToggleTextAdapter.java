/*
 * Shows rows of an image and a subscribe toggle, with the adapter itself as the click listener for
 * every toggle. Binding stores the row position on the toggle under the subscribe_button tag key.
 * A tap flips the toggle's look based on its current text and writes the new state into
 * subscribedPositions under that position. Positions never written read as false, so every row
 * starts unsubscribed.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

/**
 * The subscribe state is stored per position and reapplied to the button whenever a row is bound.
 */
public class ToggleTextAdapter extends BaseListAdapter<BaseModel> implements View.OnClickListener {

    /**
     * Maps row position to subscribed. SparseBooleanArray.get returns false for any position never
     * put.
     */
    private final SparseBooleanArray subscribedPositions = new SparseBooleanArray();

    public ToggleTextAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToggleTextHolder holder;
        if (convertView == null) {
            holder = new ToggleTextHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.toggle_text_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.product_icon);
            holder.toggleText = (TextView) convertView.findViewById(R.id.subscribe_button);
            convertView.setTag(holder);
        } else {
            holder = (ToggleTextHolder) convertView.getTag();
        }
        // The listener and both tags are reset on every bind so a recycled toggle reports its
        // current position rather than the one it was created for.
        holder.toggleText.setOnClickListener(this);
        // The plain tag holds the toggle itself, which onClick reads back as the view to restyle.
        holder.toggleText.setTag(holder.toggleText);
        holder.toggleText.setTag(R.id.subscribe_button, position);
        showSubscribeState(holder.toggleText, subscribedPositions.get(position));
        // Every row loads the same fixed remote image, center-cropped.
        Glide.with(context).load("http://pic1.nipic.com/2008-09-08/200898163242920_2.jpg").centerCrop().into(holder.image);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_button:
                TextView toggleView = (TextView) v.getTag();
                // State is read from the displayed text: text equal to the sub string counts as
                // unsubscribed, and anything else as subscribed. Example: tapping the toggle at
                // position 2 while it shows sub switches it to subed and stores true for key 2.
                if (toggleView.getText().equals(context.getResources().getString(R.string.sub))) {
                    toggleView.setText(context.getResources().getString(R.string.subed));
                    toggleView.setTextColor(context.getResources().getColor(R.color.font_red));
                    toggleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_select));
                    subscribedPositions.put((Integer) toggleView.getTag(R.id.subscribe_button), true);
                } else {
                    toggleView.setText(context.getResources().getString(R.string.sub));
                    toggleView.setTextColor(context.getResources().getColor(R.color.font_gray));
                    toggleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_normal));
                    subscribedPositions.put((Integer) toggleView.getTag(R.id.subscribe_button), false);
                }
                break;
        }
    }

    /**
     * Uses the same text, color and background pairs as onClick, so a rebound row matches what its
     * last tap produced.
     */
    private void showSubscribeState(TextView toggleView, boolean subed) {
        if (subed) {
            toggleView.setText(context.getResources().getString(R.string.subed));
            toggleView.setTextColor(context.getResources().getColor(R.color.font_red));
            toggleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_select));
        } else {
            toggleView.setText(context.getResources().getString(R.string.sub));
            toggleView.setTextColor(context.getResources().getColor(R.color.font_gray));
            toggleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_normal));
        }
    }
}
