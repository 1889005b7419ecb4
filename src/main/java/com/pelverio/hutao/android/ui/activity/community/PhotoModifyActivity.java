/*
 * Edits an existing note passed in as the "notesModel" extra. initData pre-fills the title,
 * content, tag chips and cover image, and parses up to five image-label strings into labelInfos.
 * It also asks for the "like" product list, using the first tag's title. Clicking done checks the
 * fields and writes everything into the noteDraft slots: text1 id, text2 title, text3 content,
 * text5 image URL, text6–text10 labels, text11 tag ids and text12 checked product ids. It then
 * calls ForumApi.updateNotes. onSuccess handles three responses: a newly added tag adds a chip and
 * its id to tagIds, a finished update navigates away and closes the screens, and the like list
 * fills listView with at most ten checkable products. The Weibo and WeChat share methods build
 * share parameters from string resources.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.LabelModel;
import com.pelverio.hutao.model.NewLableModel;
import com.pelverio.hutao.model.NewLableModel.NewLabelEntity;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.NotesModel.ArticleImgEntity;
import com.pelverio.hutao.model.NotesModel.NotesEntity;
import com.pelverio.hutao.model.NotesModel.TagEntity;
import com.pelverio.hutao.model.ReleaseNotesModel;
import com.pelverio.hutao.session.SessionInfo;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoModifyActivity extends BaseHutaoActivity implements
		OnClickListener {

	private TextView titleLabel;
	private TextView doneButton;

	private ImageView imageView;
	/**
	 * Receives one small chip view per tag, both at load time and after each successful addTag
	 * response.
	 */
	LinearLayout tagContainer;
	private ListView listView;

	private EditText titleEdit;
	private EditText contentEdit;

	private TextView addLikeButton;
	CheckBox locationCheck;
	CheckBox peopleCheck;

	private NotesModel notesModel;
	private String selectedTagIds = "";
	/**
	 * Draft sent to updateNotes, with each numbered text slot carrying one field of the note.
	 */
	private SessionInfo noteDraft = new SessionInfo();
	/**
	 * Order matters: on submit, entries 0–4 fill slots text6–text10, and entries past the fifth
	 * are not sent.
	 */
	private List<LabelInfo> labelInfos = new ArrayList<LabelInfo>();
	private CheckableProductAdapter likeAdapter;
	LabelAdapter2 labelAdapter;
	List<LabelModel.LabelEntity> labels;
	/**
	 * Tag ids in chip order, appended at load and after each successful addTag response, and
	 * joined with commas on submit.
	 */
	List<String> tagIds = new ArrayList<String>();
	/**
	 * Chip text shown when an addTag response succeeds, so it must be set before that request is
	 * answered.
	 */
	String tagText;

	/**
	 * Parses "name-x,y-text-style", e.g. "12-0.5,0.25-hi-1" gives name "12", xRatio 0.5, yRatio
	 * 0.25, text "hi" and style 1. A string with fewer parts leaves the remaining fields at their
	 * defaults, and parts after the fourth are ignored. The coordinates and style must be numeric
	 * or parsing throws NumberFormatException.
	 */
	private LabelInfo parseTag(String tag) {
		String[] strings = tag.split("-");
		LabelInfo labelInfo = new LabelInfo();
		if (strings == null || strings.length <= 0) {
			return labelInfo;
		} else {
			for (int i = 0; i < strings.length; i++) {
				if (i == 0) {
					labelInfo.name = strings[0];
				}
				if (i == 1) {
					String[] temp = strings[1].split(",");
					labelInfo.xRatio = Float.parseFloat(temp[0]);
					labelInfo.yRatio = Float.parseFloat(temp[1]);
				}
				if (i == 2) {
					labelInfo.text = strings[2];
				}
				if (i == 3) {
					labelInfo.style = Integer.parseInt(strings[3]);
				}
			}
		}
		return labelInfo;
	}

	/**
	 * Removes every label whose name equals the tag's id; the iterator's remove lets several
	 * matches be dropped during one pass without a ConcurrentModificationException.
	 */
	void removeTag(final TagEntity tagEntity) {
		Iterator<LabelInfo> lables = labelInfos.iterator();
		while (lables.hasNext()) {
			LabelInfo labelInfo = lables.next();
			if (tagEntity.getId().equals(labelInfo.name)) {
				lables.remove();
			}
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_edit_text);

		findView(R.id.img_back).setOnClickListener(this);
		titleLabel = (TextView) findView(R.id.txt_title);
		titleLabel.setText("添加文字");
		doneButton = ((TextView) findView(R.id.txt_back));
		doneButton.setText("完成");
		doneButton.setOnClickListener(this);

		imageView = (ImageView) findView(R.id.img_cover);
		tagContainer = (LinearLayout) findView(R.id.llyt_tag_container);
		listView = (ListView) findView(R.id.lv_photo_txt_products);
		addLikeButton = (TextView) findView(R.id.tv_txt_add_like);
		addLikeButton.setOnClickListener(this);

		locationCheck = (CheckBox) findView(R.id.cb_photo_text_location);
		peopleCheck = (CheckBox) findView(R.id.cb_photo_text_people);

		titleEdit = (EditText) findView(R.id.et_photo_text_title);
		contentEdit = (EditText) findView(R.id.et_label_content);
	}

	@Override
	protected void initData() {
		// The launching intent must carry extras, since getExtras() is dereferenced directly.
		notesModel = (NotesModel) getIntent().getExtras().getSerializable(
				"notesModel");

		if (notesModel != null) {

			NotesEntity notesEntity = notesModel.getData();

			if (notesEntity != null) {
				noteDraft.setText1(notesEntity.getId());
				titleEdit.setText(notesEntity.getTitle());
				contentEdit.setText(notesEntity.getContent());

				final List<TagEntity> tagEntites = notesEntity.getTags();
				if (!CollectionUtils.isEmpty(tagEntites)) {
					for (int i = 0; i < tagEntites.size(); i++) {
						TagEntity tagEntity = tagEntites.get(i);
						View view = LayoutInflater.from(this).inflate(
								R.layout.textview_tag_small, null);
						TextView textView = (TextView) view
								.findViewById(R.id.tv_count);
						textView.setText(tagEntity.getTitle());
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						// Each chip gets a 10px right margin to separate it from the next one.
						params.setMargins(0, 0, 10, 0);
						textView.setLayoutParams(params);
						tagContainer.addView(textView);
						tagIds.add(tagEntity.getId());
						textView.setOnLongClickListener(new TagLongClickListener(PhotoModifyActivity.this, tagEntity));
						// Only the first tag's title drives the like-list request (page 1); the
						// response arrives in onSuccess as getLikeList.
						if (i == 0) {
							ForumApi.getInstance().loadLikeList(
									PhotoModifyActivity.this,
									tagEntity.getTitle(), 1);
						}
					}
				}

				final List<ArticleImgEntity> articleImgEntities = notesEntity
						.getArticle_img();
				if (!CollectionUtils.isEmpty(articleImgEntities)) {
					// Only the first article image is used for the cover and its labels.
					ArticleImgEntity articleImgEntity = articleImgEntities
							.get(0);
					// The draft keeps the relative URL, while Glide loads it prefixed with the
					// configured base URL.
					noteDraft.setText5(articleImgEntity.getImg_url());
					Glide.with(this)
							.load(AppConfig.getInstance().getBaseUrl()
									+ articleImgEntity.getImg_url())
							.placeholder(R.drawable.icon_default_loading).into(imageView);
					// Tags 1–5 are appended in order, so a tag keeps its slot position when it is
					// written back to text6–text10 on submit.
					if (!TextUtils.isEmpty(articleImgEntity.getTag1())) {
						LabelInfo labelInfo = parseTag(articleImgEntity
								.getTag1());
						if (labelInfo != null)
							labelInfos.add(labelInfo);
					}
					if (!TextUtils.isEmpty(articleImgEntity.getTag2())) {
						LabelInfo labelInfo = parseTag(articleImgEntity
								.getTag2());
						if (labelInfo != null)
							labelInfos.add(labelInfo);
					}
					if (!TextUtils.isEmpty(articleImgEntity.getTag3())) {
						LabelInfo labelInfo = parseTag(articleImgEntity
								.getTag3());
						if (labelInfo != null)
							labelInfos.add(labelInfo);
					}
					if (!TextUtils.isEmpty(articleImgEntity.getTag4())) {
						LabelInfo labelInfo = parseTag(articleImgEntity
								.getTag4());
						if (labelInfo != null)
							labelInfos.add(labelInfo);
					}
					if (!TextUtils.isEmpty(articleImgEntity.getTag5())) {
						LabelInfo labelInfo = parseTag(articleImgEntity
								.getTag5());
						if (labelInfo != null)
							labelInfos.add(labelInfo);
					}
				}

			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_back:
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			// Both fields are trimmed first, so whitespace-only input also shows the "title and
			// content cannot be empty" toast.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
				ToastUtils.show2("标题和内容不能为空");
			} else {
				noteDraft.setText2(title);
				noteDraft.setText3(content);
				// likeAdapter stays null until a non-empty like list has arrived, and in that case
				// no product ids are sent.
				if (likeAdapter != null) {
					String favourId = "";
					List<BaseProdectModel> productModels = likeAdapter
							.getData();
					// Every checked adapter position maps to that product's id, e.g. checked
					// positions 0 and 3 give "idA,idD,". The trailing comma is cut off below, and
					// the id order follows the map's iteration order.
					for (Map.Entry<Integer, Boolean> e : likeAdapter
							.getCheckStates().entrySet()) {
						if (e.getValue()) {
							favourId = favourId
									+ productModels
											.get(e.getKey().intValue()).getId()
									+ ",";
						}
					}
					// text12 is set only when at least one product is checked.
					if (!TextUtils.isEmpty(favourId)) {
						favourId = favourId.substring(0,
								favourId.length() - 1);
						noteDraft.setText12(favourId);
					}
				}
				if (!CollectionUtils.isEmpty(labelInfos)) {
					for (int i = 0; i < labelInfos.size(); i++) {
						LabelInfo labelInfo = labelInfos.get(i);
						if (i == 0) {
							// Written in the same "name-x,y-text-style" form that parseTag reads,
							// so a note can be loaded and saved again unchanged.
							noteDraft.setText6(labelInfo.name
									+ "-"
									+ labelInfo.xRatio
									+ ","
									+ labelInfo.yRatio
									+ "-"
									+ labelInfo.text
									+ "-"
									+ labelInfo.style);
						} else if (i == 1) {
							noteDraft.setText7(labelInfo.name
									+ "-"
									+ labelInfo.xRatio
									+ ","
									+ labelInfo.yRatio
									+ "-"
									+ labelInfo.text
									+ "-"
									+ labelInfo.style);
						} else if (i == 2) {
							noteDraft.setText8(labelInfo.name
									+ "-"
									+ labelInfo.xRatio
									+ ","
									+ labelInfo.yRatio
									+ "-"
									+ labelInfo.text
									+ "-"
									+ labelInfo.style);
						} else if (i == 3) {
							noteDraft.setText9(labelInfo.name
									+ "-"
									+ labelInfo.xRatio
									+ ","
									+ labelInfo.yRatio
									+ "-"
									+ labelInfo.text
									+ "-"
									+ labelInfo.style);
						} else if (i == 4) {
							noteDraft.setText10(labelInfo.name
									+ "-"
									+ labelInfo.xRatio
									+ ","
									+ labelInfo.yRatio
									+ "-"
									+ labelInfo.text
									+ "-"
									+ labelInfo.style);
						}
					}
				}
				// Rebuilds the string from scratch on every submit, e.g. ids ["4","9"] give "4,9".
				if (!CollectionUtils.isEmpty(tagIds)) {
					selectedTagIds = "";
					int length = tagIds.size();
					for (int i = 0; i < length; i++) {
						if (i == 0) {
							selectedTagIds = selectedTagIds + tagIds.get(i);
						} else {
							selectedTagIds = selectedTagIds + ","
									+ tagIds.get(i);
						}
					}
					if (!TextUtils.isEmpty(selectedTagIds)) {
						noteDraft.setText11(selectedTagIds);
					}
				}
				// The request result returns to onSuccess as notesUpdate.
				ForumApi.getInstance().updateNotes(PhotoModifyActivity.this,
						noteDraft);
			}
			break;
		case R.id.tv_txt_add_like:
			showLabelDialog();
			break;
		}
	}

	/**
	 * Same dialog setup as the image-edit screen: show first, then clear FLAG_ALT_FOCUSABLE_IM so
	 * the EditText can raise the keyboard, then set the content.
	 */
	private void showLabelDialog() {
		android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.dialog_label);
		// 取消
		window.findViewById(R.id.img_cancel).setOnClickListener(
				new ModifyDismissClickListener(this, dialog));

		// 标签名称选择列表
		ListView listView = (ListView) window.findViewById(R.id.lv_labels);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		labelAdapter = new LabelAdapter2(this);
		listView.setAdapter(labelAdapter);
		// Reuses cached labels when present; otherwise they are loaded into a
		// ModifyLabelLoadCallback bound to this activity.
		if (!CollectionUtils.isEmpty(labels)) {
			labelAdapter.replaceAll(labels);
		} else {
			ForumApi.getInstance().loadLabelList(
					new ModifyLabelLoadCallback(PhotoModifyActivity.this));
		}
		// 标签内容编辑框
		EditText editTextContent = (EditText) window
				.findViewById(R.id.et_label_content);
		// 保存
		Button saveButton = (Button) window.findViewById(R.id.txt_back);
		saveButton.setOnClickListener(new LabelSaveClickListener(this,
				editTextContent, listView, dialog));
	}

	/**
	 * Weibo gets the share URL appended to the message text, while WeChat gets it through setUrl
	 * with the SHARE_WEBPAGE type.
	 */
	final void shareToWeibo() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle("我" + getResources().getString(R.string.monsterchat_content));
		sp.setText(getResources().getString(R.string.share_message)
				+ getResources().getString(R.string.share_url));
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(new FriendShareListenerPhotoModify(this));
		weibo.share(sp);
	}

	final void shareToWechat() {
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setTitle("我" + getResources().getString(R.string.monsterchat_content));
		sp.setText(getResources().getString(R.string.share_message));
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl(getResources().getString(R.string.share_url));

		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		wechat.setPlatformActionListener(new FriendShareListenerPhotoModifyAlt(this));

		// 执行分享
		wechat.share(sp);
	}

	@Override
	public void onSuccess(Serializable result, int requestType,
			boolean success, Object json) {

		// On success a new chip with tagText is added; its id joins tagIds only when the response
		// carries an entity.
		if (requestType == HttpConfig.addTag.getType()) {
			NewLableModel object = ((NewLableModel) result);
			if (object.isResult()) {
				final NewLabelEntity labelEntity = object.getData();
				View view = LayoutInflater.from(this).inflate(
						R.layout.textview_tag_small, null);
				TextView textView = (TextView) view.findViewById(R.id.tv_count);
				textView.setText(tagText);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 10, 0);
				textView.setLayoutParams(params);
				tagContainer.addView(textView);
				textView.setOnLongClickListener(new NewLabelLongClickListener(PhotoModifyActivity.this, labelEntity));
				if (labelEntity != null) {
					tagIds.add(labelEntity.getId());
				}
			}
		}
		// The server message is toasted whatever the outcome. On success the user's home page
		// opens, a NotesRefreshRunnable runs on a new thread, and both NotesDetailActivity and
		// this activity are finished.
		if (requestType == HttpConfig.notesUpdate.getType()) {
			ReleaseNotesModel object = ((ReleaseNotesModel) result);
			ToastUtils.show2(object.getMsg());
			if (object.isResult()) {
				ActivityNavigator.openUserHomePage(PhotoModifyActivity.this,
						UserPrefs.getInstance().getUid());
				new Thread(new NotesRefreshRunnable(PhotoModifyActivity.this)).start();
				BaseApplication.getInstance().finishActivities(
						NotesDetailActivity.class, PhotoModifyActivity.class);
			}
		}
		if (requestType == HttpConfig.getLikeList.getType()) {
			List<BaseProdectModel> productModels = (List<BaseProdectModel>) result;
			if (!CollectionUtils.isEmpty(productModels)) {
				// Caps the list at ten entries, e.g. 25 results show only the first 10. The
				// check-state positions used on submit index into this trimmed list through
				// getData.
				if (productModels.size() > 10) {
					List<BaseProdectModel> newModels = new ArrayList<BaseProdectModel>();
					for (int i = 0; i < 10; i++) {
						newModels.add(productModels.get(i));
					}
					likeAdapter = new CheckableProductAdapter(
							PhotoModifyActivity.this, newModels);
					listView.setAdapter(likeAdapter);
				} else {
					likeAdapter = new CheckableProductAdapter(
							PhotoModifyActivity.this, productModels);
					listView.setAdapter(likeAdapter);
				}
			}
		}
	}
}
