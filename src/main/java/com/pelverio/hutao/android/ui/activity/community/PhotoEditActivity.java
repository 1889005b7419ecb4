/*
 * Lets the user place text labels on an image picked from a file path, upload the image, and then
 * open the next posting screen. initView decodes the file named by the "path" extra into
 * imageLabelView, and taps on the image go to a LabelPlaceListener. showLabelDialog builds the
 * label dialog. When an addTag response reaches onSuccess, addLabel puts a label at position using
 * labelText, replacing selectedLabel if one is set. The "Next" button uploads the file; on a
 * successful upload response the uploaded URL and the labels joined by serializeLabels are passed
 * to ActivityNavigator.openPhotoText.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.label.ImageLabelView;
import com.pelverio.hutao.android.label.LabelBubbleView;
import com.pelverio.hutao.android.label.LabelInfo;
import com.pelverio.hutao.android.label.OnLabelClickListener;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.LabelAdapter2;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog.SheetItemColor;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.model.LabelModel;
import com.pelverio.hutao.model.NewLableModel;
import com.pelverio.hutao.model.UpLoadFileModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.DimenUtils;
import com.pelverio.hutao.utiils.android.ScreenUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PhotoEditActivity extends BaseHutaoActivity implements
		OnClickListener, OnLabelClickListener {
	/**
	 * Holds the bitmap and the placed label bubbles; serializeLabels reads the labels back from it
	 * through getLabelViews.
	 */
	ImageLabelView imageLabelView;
	private TextView nextButton;
	private TextView titleView;
	private String imagePath;

	private TextView contentContainer;
	/**
	 * Cached label list: when it is non-empty, showLabelDialog fills the adapter from it instead
	 * of requesting the list again.
	 */
	List<LabelModel.LabelEntity> labels;
	LabelAdapter2 labelAdapter;
	/**
	 * Text that addLabel uses when the addTag response arrives, so it must hold the entered text
	 * before that response comes in.
	 */
	String labelText;
	Point position;
	/**
	 * When non-null, addLabel removes this bubble, copies its style to the new label and clears
	 * this field, which turns an add into a replace.
	 */
	LabelBubbleView selectedLabel;

	private String uploadedUrl;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_edit_image);

		findView(R.id.img_back).setOnClickListener(this);
		titleView = (TextView) findView(R.id.txt_title);
		titleView.setText("编辑图片");
		nextButton = ((TextView) findView(R.id.txt_back));
		nextButton.setText("下一步");
		nextButton.setOnClickListener(this);
		imageLabelView = (ImageLabelView) findView(R.id.image_label_view);
		contentContainer = ((TextView) findView(R.id.text_content));
		LayoutParams params = imageLabelView.getLayoutParams();
		// Height equal to the screen width makes the image area square.
		params.height = ScreenUtil.getScreenWidth(this);
		LayoutParams contentParams = contentContainer.getLayoutParams();
		// The text area takes the height left below the image, e.g. 1920 screen height − 72 status
		// bar − 150 (50dp at density 3) − 1080 image height = 618px.
		contentParams.height = ScreenUtil.getScreenHeight(this)
				- ScreenUtil.getStatusBarHeight(this)
				- DimenUtils.dpToPx(this, 50.0F) - ScreenUtil.getScreenWidth(this);

		// The launching intent must carry extras with a "path" string, since getExtras() is
		// dereferenced directly.
		imagePath = getIntent().getExtras().getString("path");
		imageLabelView.setSourceBmp(BitmapFactory.decodeFile(imagePath));
		imageLabelView.setOnTouchPicListener(new LabelPlaceListener(this));
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_back:
			// With an empty path nothing is sent, so no screen change happens; otherwise the
			// result comes back through onSuccess as an upLoadFile request.
			if (!TextUtils.isEmpty(imagePath)) {
				File file = new File(imagePath);
				UploadApi.getInstance().uploadFile(PhotoEditActivity.this,
						file, HttpConfig.upLoadFile);
			}
			break;
		}
	}

	/**
	 * Joins each label's LabelInfo.toString() with ";" and no trailing separator, e.g. three
	 * labels give "a;b;c"; no labels give an empty string.
	 */
	private String serializeLabels() {

		List<LabelBubbleView> labelViews = imageLabelView.getLabelViews();
		int size = labelViews.size();
		String result = "";
		if (size > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < size; i++) {
				builder.append(labelViews.get(i).getLableInfo().toString());
				if (i != size - 1) {
					builder.append(";");
				}
			}
			result = builder.toString();
		}
		return result;
	}

	final void showLabelDialog() {
		android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(false);

		// The dialog is shown before its window content is replaced, and FLAG_ALT_FOCUSABLE_IM is
		// cleared so the EditText inside can bring up the soft keyboard.
		dialog.show();
		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		window.setContentView(R.layout.dialog_label);
		// 取消
		window.findViewById(R.id.img_cancel).setOnClickListener(
				new DismissDialogClickListener(this, dialog));

		// 标签名称选择列表
		ListView listView = (ListView) window.findViewById(R.id.lv_labels);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		labelAdapter = new LabelAdapter2(this);
		listView.setAdapter(labelAdapter);
		// Uses the cached labels when present; otherwise the list is loaded asynchronously into a
		// LabelLoadCallback bound to this activity.
		if (!CollectionUtils.isEmpty(labels)) {
			labelAdapter.replaceAll(labels);
		} else {
			ForumApi.getInstance().loadLabelList(
					new LabelLoadCallback(PhotoEditActivity.this));
		}

		// 标签内容编辑框
		EditText editTextContent = (EditText) window
				.findViewById(R.id.et_label_content);
		// 保存
		Button saveButton = (Button) window.findViewById(R.id.txt_back);

		saveButton.setOnClickListener(new LabelConfirmClickListener(this,
				editTextContent, listView, dialog));

	}

	/**
	 * Offers "modify" and "delete" for the tapped label in a sheet that cannot be dismissed by
	 * cancel or an outside touch, so the user must pick an item.
	 */
	@Override
	public void onLabelClick(final LabelBubbleView label) {

		new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
				.addSheetItem("修改", SheetItemColor.Blue, new LabelEditActionListener(PhotoEditActivity.this, label))
				.addSheetItem("删除", SheetItemColor.Blue, new LabelSelectActionListener(PhotoEditActivity.this, label)).show();

	}

	@Override
	public void onSuccess(Serializable result, int requestType,
			boolean success, Object json) {
		if (requestType == HttpConfig.addTag.getType()) {
			NewLableModel object = ((NewLableModel) result);
			if (object.isResult()) {
				// The server-assigned id becomes the label's name, and the text is the labelText
				// saved before the request.
				addLabel(object.getData().getId(), labelText);
			}
		}
		if (requestType == HttpConfig.upLoadFile.getType()) {
			Logger.logError("getlables-------------->" + serializeLabels());
			UpLoadFileModel object = ((UpLoadFileModel) result);
			if (object.isResult()) {
				uploadedUrl = object.getUrl();
				// The two empty strings fill the last two parameters of openPhotoText.
				ActivityNavigator.openPhotoText(PhotoEditActivity.this, uploadedUrl,
						serializeLabels(), "", "");
			} else {
				ToastUtils.show2(object.getMsg());
			}
		}
	}

	/**
	 * Builds a LabelInfo whose name holds the id and whose text holds the content, then adds it at
	 * the current position with this activity as the click listener.
	 */
	public void addLabel(String id, String content) {
		LabelInfo labelInfo = new LabelInfo();
		if (selectedLabel != null) {
			imageLabelView.removeLabel(selectedLabel);
			labelInfo.style = selectedLabel.getLableInfo().style;
			selectedLabel = null;
		}
		labelInfo.text = content;
		labelInfo.name = id;
		imageLabelView.addLabel(position, labelInfo, this);
	}
}
