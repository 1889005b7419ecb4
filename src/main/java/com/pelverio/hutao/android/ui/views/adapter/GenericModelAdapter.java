/*
 * Adapter over BaseModel items that inflates adapter_store_info for each new row and tags it with
 * an ItemHolderRef; recycled rows are returned with their existing tag, and no item fields are
 * written into the row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseModel;

/**
 * 万能适配器类
 */
public class GenericModelAdapter extends BaseListAdapter<BaseModel> {

    public GenericModelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolderRef holderRef = null;
        // A recycled row must carry the ItemHolderRef tag set here, or the cast fails.
        if (convertView == null) {
            holderRef = new ItemHolderRef(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_store_info,null);
            convertView.setTag(holderRef);
        } else {
            holderRef = (ItemHolderRef) convertView.getTag();
        }

        return convertView;
    }

}
