/*
 * Supplies SelectedBindActivity's card list with one row per bound card. It reads the activity's
 * bindCards list directly, so the row count and contents follow that list. Each row shows the bank
 * name, a card-type label and the masked account. The row at the activity's selectedIndex is
 * coloured with "rosefen", and every other row gets back the label's first captured colours.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.util.AccountMaskUtils;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

class BindCardAdapter extends BaseAdapter {
    final SelectedBindActivity activity;
    /**
     * Text colours of the label in the first inflated row, captured once so recycled rows that
     * lose the selection can be reset to them.
     */
    private ColorStateList defaultNameColors;

    BindCardAdapter(SelectedBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.bindCards.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.bindCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardInfo cardInfo = (BindCardInfo) getItem(position);
        if (convertView == null) {
            // Inflation happens only when no recycled view is offered, and the holder is stored
            // under the tag_viewholder key so later reuses skip the view lookups.
            convertView = this.activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(this.activity.context, "plug3_bind_select_item"), null);
            CardViewHolder viewHolder = new CardViewHolder(this, convertView);
            if (this.defaultNameColors == null) {
                this.defaultNameColors = viewHolder.nameText.getTextColors();
            }
            convertView.setTag(ResourceUtil.getViewId(this.activity.context, "tag_viewholder"), viewHolder);
        }
        // The position is re-tagged on every call, recycled views included, so the tag matches the
        // row now shown.
        convertView.setTag(ResourceUtil.getViewId(this.activity.context, "tag_bankinfoindex"), Integer.valueOf(position));
        CardViewHolder holder = (CardViewHolder) convertView.getTag(
                ResourceUtil.getViewId(this.activity.context, "tag_viewholder"));
        // Rows are recycled, so the colour must be set on both branches; otherwise a reused view
        // would keep the highlight of the row it showed before.
        if (position == this.activity.selectedIndex) {
            holder.nameText.setTextColor(this.activity.getResources().getColor(
                    ResourceUtil.getColorId(this.activity.context, "rosefen")));
        } else if (this.defaultNameColors != null) {
            holder.nameText.setTextColor(this.defaultNameColors);
        }
        String bankName = cardInfo.getBankName();
        // Any card type other than exactly "CREDIT", null included, is labelled as a debit card.
        String cardTypeText = "CREDIT".equals(cardInfo.getCardType()) ? "信用卡" : "借记卡";
        // The account is masked through AccountMaskUtils with 4 as its second argument before it
        // is put into the label.
        String maskedAccount = AccountMaskUtils.maskAccount(cardInfo.getBankAccount(), 4);
        holder.nameText.setText(bankName + " " + cardTypeText + "（" + maskedAccount + "）");
        return convertView;
    }
}
