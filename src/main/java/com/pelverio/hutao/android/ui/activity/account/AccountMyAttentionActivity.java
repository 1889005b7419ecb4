/*
 * Shows the attention list. initView inflates the layout and finds the ListView, then initData
 * builds the rows and attaches a ToggleTextAdapter, so initView must run before initData or the
 * adapter has no list to attach to.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ToggleTextAdapter;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的关注列表
 */

public class AccountMyAttentionActivity extends BaseHutaoActivity{
    /**
     * The list is filled locally with 20 blank BaseModel items; onSuccess ignores every result,
     * so network data never changes it.
     */
    private ListView listView;
    private ToggleTextAdapter adapter;

    private List<BaseModel> dataList;
    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_my_attention);
        this.listView = (ListView) this.findView(R.id.account_my_attention_list_view);
    }
    
    @Override
    protected void initData() {
        dataList = new ArrayList<BaseModel>();
        for (int i = 0; i < 20; i++) {
            BaseModel obj = new BaseModel();
            dataList.add(obj);
        }
        // replaceAll fills the adapter before it is set on the list, so the list has every row
        // from its first layout.
        adapter = new ToggleTextAdapter(this);
        adapter.replaceAll(dataList);
        listView.setAdapter(adapter);
    }
}
