/*
 * Shows the fans list. initView finds the ListView, and initData fills a ToggleTextAdapter with 20
 * default BaseModel items and attaches it. onSuccess ignores every response, so network data never
 * changes the list.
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

public class AccountMyFunsActivity extends BaseHutaoActivity {
    private ListView listView;
    private ToggleTextAdapter adapter;
    private List<BaseModel> dataList;

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_my_funs);
        this.listView = (ListView) this.findView(R.id.account_my_funs_list_view);

    }

    @Override
    protected void initData() {
        // Each item is a new BaseModel with no fields set, so every row shows whatever the adapter
        // draws for an empty model.
        dataList = new ArrayList<BaseModel>();
        for (int i = 0; i < 20; i++) {
            BaseModel obj = new BaseModel();
            dataList.add(obj);
        }
        adapter = new ToggleTextAdapter(this);
        adapter.replaceAll(dataList);
        listView.setAdapter(adapter);
    }
}
