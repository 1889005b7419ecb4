/*
 * Shows a topic's introduction as the header of a list of label masters for the topic's first tag.
 * onCreateView fills the header from the "notes" argument: title, creation time, trimmed content,
 * author avatar, name, sex icon and follow state. It then requests page 1 of the label list.
 * onSuccess and onPullUp page through that list and share loadMode and page. The follow button
 * calls toggleFollow, which hands results to TopicFollowCallback or TopicUnfollowCallback, and the
 * share button opens a one-key share sheet for the topic's web page.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.LabelMasterAdapter2;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.LabelMasterModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题介绍
 */
public class TopicIntroduceFragment extends BaseHutaoFragment implements View.OnClickListener, PullNewLayoutListener {

	NotesModel.NotesEntity notes;
	private LabelMasterAdapter2 tagAdapter;
	/**
	 * Accumulates every page received; the adapter is always given the whole list rather than only
	 * the newest page.
	 */
	List<LabelMasterModel.LabelMasterEntity> labels = new ArrayList<LabelMasterModel.LabelMasterEntity>();
	NotesModel.MemberEntity member;
	private TextView titleText;
	private TextView contentText;

	private PullToRefreshNewLayout refreshLayout;
	private ListView listView;

	/**
	 * Relative path of the share image, taken from the "thumb_img_url" argument and prefixed with
	 * the base URL when sharing.
	 */
	String thumbUrl;


	private View emptyView;

	NotesModel notesModel;

	/** 关注按钮 */
	Button followButton;
	private ImageView shareButton;
	
	private ImageView avatar;
	private TextView usernameText;
	/** 创建时间 */
	private TextView createTimeText;
	private String tagId;
	/**
	 * 1-based. onPullUp advances it before requesting, and onSuccess steps it back when a
	 * requested page brings nothing.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Stays -1 until the first pull-up, then 1. Pull-down does nothing here, so the initial load
	 * is handled by the final else branches of onSuccess.
	 */
	private int loadMode = -1;


	/**
	 * Left empty; pull-down is switched off with setCanRefresh(false) in onCreateView.
	 */
	@Override
	public void onPullDown(PullToRefreshNewLayout refreshLayout) {
	}

	@Override
	public void onSuccess(Serializable data, int type, boolean isLoadMore, Object tag) {
		// Only label-master responses are handled; other request types are ignored.
		if (type == HttpConfig.getLabelMasterList.getType()) {
			LabelMasterModel rsp = (LabelMasterModel) data;
			if (rsp.isResult()) {
				List<LabelMasterModel.LabelMasterEntity> messages = rsp.getData();
				if (!CollectionUtils.isEmpty(messages)) {
					// A full page of 20 enables loading more and shows emptyView; a shorter page
					// marks the end of the list.
					if (null != messages && messages.size() == pageSize) {
						emptyView.setVisibility(View.VISIBLE);
						refreshLayout.setNoMoreItem(false);
					} else {
						refreshLayout.setNoMoreItem(true);
					}
					if (loadMode == 0) {
						refreshLayout.refreshFinish(0);
						labels.addAll(messages);
						tagAdapter.replaceAll(labels);
					} else if (loadMode == 1){
						refreshLayout.loadMoreFinish(0);
						if (null == messages || messages.isEmpty()) {
							if (page > 1) {
								page = page - 1;
							}
						} else {
							labels.addAll(messages);
							tagAdapter.replaceAll(labels);
						}
					} else {
						labels.addAll(messages);
						tagAdapter.replaceAll(labels);
					}
				} else if (loadMode == 1) {
					refreshLayout.loadMoreFinish(0);
					refreshLayout.setNoMoreItem(true);
					if (page > 1) {
						page = page - 1;
					}
				}
			} else if (loadMode == 1) {
				refreshLayout.loadMoreFinish(1);
				if (page > 1) {
					page = page - 1;
				}
			}
		}
	}

	@Override
	public void onPullUp(PullToRefreshNewLayout refreshLayout) {
		loadMode = 1; // 上拉加载
		// Incremented before the request; onSuccess undoes it if the page fails or comes back
		// empty.
		page++;
		ForumApi.getInstance().loadLabelMasterList(this, tagId, page);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_share:
			share();
			break;
		case R.id.btn_follow:
			toggleFollow();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_topic_introduce, null);
		/** 创建头部View */
		View headerView = inflater.inflate(R.layout.fragment_topic_introduce_header, null);
		createTimeText = (TextView) findViewInView(headerView, R.id.tv_create_time);
		titleText = (TextView) findViewInView(headerView, R.id.tv_actual_payment);
		contentText = (TextView) findViewInView(headerView, R.id.tv_content);
		avatar = (ImageView) findViewInView(headerView, R.id.iv_user_avatar);
		usernameText = (TextView) findViewInView(headerView, R.id.tv_username);
		// 关注
		followButton = (Button) findViewInView(headerView, R.id.btn_follow);
		followButton.setOnClickListener(this);
		// 分享
		shareButton = (ImageView) findViewInView(headerView, R.id.btn_share);
		shareButton.setOnClickListener(this);
		// 下拉刷新布局
		refreshLayout = (PullToRefreshNewLayout) findViewInView(v, R.id.pull_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		// Pull-down is off, and loading more stays off until the first full page arrives.
		refreshLayout.setCanRefresh(false);
		refreshLayout.setNoMoreItem(true);
		emptyView = findViewInView(v, R.id.empty_view);
		emptyView.setVisibility(View.INVISIBLE);
		// 列表
		listView = (ListView) findViewInView(v, R.id.topic_list_view);
		listView.addHeaderView(headerView);
		tagAdapter = new LabelMasterAdapter2(getActivity());
		listView.setAdapter(tagAdapter);
		thumbUrl = getArguments().getString("thumb_img_url");
		// 获得数据
		notesModel = (NotesModel) getArguments().getSerializable("notes");
		if (null != notesModel && notesModel.isResult()) {
			// 加载数据
			notes = notesModel.getData();
			if (null != notes) {
				createTimeText.setText(notes.getCreate_time());
				// 标题
				titleText.setText(notes.getTitle());
				// 详情
				if (notes.getContent().length() > 150) {
					contentText.setText("\u3000\u3000" + notes.getContent().substring(0, 150));
				} else {
					contentText.setText("\u3000\u3000" + notes.getContent());
				}
				List<NotesModel.TagEntity> tags = notes.getTags();
				// Only the first tag's id is used; with no tags, no label list is requested.
				if (!CollectionUtils.isEmpty(tags)) {
					tagId = tags.get(0).getId();
					ForumApi.getInstance().loadLabelMasterList(this, tagId, page);
				}
				// 成员数据
				member = notes.getMemberInfo();
				if (null != member) {
				    // The avatar path is relative and is prefixed with the app's base URL.
				    Glide.with(TopicIntroduceFragment.this).load(AppConfig.getInstance().getBaseUrl() + member.getHead_ico()).placeholder(R.drawable.pictures_no)
	                .into(avatar);
					usernameText.setText(member.getUsername());
					// Sex "1" gets the female icon and any other non-empty value gets the male
					// icon; an empty value leaves no icon. Bounds are set first because
					// setCompoundDrawables draws each drawable at its own bounds.
					if (!TextUtils.isEmpty(member.getSex())) {
						if (member.getSex().equals("1")) {
							// 女
							Drawable drawable = getResources().getDrawable(R.drawable.personal_in_woman);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							usernameText.setCompoundDrawables(null, null, drawable, null);
						} else {
							// 男
							Drawable drawable = getResources().getDrawable(R.drawable.personal_in_man);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							usernameText.setCompoundDrawables(null, null, drawable, null);
						}
					}
					// 是否关注
					if (notes.getIs_follow() == 0) {
						// 未关注
						followButton.setBackgroundResource(R.drawable.red_selector);
						// Both follow states share the same background and text colour; only the
						// label differs.
						followButton.setText("+关注");
						followButton.setTextColor(getResources().getColor(R.color.white));
					} else {
						// 已关注
						followButton.setBackgroundResource(R.drawable.red_selector);
						followButton.setText("已关注");
						followButton.setTextColor(getResources().getColor(R.color.white));
					}
				}
			}
	
		}
		// 返回
		return v;
	}

	/**
	 * 触发关注
	 */
	private void toggleFollow() {
		// A stored OAuth token longer than one character counts as logged in; otherwise the login
		// screen opens. is_follow 0 follows the author, 1 unfollows, and any other value does
		// nothing.
		String token = UserPrefs.getInstance().getOauthToken();
		if (null != token && token.length() > 1) {
			if (null != notes) {
				if (notes.getIs_follow() == 0) {
					ForumApi.getInstance().follow(new TopicFollowCallback(this), member.getUser_id());
				} else if (notes.getIs_follow() == 1) {
					ForumApi.getInstance().cancelFollow(new TopicUnfollowCallback(this), member.getUser_id());
				}
			}
		} else {
			ActivityNavigator.openLogin(getActivity());
		}
	}

	/**
	 * 通知关注状态
	 */
	final void broadcastFollowStatus() {
		// Sends the author's id and whatever is_follow value notes holds at the moment of the
		// call.
		Intent intent = new Intent();
		intent.setAction("com.hengtong.hutao.action.follow.status");
		intent.putExtra("user_id", member.getUser_id());
		intent.putExtra("follow_status", notes.getIs_follow());
		getActivity().sendBroadcast(intent);
	}
	
	/**
	 * 分享功能
	 */
	private void share() {
		OnekeyShare oks = new OnekeyShare();
		// 分享参数
		oks.setTitle(notes.getTitle());
		// The same topic-detail web URL, built from the hutao_url string and the topic id, is used
		// as the title link, the content link and the site link.
		oks.setTitleUrl(getResources().getString(R.string.hutao_url) + "/index.php?controller=community&action=topicdetail&topic_id=" + notes.getId());
		oks.setText(notes.getContent());
		// An image is attached only when a thumbnail path was passed in.
		if (!TextUtils.isEmpty(thumbUrl)) {
			oks.setImageUrl(AppConfig.getInstance().getBaseUrl() + thumbUrl);
		}
		oks.setUrl(getResources().getString(R.string.hutao_url) + "/index.php?controller=community&action=topicdetail&topic_id=" + notes.getId());
		oks.setComment(getString(R.string.app_name));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(getResources().getString(R.string.hutao_url) + "/index.php?controller=community&action=topicdetail&topic_id=" + notes.getId());
		// Platform-specific content and the share result are delegated to TopicShareCustomizer and
		// TopicShareListener, both holding this fragment.
		oks.setSilent(true);
		// 自定义分享内容
		oks.setShareContentCustomizeCallback(new TopicShareCustomizer(this));
		// 分享结果回调
		oks.setCallback(new TopicShareListener(this));
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.show(getActivity());
	}
}
