/*
 * Shows a chat-room conversation for the topic passed in the "notes" argument, built on EaseUI's
 * message list and the Easemob chat manager. onActivityCreated binds the views and loads the
 * poster's avatar. When a room id is present and the user is logged in, it joins the room through
 * ChatRoomJoinCallback and installs the pull-to-refresh listener. The initialized flag stays false
 * until initMessageList runs, and every message-list refresh is skipped before then. Event
 * delivery is registered in onResume and removed in onStop, while the room is left and the room
 * listener removed in onDestroy.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.NotesModel.NotesEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 话题聊天
 */
public class TopicChatFragment extends BaseHutaoFragment implements EMEventListener{
	
	protected ClipboardManager clipboardManager;
	protected InputMethodManager inputMethodManager;

	protected EMMessage message;

	protected EMConversation conversation;

	protected boolean loaded;

	protected String chatRoomId;

	EaseChatMessageList messageList;

	/**
	 * Number of messages the history load tries to hold in memory; see loadHistory.
	 */
	protected int pageSize = 20;

	protected boolean canLoadMore = true;
	/**
	 * 聊天室输入框
	 */
	EditText inputEditText; // 消息输入框
	Button sendButton; // 发送按钮

	private EMChatRoomChangeListener roomChangeListener;

	protected SwipeRefreshLayout swipeRefreshLayout;
	
	ListView listView;
	
	// 聊天室类型
	protected int roomType = 3;

	/**
	 * Set only by initMessageList; guards every call on messageList that needs the list
	 * initialised first.
	 */
	private boolean initialized;
	private NotesModel notesModel;
	

	@Override
	public void onSuccess(Serializable data, int type, boolean isLoadMore, Object tag) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must be bound first, because the avatar load below writes into headImage, which
		// initViews assigns.
		initViews();
		
		// 获得数据
		notesModel = (NotesModel) getArguments().getSerializable("notes");
		// 加载数据
		if (null != notesModel && notesModel.isResult()) {
			NotesEntity notes = notesModel.getData();
			if (null != notes) {
				// 成员数据
				NotesModel.MemberEntity member = notes.getMemberInfo();
				if (null != member) {
					Glide.with(TopicChatFragment.this).load(member.getHead_ico()).placeholder(R.drawable.pictures_no).into(headImage);
				}
				// 聊天室Id
				String chatRoomId = notes.getChat_room_id();
				// 暂存
				if (!TextUtils.isEmpty(chatRoomId)) {
					// The room id is copied into the field only when non-empty; loadHistory,
					// onEvent and onDestroy all read the field, not this local.
					this.chatRoomId = chatRoomId;
					Logger.logError("toChatUsername--------------->" + this.chatRoomId);
					// Joining and the refresh listener are set up only for a logged-in user;
					// otherwise the fragment shows the header but never joins the room.
					if (!TextUtils.isEmpty(this.chatRoomId) && EMChat.getInstance().isLoggedIn()) {
						// 已登录，加入聊天室
						joinChatRoom2();
						setRefreshListener();
					}
				} else {
					ToastUtils.show2("加入聊天室失败");
				}
			}
		}
	}
	
	/**
	 * 绑定控件
	 */
	private void initViews() {
		messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
		listView = messageList.getListView();
		swipeRefreshLayout = messageList.getSwipeRefreshLayout();
		swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
				R.color.holo_orange_light, R.color.holo_red_light);
		// 头部
		headImage = (ImageView) getView().findViewById(R.id.iv_user_avatar);
		// 输入
		inputEditText = (EditText) getView().findViewById(R.id.et_chat);
		// 发送
		sendButton = (Button) getView().findViewById(R.id.btn_send);
		sendButton.setOnClickListener(new TopicChatInputClickListener(this));
		moreButton = (ImageView) getView().findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new TopicChatSendClickListener(this));
		/* 键盘 */
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
	}
	
	/** 头部 */
	private ImageView headImage;
	private ImageView moreButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_topic_chat, null);
	}
	

	/**
	 * Sends an already-built message to the current room. A null message only shows a prompt
	 * toast. Otherwise the chat type is forced to ChatRoom before sending, and the list scrolls to
	 * the newest item only once it is initialised.
	 */
	protected void sendMessage2(EMMessage message) {
		if (message == null) {
			ToastUtils.show2("请输入要发送的内容");
			return;
		}
		message.setChatType(ChatType.ChatRoom);
		EMChatManager.getInstance().sendMessage(message, null);
		if (initialized) {
			messageList.refreshSelectLast();
		}
	}
	
	
	/**
	 * 重发消息
	 * 
	 * @param message
	 */
	public void resendMessage(EMMessage message) {
		// Resetting the status to CREATE lets the chat manager send the failed message again; the
		// list is then refreshed to show its changed status.
		message.status = EMMessage.Status.CREATE;
		EMChatManager.getInstance().sendMessage(message, null);
		messageList.refresh();
	}

	protected void joinChatRoom2() {
		// The join result arrives asynchronously in ChatRoomJoinCallback, which receives this
		// fragment.
		EMChatManager.getInstance().joinChatRoom(chatRoomId, new ChatRoomJoinCallback(this));
	}
	
	protected void addRoomListener() {
		// Kept in a field so onDestroy can remove the same instance.
		roomChangeListener = new ChatRoomChangeListener(this);
		EMChatManager.getInstance().addChatRoomChangeListener(roomChangeListener);
	}

	/**
	 * Fills the room's conversation up to pageSize messages from the local store, after marking
	 * all as read. Example: 5 in memory, 50 stored, pageSize 20 gives 5 < 50 and 5 < 20, so 15
	 * more are loaded starting from the first in-memory message id. With none in memory the id is
	 * null and 20 are requested; with 20 or more in memory nothing is loaded.
	 */
	protected void loadHistory() {
		conversation = EMChatManager.getInstance().getConversation(chatRoomId);
		conversation.markAllMessagesAsRead();
		final List<EMMessage> msgs = conversation.getAllMessages();
		int msgCount = msgs != null ? msgs.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			conversation.loadMoreGroupMsgFromDB(msgId, pageSize - msgCount);
		}
	}
	
	protected void initMessageList() {
		messageList.init(chatRoomId, roomType, null);
		setItemClickListener();
		messageList.getListView().setOnTouchListener(new TopicChatTouchListener(this));
		// Set last, after the list and its listeners exist, so refresh calls elsewhere never reach
		// an uninitialised list.
		initialized = true;
	}
	
	protected void setItemClickListener() {
		messageList.setItemClickListener(new TopicChatMessageListener(this));
	}
	
	protected void setRefreshListener() {
		swipeRefreshLayout.setOnRefreshListener(new TopicChatRefreshListener(this));
	}
	
	protected void hideKeyboard() {
		// 避免输入法面板遮挡
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving is attempted only for roomType 3 with a known room id and a live login; the room
		// listener is removed only if addRoomListener ran.
		if (roomType == 3 && !TextUtils.isEmpty(chatRoomId) && EMChat.getInstance().isLoggedIn()) {
			EMChatManager.getInstance().leaveChatRoom(chatRoomId);
		}

		if (roomChangeListener != null) {
			EMChatManager.getInstance().removeChatRoomChangeListener(roomChangeListener);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {
			EMMessage message = (EMMessage) event.getData();
			String username = null;
			// group message
			if (message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom) {
				username = message.getTo();
			} else {
				// single chat message
				username = message.getFrom();
			}

			// if the message is for current conversation
			if (username.equals(chatRoomId) || message.getTo().equals(chatRoomId)) {
				if (initialized) {
					messageList.refreshSelectLast();
				}
				// 震动，声乐
				EaseUI.getInstance().getNotifier().viberateAndPlayTone(message);
			} else {
				EaseUI.getInstance().getNotifier().onNewMsg(message);
			}
			break;
		}
		case EventOfflineMessage: {
			if (initialized) {
				messageList.refresh();
			}
			break;
		}

		// Delivery acks, read acks and command messages are registered for in onResume but take no
		// action here.
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (initialized) {
			messageList.refresh();
		}
		EaseUI.getInstance().pushActivity(getActivity());
		// Pairs with unregistering in onStop, so events are handled only between resume and stop.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck, EMNotifierEvent.Event.EventNewCMDMessage });
	}

	@Override
	public void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
		EaseUI.getInstance().popActivity(getActivity());
	}

	/**
	 * 广播弹幕
	 * 
	 * @param danmu
	 */
	void broadcastDanmu(String danmu) {
		// Broadcasts the text under the "content" extra to any receiver on the danmu action;
		// nothing in this fragment receives it.
		Intent intent = new Intent();
		intent.setAction("com.pelverio.hutao.action.broadcast.danmu");
		intent.putExtra("content", danmu);
		getActivity().sendBroadcast(intent);
	}
}
