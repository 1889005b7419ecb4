/*
 * Shows an expert's home page: a header image loaded with Glide from a fixed address, and a list
 * filled with ten local BaseModel entries that all carry the same fixed message. No request is
 * made and onSuccess ignores every response. The back view finishes the activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.BannerAdapter;
import com.pelverio.hutao.android.ui.views.adapter.BannerPagerAdapter;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertPersonHomePageActivity extends BaseHutaoActivity implements View.OnClickListener{

    private ListView listView;
    private ImageView headerImage;
    private BannerPagerAdapter stringAdapter;
    private BannerAdapter adapter;
    private List<BaseModel> models;
    @Override
    public void onSuccess(Serializable model, int type, boolean err, Object error) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_expert_person_home_page);
        findView(R.id.view_expert_back).setOnClickListener(this);
        listView = (ListView) findView(R.id.lv_expert_home);
        headerImage = (ImageView) findView(R.id.iv_expert_header);
    }

    @Override
    protected void initData() {
        ArrayList<String> list = new ArrayList<String>();
        stringAdapter = new BannerPagerAdapter(list, this);
        adapter = new BannerAdapter(this);
        models = new ArrayList<BaseModel>();
        // Ten local entries go to BannerAdapter through replaceAll before the adapter is attached
        // to the list.
        for (int i = 0; i < 10; i++) {
            BaseModel model = new BaseModel();
            model.setMsg("111");
            models.add(model);
        }
        adapter.replaceAll(models);
        listView.setAdapter(adapter);
        // centerCrop scales the image to fill the header bounds and crops whatever overflows.
        Glide.with(this).load("http://pic1.nipic" +
                ".com/2008-09-08/200898163242920_2.jpg").centerCrop().into(headerImage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_expert_back:
                finish();
                break;
        }
    }
}
