/*
 * Plays a video at the top and shows three tabs below it: introduction, buy and chat. initView
 * reads the title, video path and thumbnail extras, sets up the player and the empty tabs, and
 * registers a receiver for the danmu broadcast. initData requests the note detail by notesId.
 * onSuccess then builds the three fragments from one shared bundle and binds them to the pager.
 * Rotation toggles fullscreen, and onDestroy releases the player and the receiver.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.widget.UsetMediaContoller;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.TopicBuyFragment;
import com.pelverio.hutao.android.ui.fragment.TopicChatFragment;
import com.pelverio.hutao.android.ui.fragment.TopicIntroduceFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseHutaoActivity {

	JjVideoView videoView;
	UsetMediaContoller mediaController;
	private String noteTitle;
	private String videoUrl;
	private String thumbUrl;
	private String notesId;
	TextView videoTitleText;
	View coverView;
	View bufferingView;
	TextView statusText;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	String[] tabTitles = new String[] { "介绍", "购买", "聊天" };
	private FragmentTabAdapter pagerAdapter;
	private DanmuReceiver danmuReceiver;
	private String defaultVideoUrl = "http://gslb.miaopai.com/stream/kPzSuadRd2ipEo82jk9~sA__.mp4";

	private void initTabs() {
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		tabLayout = (TabLayout) findViewById(R.id.id_tab_layout);
		// These hand-made tabs stand only until onSuccess binds the pager, because
		// setupWithViewPager rebuilds the tabs from the adapter.
		tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
		tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
		tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
	}

	private void initVideoPlayer() {
		// 初始化播放器
		videoView = (JjVideoView) findViewById(R.id.jj_videoView);
		coverView = findViewById(R.id.topic_video_cover);
		videoTitleText = (TextView)findViewById(R.id.topic_video_title);
		bufferingView = findViewById(R.id.topic_init_buffer_view);
		statusText = (TextView)findViewById(R.id.jj_text);
		
		mediaController = new UsetMediaContoller(TopicDetailActivity.this);
		// noteTitle is already set here because initView reads the extras before calling this
		// method.
		mediaController.setFileName(noteTitle);
		mediaController.setVideoCount("500");
		videoView.setMediaController(mediaController);
		statusText.setTextColor(Color.RED);
		videoView.setMediaBufferingView(bufferingView);
		videoView.setOnJjOpenStart(new JjOpenStartListener(this));
		videoView.setOnJjOpenSuccess(new JjOpenSuccessListener(this));
		videoView.setOnJjBufferStart(new JjBufferStartListener(this));
		videoView.setOnJjBufferingUpdateListener(new JjBufferingUpdateListener(this));
		videoView.setOnJjBufferComplete(new JjBufferCompleteListener(this));
		videoView.setVideoJjAppKey("YOUR_VIDEOJJ_APP_KEY");
		videoView.setVideoJjPageName("com.pelverio.hutao");
		videoView.setVideoJjType(3);
		
		//开始播放
		videoView.setResourceVideo(AppConfig.getInstance().getBaseUrl()+videoUrl);
		Logger.logError("path--------->"+AppConfig.getInstance().getBaseUrl()+videoUrl);
		
		RelativeLayout jivLayout = (RelativeLayout) findViewById(R.id.jj_rl);
		JjVideoRelativeLayout jivrLayout = (JjVideoRelativeLayout) findViewById(R.id.jj_videoViewLayout);
		jivrLayout.setJjToFront(jivLayout);
	}
	

	@Override
	public void onSuccess(Serializable data, int flag, boolean cache, Object args) {
		if (flag == HttpConfig.getNotesDetail.getType()) {
			NotesModel nm = (NotesModel)data;
			if (nm != null) {
				if (nm.isResult()) {
					// All three fragments get the same bundle, holding the note model and the
					// thumbnail URL.
					Bundle bundle = new Bundle();
					bundle.putSerializable("notes", nm);
					bundle.putString("thumb_img_url", thumbUrl);
					List<Fragment> fragments = new ArrayList<Fragment>();
					TopicIntroduceFragment topicIntroduceFragment = new TopicIntroduceFragment();
					topicIntroduceFragment.setArguments(bundle);
					
					fragments.add(topicIntroduceFragment);
					
					TopicBuyFragment topicBuyFragment = new TopicBuyFragment();
					topicBuyFragment.setArguments(bundle);
					fragments.add(topicBuyFragment);
					
					TopicChatFragment topicChatFragment = new TopicChatFragment();
					topicChatFragment.setArguments(bundle);
					fragments.add(topicChatFragment);
					
					pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);

					viewPager.setAdapter(pagerAdapter);
					// Keeps both hidden pages of the three alive across tab switches.
					viewPager.setOffscreenPageLimit(2);
					
					// 将TabLayout与ViewPager绑定在一起
					tabLayout.setupWithViewPager(viewPager);
				}
			}
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_topic_detail);
		//获取传递参数
		noteTitle = (String)getIntent().getExtras().get("title");
		videoUrl = (String)getIntent().getExtras().get("video_url");
		thumbUrl = (String)getIntent().getExtras().get("thumb_img_url");
		
		initVideoPlayer();
		initTabs();
		// Registered here and unregistered in onDestroy, so the two must stay paired.
		danmuReceiver = new DanmuReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pelverio.hutao.action.broadcast.danmu");
		registerReceiver(danmuReceiver, filter);
	}

	@Override
	protected void initData() {
		notesId = (String)getIntent().getExtras().get("notesId");
		ForumApi.getInstance().loadNotesDetail(this, notesId);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
        // Portrait clears fullscreen; every other orientation sets it before the superclass
        // handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover a destroy that happens before initView finished.
		if (videoView != null) {
			videoView.onDestroy();
		}
		if (danmuReceiver != null) {
			unregisterReceiver(danmuReceiver);
		}
	}
}
