/*
 * Shows a paged list of articles for the "tagId" passed in the fragment arguments, using a
 * RecyclerView with a two-unit divider, CustomItemAnimator and UserNotesAdapter. onViewCreated
 * hands this fragment to UserNotesClickListener and ListingLoadMoreListener, then requests the
 * current page through ForumApi.loadArticleByTag. onSuccess handles only the getArticleByTag tag
 * and appends each non-empty page to the adapter. Empty, unsuccessful and failed requests move
 * `page` back by one when it is above 1. sendFollowStatus broadcasts a user's follow state on the
 * same action that MasterRankingFragment listens for.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.android.ui.views.CustomItemAnimator;
import com.pelverio.hutao.android.ui.views.adapter.UserNotesAdapter;
import com.pelverio.hutao.android.ui.views.widget.DividerItemDecoration;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesNotesModel;

import java.io.Serializable;
import java.util.List;

public class ListingMasterFragment extends BaseHutaoFragment {

    UserNotesAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    String tagId;

    /**
     * Current 1-based page; it is package-private, so listener classes in this package can reach
     * it.
     */
    int page = 1;
    /**
     * A returned list of exactly 20 counts as a full page; any other size takes the final-page
     * branch.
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

        //设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(1);
        divider.setDividerSize(2);
        divider.setColor(getResources().getColor(2131493171));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new CustomItemAnimator());

        adapter = new UserNotesAdapter(getActivity());
        adapter.setLoadState(false, true);
        adapter.showHeader();
        // The listener gets this fragment, so it can reach package-private members such as
        // sendFollowStatus.
        adapter.setListener(new UserNotesClickListener(this));
        recyclerView.addOnScrollListener(new ListingLoadMoreListener(this));
        recyclerView.setAdapter(adapter);

        // The fragment must be created with arguments; a missing "tagId" yields null, which is
        // passed to the request.
        tagId = getArguments().getString("tagId");


        // The null and "4" arguments are passed as they stand, and `page` is 1 on the first
        // request.
        ForumApi.getInstance().loadArticleByTag(this, tagId, null, "4", page);


    }

    @Override
    public void onSuccess(Serializable result, int nTag, boolean successful, Object cookie) {

        // Only the getArticleByTag response is handled; the header is hidden for both successful
        // and unsuccessful results.
        if (nTag == HttpConfig.getArticleByTag.getType()) {
            adapter.hideHeader();
            NotesNotesModel notesNotesModel = (NotesNotesModel) result;
            if (notesNotesModel.isResult()) {
                List<NotesNotesModel.NotesCategoryEntity> list = notesNotesModel.getData();
                // For a null or empty list, the empty view and the list keep their current
                // visibility.
                if (!CollectionUtils.isEmpty(list)) {
                    emptyTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A short page means there is nothing more to load
                    if (list == null || list.size() != pageSize) {
                        adapter.addItems(list);
                        adapter.setLoadState(false, true);
                        adapter.notifyDataSetChanged();

                    } else {
                        // A full page appends without touching the load state, which leaves it as
                        // set before.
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

    @Override
    public void onFailure(Exception exception) {
        // Hides the header and steps back, e.g. page 3 failing leaves 2, while page 1 stays 1.
        adapter.hideHeader();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Broadcasts the entity's user id and follow state under the follow-status action that
     * MasterRankingFragment registers its FollowStatusReceiver for. The fragment must be attached,
     * because getActivity() is used to send it.
     */
    void sendFollowStatus(NotesNotesModel.NotesCategoryEntity data) {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.follow.status");
        intent.putExtra("user_id", data.getUser_id());
        intent.putExtra("follow_status", data.getIs_follow());
        getActivity().sendBroadcast(intent);
    }


}
