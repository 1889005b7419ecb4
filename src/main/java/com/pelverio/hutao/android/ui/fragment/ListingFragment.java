/*
 * Lists forum articles for the tag id in the arguments in a RecyclerView, requesting pages through
 * ForumApi.loadArticleByTag with this fragment as the callback. onViewCreated builds the adapter,
 * shows its header and sends the first request. onSuccess and onFailure hide the header, and
 * onSuccess adds each non-empty page to the adapter. page and tagId are package-visible, so
 * ListingScrollListener, built with this fragment, can read them.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.NotesCategoryAdapter;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记-列表
 */
public class ListingFragment extends BaseHutaoFragment {

    private RecyclerView recyclerView;

    private TextView emptyView;

    private NotesCategoryAdapter adapter;

    int page = 1;
    private int pageSize = 20;
    String tagId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing container with attachToRoot false lets the layout parameters resolve against the
        // parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.hutao_fragment_notes_listing, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        page = 1;
        // With page back at 1 and the adapter emptied and dropped, the next onViewCreated starts
        // from an empty first page.
        adapter.getItems().clear();
        adapter = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        emptyView = (TextView) getView().findViewById(R.id.empty_text);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotesCategoryAdapter(getActivity());
        adapter.setListener(new ListingItemListener(ListingFragment.this));
        // The header stays until hideHeader runs on the first response, whether it succeeds or
        // fails.
        adapter.showHeader();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ListingScrollListener(ListingFragment.this));
        tagId = getArguments().getString("tagId");
        ForumApi.getInstance().loadArticleByTag(ListingFragment.this, tagId, null, "2", page);
    }

    @Override
    public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
        if (tag == HttpConfig.getArticleByTag.getType()) {
            adapter.hideHeader();
            NotesNotesModel notesModel = (NotesNotesModel) data;
            if (notesModel.isResult()) {
                List<NotesNotesModel.NotesCategoryEntity> list = notesModel.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    // The empty text is hidden only here, once a page has items.
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A full page of 20 only adds its items; a shorter page also calls
                    // setLoadState(false, true) after adding them.
                    if (list != null && list.size() == pageSize) {
                        adapter.addItems(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addItems(list);
                        adapter.setLoadState(false, true);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or unsuccessful page lowers page by one, never below 1, so the next
                    // request asks for that page again.
                    if (page > 1) {
                        page--;
                    }
                }
            } else {
                if (page > 1) {
                    page--;
                }
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        adapter.hideHeader();
    }
}
