/*
 * Lists the articles of one category. initData requests the list from ForumApi when the intent's
 * "cateId" is non-zero, then attaches an empty ArticleAdapter. onSuccess replaces the adapter's
 * whole contents with the response list. Row taps go to an ArticleItemClickListener built with
 * this activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ArticleAdapter;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * @desc 文章列表
 */
public class ArticleListActivity extends BaseHutaoActivity {
    ListView listView;
    private ArticleAdapter articleAdapter;

    @Override
    protected void initData() {
        // A missing or zero cateId sends no request, so the list stays empty.
        if (getIntent().getIntExtra("cateId", 0) != 0) {
            /**
             * 方法名 : loadArticleList, 方法描述 : 查询文章列表, 细节描述:
             * */
            ForumApi.getInstance().loadArticleList(this, getIntent().getIntExtra("cateId", 0));
        }
        articleAdapter = new ArticleAdapter(this);
        listView.setAdapter(articleAdapter);
    }

    @Override
    public void onSuccess(Serializable response, int requestType, boolean isCache, Object extraParams) {
        // Every response is treated as the list, whatever its request type.
        List list = (List) response;
        articleAdapter.replaceAll((Collection) list);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_article_list);

        listView = findView(R.id.listview);
        listView.setOnItemClickListener(new ArticleItemClickListener(this));
    }
}
