/*
 * Lists forum articles for the tag id in the arguments, paged through ForumApi.loadArticleByTag
 * with this fragment as the callback. onPullDown clears dataList and restarts at page 1, while
 * onPullUp raises page; both record loadType so onSuccess knows which indicator to close. Each
 * non-empty page is appended to dataList and the whole list goes to the adapter. The first
 * non-empty page enables pull-down, and each full page allows pull-up.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.NotesCategoryAdapter2;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelListingFragment extends BaseHutaoFragment implements PullNewLayoutListener {

    private ListView listView;

    private PullToRefreshNewLayout refreshLayout;

    private View emptyView;
    private NotesCategoryAdapter2 adapter;
    List<NotesNotesModel.NotesCategoryEntity> dataList = new ArrayList<NotesNotesModel.NotesCategoryEntity>();
    private int page = 1;

    private int pageSize = 20;

    /**
     * -1 is the initial load, 0 a pull-down refresh and 1 a pull-up; onSuccess uses it to choose
     * between refreshFinish and loadMoreFinish.
     */
    private int loadType = -1;

    private String tagId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.hutao_fragment_label_listing, null);

        refreshLayout = findViewInView(contentView, R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        // Both gestures start disabled; onSuccess enables them once data arrives.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findViewInView(contentView, R.id.empty_view);
        emptyView.setVisibility(View.INVISIBLE);

        listView = (ListView) findViewInView(contentView, R.id.listview);

        adapter = new NotesCategoryAdapter2(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LabelListingItemClickListener(LabelListingFragment.this));

        tagId = getArguments().getString("tagId");
        // The null and "2" arguments are the same on every request, including those from
        // onPullDown and onPullUp.
        ForumApi.getInstance().loadArticleByTag(LabelListingFragment.this, tagId, null, "2", page);
        return contentView;
    }

    @Override
    public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
        if (tag == HttpConfig.getArticleByTag.getType()) {
            NotesNotesModel notesModel = (NotesNotesModel) data;
            if (notesModel.isResult()) {
                List<NotesNotesModel.NotesCategoryEntity> list = notesModel.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    refreshLayout.setCanRefresh(true);
                    // Exactly 20 items enable pull-up and show emptyView; fewer items disable
                    // pull-up.
                    if (list != null && list.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    if (loadType == 0) {
                        refreshLayout.refreshFinish(0);
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    } else if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    } else {
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    }
                } else {
                    // An empty or unsuccessful page moves page back by one, never below 1, so the
                    // next pull-up asks for it again; for example, a failed page 4 leaves page at
                    // 3. The indicator for the current gesture is still closed.
                    if (page > 1) {
                        page--;
                    }
                    if (loadType == 0) {
                        refreshLayout.refreshFinish(0);
                    } else if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                    }
                }
            } else {
                if (page > 1) {
                    page--;
                }
                if (loadType == 0) {
                    refreshLayout.refreshFinish(0);
                } else if (loadType == 1) {
                    refreshLayout.loadMoreFinish(0);
                }
            }
        }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
         // Emptying the list and the adapter before the request makes the reloaded page 1 replace
         // the old items instead of following them.
         dataList.clear();
         adapter.replaceAll(dataList);
         loadType = 0;
         page = 1;
         ForumApi.getInstance().loadArticleByTag(this, tagId, null, "2", page);
    }

    // 上拉加载数据，每次都会将数据插入到结尾
    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        loadType = 1;
        page++;
        // page is raised before the request, and onSuccess lowers it again when the page comes
        // back empty.
        ForumApi.getInstance().loadArticleByTag(this, tagId, null, "2", page);
    }
}
