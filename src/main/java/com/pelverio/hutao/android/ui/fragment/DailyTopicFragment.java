/*
 * Shows a daily topic page: a ListView of special recommendations with an image banner added as
 * its list header, plus a container holding three topic sections. Each section has a picture, a
 * header bar and a list of article rows. onCreateView builds the views, then issues three ForumApi
 * requests (header pictures, special recommendations and special topic) with this fragment as the
 * callback. onSuccess branches on the request type code and fills the matching view.
 * Pull-to-refresh sets refreshState to 1 and reloads only the recommendations; every reply first
 * passes through updateRefreshState together with that state.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.SpecialRecommendAdapter;
import com.pelverio.hutao.android.ui.views.widget.CommonRelativeLayout;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.HeaderContentModel;
import com.pelverio.hutao.model.SpecialRecommandModel;
import com.pelverio.hutao.model.TopicArticleModel;
import com.pelverio.hutao.model.TopicArticleModel.CcsgdEntity;
import com.pelverio.hutao.model.TopicArticleModel.LajzyEntity;
import com.pelverio.hutao.model.TopicArticleModel.QqrwmEntity;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyTopicFragment extends BaseHutaoFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullRefreshListener {

    private ListView listView;
    private ImagePagerView headerBanner;
    private SpecialRecommendAdapter recommendAdapter;
    private List<SpecialRecommandModel> recommends;
    /**
     * Kept after each header-picture reply; its entries are in the same order as the banner images
     * built from them.
     */
    List<HeaderContentModel> headerContents;
    private PullToRefreshLayout refreshLayout;
    // 1 while a pull-to-refresh is running, 0 otherwise
    private byte refreshState = 0;
    private LinearLayout topicContainer;

    @Override
    public void onSuccess(Serializable serializable, int talk, boolean isMore, Object msgTip) {
        // super.onSuccess runs first. updateRefreshState is then called with 0, the refresh layout
        // and the current refreshState before any branch, so it runs for every reply, including
        // one that matches no branch.
        super.onSuccess(serializable, talk, isMore, msgTip);
        updateRefreshState(0, refreshLayout, refreshState);
        // The type codes are compared in an else-if chain, so only one branch runs per reply.
        if (talk == HttpConfig.getHeaderPicture.getType()) {
            List<String> urlStrs = new ArrayList<String>();
            headerContents = (List<HeaderContentModel>) serializable;
            if (!CollectionUtils.isEmpty(headerContents)) {
                for (HeaderContentModel headerContent : headerContents) {
                    urlStrs.add(headerContent.getContent());
                    Logger.logError("<<<HeaderContentModel" + headerContent.toString());
                }
                headerBanner.setImageList(urlStrs);
            }
        } else if (talk == HttpConfig.getSpecialRecommand.getType()) {
            recommends = (List<SpecialRecommandModel>) serializable;
            // The whole reply list is handed to the adapter through replaceAll, the same call
            // onCreateView uses to seed the adapter with an empty list.
            recommendAdapter.replaceAll(recommends);
        } else if (talk == HttpConfig.getSpecialTopic.getType()) {
            TopicArticleModel topicArticleModel = (TopicArticleModel) serializable;
            Logger.logError("topicArticleModel" + topicArticleModel.toString());
            // Existing section views are removed first, so a repeated topic reply rebuilds the
            // three sections instead of stacking new copies under the old ones.
            topicContainer.removeAllViewsInLayout();

            // Each section is built the same way. The section view is inflated, its picture is
            // loaded center-cropped with Glide, and the header text and click listener are set.
            // Then one row per article is inflated into article_container. The three blocks differ
            // only in the part of the model they read (getLajzy, getCcsgd, getQqrwm), the header
            // text and the listener classes.
            View specialView = View.inflate(getActivity(), 2130903370, null);
            CommonRelativeLayout customHeader = (CommonRelativeLayout) specialView.findViewById(R.id.classify_item);
            ImageView specialImage = (ImageView) this.findViewInView(specialView, R.id.image);
            // Glide is bound to the activity here, so the load follows the activity's lifecycle.
            Glide.with(getActivity()).load(topicArticleModel.getLajzy().getPic().getContent()).centerCrop()
                    .into(specialImage);

            customHeader.setLeftTextView("辣妈集中营");
            customHeader.setOnClickListener(new DailyTopicSection4Listener(this));
            LinearLayout aticleContainer = (LinearLayout) this.findViewInView(specialView, R.id.article_container);

            // Rows are added in the order the reply lists the articles. An empty article list
            // leaves the section with only its picture and header.
            for (LajzyEntity.ArticleEntity article : topicArticleModel.getLajzy().getArticle()) {
                View articleItemView = View.inflate(getActivity(), 2130903376, null);
                // Each row's listener is constructed with its own article, so tapping a row acts
                // on that article.
                articleItemView.setOnClickListener(new DailyTopicArticleClickListener(this , article));
                TextView tagName = (TextView) this.findViewInView(articleItemView, R.id.tagName);
                TextView articleTitle = (TextView) this.findViewInView(articleItemView, R.id.tagContent);

                // The article name is wrapped in 【】 brackets as a label shown before the title.
                tagName.setText("【" + article.getName() + "】");
                articleTitle.setText(article.getTitle());
                aticleContainer.addView(articleItemView);
            }
            topicContainer.addView(specialView);

            // Second section, with the same structure, built from the getCcsgd part of the reply.
            View specialView2 = View.inflate(getActivity(), 2130903370, null);
            CommonRelativeLayout customHeader2 = (CommonRelativeLayout) specialView2.findViewById(R.id.classify_item);
            ImageView specialImage2 = (ImageView) this.findViewInView(specialView2, R.id.image);
            Glide.with(getActivity()).load(topicArticleModel.getCcsgd().getPic().getContent()).centerCrop()
                    .into(specialImage2);

            customHeader2.setLeftTextView("长草收割地");
            LinearLayout aticleContainer2 = (LinearLayout) this.findViewInView(specialView2, R.id.article_container);

            customHeader2.setOnClickListener(new DailyTopicSection5Listener(this));
            for (CcsgdEntity.ArticleEntity article : topicArticleModel.getCcsgd().getArticle()) {
                View articleItemView = View.inflate(getActivity(), 2130903376, null);
                articleItemView.setOnClickListener(new DailyTopicCcsgdArticleClickListener(this, article));
                TextView tagName = (TextView) this.findViewInView(articleItemView, R.id.tagName);
                TextView articleTitle = (TextView) this.findViewInView(articleItemView, R.id.tagContent);

                tagName.setText("【" + article.getName() + "】");
                articleTitle.setText(article.getTitle());
                aticleContainer2.addView(articleItemView);
            }
            topicContainer.addView(specialView2);

            // Third section, built from the getQqrwm part of the reply.
            View specialView3 = View.inflate(getActivity(), 2130903370, null);
            CommonRelativeLayout customHeader3 = (CommonRelativeLayout) specialView3.findViewById(R.id.classify_item);
            ImageView specialImage3 = (ImageView) this.findViewInView(specialView3, R.id.image);
            Glide.with(getActivity()).load(topicArticleModel.getQqrwm().getPic().getContent()).centerCrop()
                    .into(specialImage3);

            customHeader3.setLeftTextView("全球任我买");
            LinearLayout aticleContainer3 = (LinearLayout) this.findViewInView(specialView3, R.id.article_container);

            customHeader3.setOnClickListener(new DailyTopicSection6Listener(this));
            for (QqrwmEntity.ArticleEntity article : topicArticleModel.getQqrwm().getArticle()) {
                View articleItemView = View.inflate(getActivity(), 2130903376, null);
                articleItemView.setOnClickListener(new DailyTopicQqrwmArticleClickListener(this, article));
                TextView tagName = (TextView) this.findViewInView(articleItemView, R.id.tagName);
                TextView articleTitle = (TextView) this.findViewInView(articleItemView, R.id.tagContent);

                tagName.setText("【" + article.getName() + "】");
                articleTitle.setText(article.getTitle());
                aticleContainer3.addView(articleItemView);
            }
            topicContainer.addView(specialView3);
        }

    }

    @Override
    public void onRefresh() {
        refreshState = 1;
        ForumApi.getInstance().loadSpecialRecommand(DailyTopicFragment.this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        // Only the classify_item view in the root layout is registered with this listener, and it
        // opens the hot-topic screen with a title from a string resource. The section headers
        // inflated in onSuccess share that id but have their own listeners, so their clicks never
        // reach this method.
        switch (v.getId()) {
            case R.id.classify_item:
                ActivityNavigator.openHotTopic(getActivity(), getString(2131100209));
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both views are inflated without a parent. headerView is later attached as the list
        // header, not to rootview.
        View rootview = inflater.inflate(2130903371, null);
        View headerView = inflater.inflate(2130903372, null);
        headerBanner = (ImagePagerView) this.findViewInView(headerView, R.id.viewPager);
        headerBanner.setOnItemClickLisener(new DailyTopicItemClickListener(this));

        listView = (ListView) this.findViewInView(rootview, 2131559485);
        topicContainer = (LinearLayout) this.findViewInView(rootview, R.id.topic_container);
        // The header is added before setAdapter, the order older ListView versions require for
        // addHeaderView.
        listView.addHeaderView(headerView);
        recommendAdapter = new SpecialRecommendAdapter(getActivity());
        // The adapter starts with an empty list, so the ListView can be shown before the
        // recommendation reply arrives.
        recommends = new ArrayList<>();
        recommendAdapter.replaceAll(recommends);
        listView.setAdapter(recommendAdapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (PullToRefreshLayout) this.findViewInView(rootview, 2131559483);
        refreshLayout.setOnRefreshListener(this);

        this.findViewInView(rootview, R.id.classify_item).setOnClickListener(this);

        // Three independent requests, each handled in onSuccess by its type code.
        ForumApi.getInstance().loadHeaderPicture(this);
        ForumApi.getInstance().loadSpecialRecommand(this);
        ForumApi.getInstance().loadSpecialTopic(this);

        return rootview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header row, so a tap on the banner header is ignored. An item's
        // adapter index is position minus one, matching the single header added in onCreateView.
        if (position < listView.getHeaderViewsCount()) {
            return;
        }
        String content = recommendAdapter.getItem(position - 1).getLink();
        // Every "=" in the link becomes a comma, and the link is then split on commas. The field
        // at index 3 is passed to openArticleDetail. For example, "a=b,c=d" becomes "a,b,c,d" and
        // "d" is opened.
        content = content.replace("=", ",");
        String[] data = content.split(",");
        for (String da : data) {
            Logger.logError(">>>>>>" + da);
        }
        ActivityNavigator.openArticleDetail(getActivity(), data[3]);
    }
}
