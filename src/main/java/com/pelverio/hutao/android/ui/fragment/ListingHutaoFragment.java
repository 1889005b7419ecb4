/*
 * Shows a paged list of notes for the "notesId" passed in the fragment arguments. onViewCreated
 * sets up the RecyclerView, NotesCategoryAdapter3 and a ListingScrollListener that is given this
 * fragment, then requests page `page` through ForumApi.loadHuTaoSay with this fragment as the
 * callback. onSuccess handles only the getHuTaoSay tag: it hides the adapter header, appends the
 * returned entities and redraws, or moves `page` back by one when a later page comes back empty or
 * unsuccessful.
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
import com.pelverio.hutao.android.ui.views.adapter.NotesCategoryAdapter3;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesNotesModel;

import java.io.Serializable;
import java.util.List;

public class ListingHutaoFragment extends BaseHutaoFragment {

    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private NotesCategoryAdapter3 adapter;
    String notesId;

    /**
     * 1-based page number sent with the request; on an empty or unsuccessful result above page 1
     * it drops by one, so it again names the last page that loaded.
     */
    int page = 1;
    /**
     * Compared with the size of each returned list: exactly 20 items counts as a full page, while
     * 7 or 25 both take the final-page branch.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2130903394, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyTextView = (TextView) getView().findViewById(2131558603);
        recyclerView = (RecyclerView) getView().findViewById(2131558968);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotesCategoryAdapter3(getActivity());
        adapter.setLoadState(false, true);
        // The header shows while the first request is in flight; onSuccess for this tag and
        // onFailure both hide it.
        adapter.showHeader();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ListingScrollListener(this));

        // The fragment must be created with an arguments Bundle; if the key is absent, getString
        // returns null and that null is sent with the request.
        notesId = getArguments().getString("notesId");


        // Issued last, so the adapter and views the callbacks use are already assigned.
        ForumApi.getInstance().loadHuTaoSay(this,notesId,page);


    }

    @Override
    public void onSuccess(Serializable result, int nTag, boolean successful, Object cookie) {

        // Responses with any other tag are ignored.
        if (nTag == HttpConfig.getHuTaoSay.getType()) {
            adapter.hideHeader();
            NotesNotesModel notesNotesModel = (NotesNotesModel) result;
            if (notesNotesModel.isResult()) {
                List<NotesNotesModel.NotesCategoryEntity> list = notesNotesModel.getData();
                // A null or empty list leaves both views as they are and only steps the page back.
                if (!CollectionUtils.isEmpty(list)) {
                    emptyTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A short page means there is nothing more to load
                    if (list == null || list.size() != pageSize) {
                        adapter.addItems(list);
                        adapter.setLoadState(false, true);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.addItems(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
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

    /**
     * Only hides the header; `page` is not changed here.
     */
    @Override
    public void onFailure(Exception exception) {
        adapter.hideHeader();    }

}
