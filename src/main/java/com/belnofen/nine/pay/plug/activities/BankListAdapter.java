/*
 * Backs a list of BankInfo entries for SupportBanksActivity, showing each bank's name in a row
 * inflated from the "plug3_support_list_item" layout. Rows are recycled. A BankViewHolder is built
 * once for each newly inflated view and stored as a view tag, and every bind also tags the row
 * with the BankInfo it now shows.
 */
package com.belnofen.nine.pay.plug.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

class BankListAdapter extends BaseAdapter {
    final SupportBanksActivity activity;
    private List<BankInfo> bankList = new ArrayList<>();
    private BankViewHolder holder;

    /**
     * A null list keeps the empty default, so getCount returns 0 instead of throwing. A non-null
     * list is held by reference, so later changes to it show up here.
     */
    BankListAdapter(SupportBanksActivity activity, List bankList) {
        this.activity = activity;
        if (bankList != null) {
            this.bankList = bankList;
        }
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int index) {
        return bankList.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so an id only matches the same bank while the list order
        // stays unchanged.
        return index;
    }

    @Override
    public View getView(int index, View dropDownView, ViewGroup parent) {
        BankInfo bankInfo = (BankInfo) getItem(index);
        // Only a fresh row is inflated and given a holder. A recycled view already carries its
        // holder under the tag_viewholder key.
        if (dropDownView == null) {
            dropDownView = activity.getLayoutInflater().inflate(
                    ResourceUtil.getLayoutId(activity.context, "plug3_support_list_item"), null);
            holder = new BankViewHolder(this, dropDownView);
            dropDownView.setTag(
                    ResourceUtil.getViewId(activity.context, "tag_viewholder"), holder);
        }
        // Retagged on every bind so that a recycled row always points at the bank it currently
        // shows.
        dropDownView.setTag(
                ResourceUtil.getViewId(activity.context, "tag_bankinfoindex"), bankInfo);
        // The holder is read back from the row's tag rather than from the field, because the field
        // may still hold the holder of the last row inflated.
        holder = (BankViewHolder) dropDownView.getTag(
                ResourceUtil.getViewId(activity.context, "tag_viewholder"));
        holder.nameText.setText(bankInfo.getBankName());
        return dropDownView;
    }
}
