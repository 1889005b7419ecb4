/*
 * Share list. initView finds the ListView, and initData fills a BannerAdapter with 10 BaseModel
 * items and attaches it. onSuccess ignores every response, so the list always shows these local
 * items.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.BannerAdapter;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountShareActivity extends BaseHutaoActivity {
    private ListView listView;
    private BannerAdapter adapter;
    private List<BaseModel> dataList;

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_share);
        listView = (ListView) findView(R.id.account_share_listView);
    }

    @Override
    protected void initData() {
        adapter = new BannerAdapter(this);
        dataList = new ArrayList<BaseModel>();
        // i runs 0 through 9, giving 10 rows.
        for (int i = 0; i < 10; i++) {
            BaseModel bannerModel = new BaseModel();
            // Every item carries the same msg, so the rows differ only by position.
            bannerModel.setMsg("111");
            dataList.add(bannerModel);
        }
        adapter.replaceAll(dataList);
        listView.setAdapter(adapter);

    }
}
