/*
 * Shows an expert screen: a ListView whose header holds an image banner and two buttons, one
 * opening the expert ranking and one opening the full expert list. onCreateView builds the views,
 * fills the adapter with two ExportPersonModel entries created in place, and requests the header
 * pictures. onSuccess fills the banner from that reply. Pull-to-refresh sets refreshState to 1 and
 * requests the header pictures again, and every reply first passes through updateRefreshState with
 * that state.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.ExportPersonAdapter;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ExportPersonModel;
import com.pelverio.hutao.model.HeaderContentModel;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertPersonFragment extends BaseHutaoFragment implements View.OnClickListener ,PullRefreshListener {

    private ListView listView;
    private ImagePagerView headerBanner;
    private ExportPersonAdapter expertAdapter;
    private List<ExportPersonModel> experts;
    /**
     * Latest header entries, in the same order as the banner images built from them.
     */
    List<HeaderContentModel> headerContents;
    private PullToRefreshLayout refreshLayout;
    // 1 while a pull-to-refresh is running, 0 otherwise
    private byte refreshState = 0;

    @Override
    public void onSuccess(Serializable serializable, int talk, boolean isMore, Object msgTip) {
        // super.onSuccess and updateRefreshState run for every reply. Only the header-picture type
        // then updates the view, and an empty list keeps the previous banner images.
        super.onSuccess(serializable, talk, isMore, msgTip);
        updateRefreshState(0, refreshLayout, refreshState);
        if (talk == HttpConfig.getHeaderPicture.getType()) {
            List<String> urlStrs = new ArrayList<String>();
            headerContents = (List<HeaderContentModel>) serializable;
            if (!CollectionUtils.isEmpty(headerContents)) {
                for (HeaderContentModel headerContent : headerContents) {
                    urlStrs.add(headerContent.getContent());
                }
                headerBanner.setImageList(urlStrs);
            }
        }

    }

    @Override
    public void onRefresh() {
        refreshState = 1;
        ForumApi.getInstance().loadHeaderPicture(ExpertPersonFragment.this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        // Both buttons live in the list header and are registered in onCreateView; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.button_rank:
                ActivityNavigator.openExpertPersonRank(getActivity());
                break;

            case R.id.button_all_person:
                ActivityNavigator.openExpertPersonList(getActivity());
                break;

        }

    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(2130903374, null);

        View headerView = inflater.inflate(2130903373, null);
        headerBanner = (ImagePagerView) this.findViewInView(headerView, R.id.banner);
        headerBanner.setOnItemClickLisener(new ExpertPersonItemClickListener(this));
        // Found in rootview, while the banner and the buttons are found in headerView.
        refreshLayout = (PullToRefreshLayout)this.findViewInView(rootview, 2131559497);
        refreshLayout.setOnRefreshListener(this);

        this.findViewInView(headerView, R.id.button_rank).setOnClickListener(this);
        this.findViewInView(headerView, R.id.button_all_person).setOnClickListener(this);
        listView = (ListView) this.findViewInView(rootview, 2131559501);
        // The header is added before setAdapter, the order older ListView versions require for
        // addHeaderView.
        listView.addHeaderView(headerView);
        expertAdapter = new ExportPersonAdapter(getActivity());
        experts = new ArrayList<>();
        // The adapter is seeded with two entries built here. No request in this class replaces
        // them.
        ExportPersonModel he =new ExportPersonModel();
            he.setPersonInfo("11111");
            experts.add(he);
            ExportPersonModel he2 =new ExportPersonModel();
            he2.setPersonInfo("222");
            experts.add(he2);
            expertAdapter.replaceAll(experts);
        listView.setAdapter(expertAdapter);

        ForumApi.getInstance().loadHeaderPicture(this);
        return rootview;
    }
}
