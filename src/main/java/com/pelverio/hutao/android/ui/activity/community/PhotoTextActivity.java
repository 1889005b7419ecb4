/*
 * Collects a title, body text, image tags and liked products for a note, then sends them in one
 * release request and can share the result to WeChat and Sina Weibo. initData reads the cover path
 * or video path, the tag strings and the video thumbnail from the intent extras. It shows the
 * cover and tags and asks for a product list that matches the first tag. onSuccess tells three
 * responses apart by flag: a newly added tag, the release result and that product list. Pressing
 * done copies the text fields, checked products, up to five tags and the new tag ids into the
 * shared noteRequest, then calls releaseNotes.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.platform.android.application.BaseApplication;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.label.LabelInfo;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CheckableProductAdapter;
import com.pelverio.hutao.android.ui.views.adapter.LabelAdapter2;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.LabelModel.LabelEntity;
import com.pelverio.hutao.model.NewLableModel;
import com.pelverio.hutao.model.NewLableModel.NewLabelEntity;
import com.pelverio.hutao.model.ReleaseNotesModel;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.session.SessionInfo;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图文编辑
 */
public class PhotoTextActivity extends BaseHutaoActivity implements
		View.OnClickListener {
	
	/**
	 * Cover image path relative to the app's base URL; it is also stored as text5 of the request.
	 */
	private String url;
	private String infos;
	private String videoPath;
	private String videoThumbnailUrl;
	private TextView titleText;
	private ListView likeListView;
	private TextView labelPickButton;
	private ImageView coverImage;
	private EditText titleEdit;
	private EditText contentEdit;
	private TextView doneButton;
	CheckBox firstCheckBox;
	CheckBox secondCheckBox;
	LinearLayout labelContainer;
	/**
	 * Rebuilt from labelIds on every done press before it is sent as text11.
	 */
	private String labelIdString =  "";
	/**
	 * Counts tags added through successful addTag responses that carried an entity; only the first
	 * of these triggers a product-list request.
	 */
	private int tagCount = 0;
	private CheckableProductAdapter likeAdapter;
	/**
	 * Single request object filled by initData and onClick and passed to releaseNotes; a field set
	 * on an earlier done press stays set on a later one unless overwritten.
	 */
	private SessionInfo noteRequest = new SessionInfo();
	LabelAdapter2 labelAdapter;
	/**
	 * Tags parsed from the "infos" extra, in their original order; only the first five are sent
	 * with the note.
	 */
	List<LabelInfo>labelItems = new ArrayList<>();
	/**
	 * Text given to the new tag view, and used as the product search key, when an addTag response
	 * arrives.
	 */
	String labelText;
	/**
	 * Ids of tags created through addTag, joined with commas into text11 when done is pressed.
	 */
	List<String>labelIds = new ArrayList<>();
	/**
	 * Cached tag list; when it is non-empty the picker dialog fills from it instead of loading the
	 * list again.
	 */
	List<LabelEntity> labelEntities;

	/**
	 * 发送取消发布游记栏的广播
	 */
	private void sendNotesUnshowBroadcast() {
		// The broadcast has no extras, so receivers can only match on the action string.
		Intent i = new Intent();
		i.setAction("com.hengtong.hutao.action.notes.unshow");
		sendBroadcast(i);
	}

	@Override
	public void onSuccess(Serializable data, int flag, boolean cache,
			Object args) {
		// On a successful addTag, a label view is inflated, given a 10px right margin and appended
		// to labelContainer; a long press on it goes to NewLabelDeleteLongClickListener.
		if (flag == HttpConfig.addTag.getType()) {
			NewLableModel nlm = (NewLableModel) data;
			if (nlm.isResult()) {
				NewLabelEntity newLabelEntity = nlm.getData();
				View parent = LayoutInflater.from(PhotoTextActivity.this).inflate(R.layout.item_new_label, null);
				TextView textView = (TextView)parent.findViewById(R.id.new_label_text);
				textView.setText(labelText);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 10, 0);
				textView.setLayoutParams(params);
				labelContainer.addView(textView);
				textView.setOnLongClickListener(new NewLabelDeleteLongClickListener(this, newLabelEntity));
				// The view is already added above, but the id is recorded and tagCount raised only
				// when the response carries an entity.
				if (newLabelEntity != null) {
					labelIds.add(newLabelEntity.getId());
					// Only the first added tag loads products; later tags keep whatever list is
					// already shown.
					if (tagCount == 0) {
						ForumApi.getInstance().loadLikeList(this, labelText, 1);
					}
					tagCount++;
				}
			}
		}
		// The server message is shown whether or not the release succeeded; only success
		// navigates, broadcasts, shares and closes the photo screens.
		if (flag == HttpConfig.releaseNotes.getType()) {
			ReleaseNotesModel rnm = (ReleaseNotesModel) data;
			ToastUtils.show2(rnm.getMsg());
			if (rnm.isResult()) {
				ActivityNavigator.openUserHomePage(PhotoTextActivity.this, UserPrefs.getInstance().getUid());
				//取消发动游记未显示提示
				sendNotesUnshowBroadcast();
				//发送分享
				new Thread(new Runnable() {
					@Override
					public void run() {
						// 发送微信
						if (firstCheckBox.isChecked()) {
							shareToWechat();
						}
						// 发送微博
						if (secondCheckBox.isChecked()) {
							shareToSinaWeibo();
						}					
					}
				}).start();
				// Closes PhotoActivity, PhotoEditActivity and this activity together, so the user
				// cannot step back into the finished flow.
				BaseApplication.getInstance().finishActivities(PhotoActivity.class, PhotoEditActivity.class, PhotoTextActivity.class);
			}
		}
		
		// At most the first ten products are kept: a 14-item response shows items 0 to 9, a 6-item
		// response shows all six. A null or empty list leaves the current adapter in place.
		if (flag == HttpConfig.getLikeList.getType()) {
			List<BaseProdectModel>bpms = (List<BaseProdectModel>) data;
			if (!CollectionUtils.isEmpty(bpms)) {
				List<BaseProdectModel> fourModels = new ArrayList<>();
				if (bpms.size() > 10) {
					for (int i = 0; i < 10; i++) {
						fourModels.add(bpms.get(i));
					}
					// A new adapter is made per response, so earlier check states are dropped.
					likeAdapter = new CheckableProductAdapter(PhotoTextActivity.this, fourModels );
					likeListView.setAdapter(likeAdapter);
				} else {
					likeAdapter = new CheckableProductAdapter(PhotoTextActivity.this, bpms );
					likeListView.setAdapter(likeAdapter);
				}
			}
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_photo_text);
		findView(R.id.public_activity_goback).setOnClickListener(this);
		titleText = (TextView) findView(R.id.photo_text_title);
		titleText.setText("添加文字");
		
		doneButton = (TextView)findView(R.id.photo_text_done);
		doneButton.setText("完成");
		doneButton.setOnClickListener(this);
		
		coverImage = (ImageView)findView(R.id.photo_text_cover);
		
		labelContainer = (LinearLayout)findView(R.id.photo_text_label_container);
		likeListView = (ListView) findView(R.id.photo_text_like_listview);
				
		labelPickButton = (TextView)findView(R.id.photo_text_labels_pick);
		labelPickButton.setOnClickListener(this);
		
		firstCheckBox = (CheckBox)findView(R.id.photo_text_first);
		secondCheckBox = (CheckBox)findView(R.id.photo_text_second);
		
		titleEdit = (EditText)findView(R.id.photo_text_title_edit);
		contentEdit = (EditText)findView(R.id.photo_text_content_edit);

	}

	@Override
	protected void initData() {
		// Extras are read without a null check, so the launching intent must supply a Bundle.
		Bundle b = getIntent().getExtras();
		url = b.getString("url");
		if (!TextUtils.isEmpty(url)) {
			noteRequest.setText5(url);
			//请求封面图
			Glide.with(PhotoTextActivity.this).load(AppConfig.getInstance().getBaseUrl() + url).placeholder(R.drawable.ic_imgloding).into(coverImage);
		}
		infos = b.getString("infos");
		if (!TextUtils.isEmpty(infos)) {
			// Each part split on ";" becomes one tag through LabelInfo.parse; for example "a;b"
			// yields two tag views and two entries in labelItems.
			String [] infoStrings = infos.split(";");
			int count = infoStrings.length;
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					LabelInfo info = new LabelInfo().parse(infoStrings[i]);
					View parent = LayoutInflater.from(PhotoTextActivity.this).inflate(R.layout.item_new_label, null);
					TextView textView = (TextView)parent.findViewById(R.id.new_label_text);
					textView.setText(info.text);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 10, 0);
					textView.setLayoutParams(params);
					labelContainer.addView(textView);
					// Long press removes the tag through LabelDeleteLongClickListener, which gets
					// this activity and the parsed info.
					textView.setOnLongClickListener(new LabelDeleteLongClickListener(this, info));
					labelItems.add(info);
					// Products are requested for the first tag's text only.
					if (i == 0) {
						ForumApi.getInstance().loadLikeList(this, info.text, 1);

					}
				}
			}
		}
		
		videoPath = b.getString("videoUrl");
		if (!TextUtils.isEmpty(videoPath)) {
			// Runs after the cover path is stored, so when both extras are present the video path
			// is what text5 ends up holding.
			noteRequest.setText5(videoPath);
		}
		videoThumbnailUrl = b.getString("videoThumbnail");
		if (!TextUtils.isEmpty(videoThumbnailUrl)) {
			//请求封面图
			Glide.with(PhotoTextActivity.this).load(videoThumbnailUrl).placeholder(R.drawable.ic_imgloding).into(coverImage);
		}
		
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.public_activity_goback:
			finish();
			break;
		case R.id.photo_text_done:
			//完成
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			// Both fields are trimmed first, so input of only spaces counts as empty.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
				ToastUtils.show2("请输入笔记内容");
			} else {
				noteRequest.setText2(title);
				noteRequest.setText3(content);
				//添加喜欢
				if (likeAdapter != null) {
					String idString = "";
					List<BaseProdectModel> list = likeAdapter.getData();
					Map<Integer, Boolean> checkStates = likeAdapter.getCheckStates();
					// checkStates keys are positions in the adapter's data. Checked positions are
					// mapped to product ids and joined, then the trailing comma is cut: ids 7 and
					// 9 give "7,9," and then "7,9".
					for (Map.Entry<Integer, Boolean> e : checkStates.entrySet()) {
						boolean checked = e.getValue();
						if (checked) {
							int key = e.getKey();
							BaseProdectModel model = list.get(key);
							idString += model.getId() + ",";
						}
					}
					if (!TextUtils.isEmpty(idString)) {
						idString = idString.substring(0, idString.length() - 1);
						noteRequest.setText12(idString);
					}
				}
				
				//请求参数组装
				if (!CollectionUtils.isEmpty(labelItems)) {
					for (int i = 0; i < labelItems.size(); i++) {
						LabelInfo info = labelItems.get(i);
						if (i == 0) {
							noteRequest.setText6(info.name + "-" + info.xRatio + "," + info.yRatio + "-" + info.text + "-" + info.style);
						} else if ( i == 1 ) {
							noteRequest.setText7(info.name + "-" + info.xRatio + "," + info.yRatio + "-" + info.text + "-" + info.style);
						} else if (i == 2) {
							noteRequest.setText8(info.name + "-" + info.xRatio + "," + info.yRatio + "-" + info.text + "-" + info.style);
						} else if (i == 3) {
							noteRequest.setText9(info.name + "-" + info.xRatio + "," + info.yRatio + "-" + info.text + "-" + info.style);
						} else if (i == 4) {
							noteRequest.setText10(info.name + "-" + info.xRatio + "," + info.yRatio + "-" + info.text + "-" + info.style);
						}
					}
				}
				if (!CollectionUtils.isEmpty(labelIds)) {
					int count = labelIds.size();
					// Reset first so a second done press does not append to the ids from the
					// first; for example ["3","8"] becomes "3,8".
					labelIdString = "";
					for (int i = 0; i < count; i++) {
						if (i == 0) 
							labelIdString += labelIds.get(i);
						else 
							labelIdString += ("," + labelIds.get(i));
					}
					if (!TextUtils.isEmpty(labelIdString)) {
						noteRequest.setText11(labelIdString);
					}
				}
				
				// The result arrives in onSuccess under the releaseNotes flag.
				ForumApi.getInstance().releaseNotes(PhotoTextActivity.this, noteRequest);
			}
			break;
		case R.id.photo_text_labels_pick:
			showLabelPickerDialog();
			break;
		default:
			break;
		}
	}

	private void showLabelPickerDialog() {
		// show() is called before the window is configured, so setContentView replaces the content
		// AlertDialog installs when it is shown.
		final AlertDialog dialog = new AlertDialog.Builder(PhotoTextActivity.this).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		// 允许对话框中的输入框弹出软键盘
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); 
		window.setContentView(R.layout.dialog_label_pick);
		window.findViewById(R.id.dialog_label_back_parent).setOnClickListener(new LabelDialogDismissListener(this, dialog));
		ListView listView = (ListView)window.findViewById(R.id.dialog_labels);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// A new adapter is created each time the dialog opens and kept in the field.
		labelAdapter = new LabelAdapter2(this);
		listView.setAdapter(labelAdapter);
		if (!CollectionUtils.isEmpty(labelEntities)) {
			labelAdapter.replaceAll(labelEntities);
		} else {
			//获取标签列表
			ForumApi.getInstance().loadLabelList(new LabelLoadCallback2(this));
		}
		// These ids are looked up in the dialog's window, so they resolve to the dialog's own edit
		// box and button, not the activity's fields with the same ids.
		EditText labelEdit = (EditText)window.findViewById(R.id.photo_text_content_edit);
		Button saveButton = (Button)window.findViewById(R.id.photo_text_done);
		saveButton.setOnClickListener(new LabelSaveClickListenerTopic(this, labelEdit, listView, dialog));
	}

	/**
	 * 分享到微信
	 */
	final void shareToWechat() {
		// Shared as a web page: the title is "我" followed by the label_share string, and the link
		// comes from share_title_url. The result is reported to FriendShareListenerTopicAlt.
		Wechat.ShareParams wechat = new Wechat.ShareParams();
		wechat.setTitle("我" + getResources().getString(R.string.label_share));
		wechat.setText(getResources().getString(R.string.label_share_content));
		wechat.setShareType(Platform.SHARE_WEBPAGE);
		wechat.setUrl(getResources().getString(R.string.share_title_url));
		Platform platform1 = ShareSDK.getPlatform(Wechat.NAME);
		// 设置分享事件回调
		platform1.setPlatformActionListener(new FriendShareListenerTopicAlt(this));
		// 执行图文分享
		platform1.share(wechat);
	}
	
	/**
	 * 分享新浪微博
	 */
	final void shareToSinaWeibo() {
		// No URL field is set for Weibo, so the link string is appended to the body text instead.
		SinaWeibo.ShareParams sina = new SinaWeibo.ShareParams();
		sina.setTitle("我" + getResources().getString(R.string.label_share));
		sina.setText(getResources().getString(R.string.label_share_content)
				+ getResources().getString(R.string.share_title_url));
		Platform platform1 = ShareSDK.getPlatform(SinaWeibo.NAME);
		// 设置分享事件回调
		platform1.setPlatformActionListener(new FriendShareListenerTopic(this));
		// 执行分享
		platform1.share(sina);
	}
}
