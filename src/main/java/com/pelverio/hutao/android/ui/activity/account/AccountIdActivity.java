/*
 * Lets the user upload the front and back images of an ID card and shows the review state of the
 * stored record. initData reads the code and name extras and requests the current record. A picked
 * image, from request code 0 using the path given to onConfirm or from request code 1 using a
 * content Uri, is previewed and uploaded. The upload reply writes the returned URL into the front
 * or back field of idsModel, as chosen by isFrontSide. Submitting sends the edit request, and the
 * edit reply fetches the record again. The detail reply rebuilds idsModel, loads both images and
 * switches the status views; for status "0" it returns the model to the caller and finishes.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.framwork.json.JsonUtils;
import com.base.platform.util.JsonFields;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.dialog.dialog.BottomDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.OnConfirmListener;
import com.pelverio.hutao.api.IdCardApi;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.IdsModel;
import com.pelverio.hutao.model.UpLoadFileModel;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class AccountIdActivity extends BaseHutaoActivity implements OnConfirmListener {


    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {

        if (requestCode == HttpConfig.upLoadFile.getType()) {
            UpLoadFileModel uploadModel = (UpLoadFileModel) result;
            // If no detail reply has built idsModel yet, a new one is created from the name and
            // code extras, so the first upload still has a record to fill.
            if (idsModel == null) {
                idsModel = new IdsModel();
                idsModel.setAccept_name(idName);
                idsModel.setIDcard(idCode);
            }
            // isFrontSide must still point at the side that was picked when this reply arrives, or
            // the URL is stored on the wrong side.
            if (isFrontSide) {
                idsModel.setIDimg(uploadModel.getUrl());
            } else {
                idsModel.setIDimg_opposite(uploadModel.getUrl());
            }
        }
        if (requestCode == HttpConfig.editIdcard.getType()) {
            // The edit reply's content is not inspected; the record is always fetched again to
            // refresh the screen.
            requestIdDetail(idCode);
        }
        if (requestCode == HttpConfig.idDetail.getType()) {
            // The detail is parsed from the raw text in extra, not from result, and a blank text
            // leaves the screen unchanged.
            String message = extra.toString();
            if (!StringUtils.isBlank(message)) {
                JSONObject data = JsonFields.getJsonObject(message, "data");
                try {
                    // idsModel is replaced by the parsed record, dropping any URLs uploaded into
                    // the previous model.
                    idsModel = JsonUtils.fromJson2(data.toString(), IdsModel.class);
                    Glide.with(this).load(idsModel.getIDimg()).centerCrop().into(frontImage);
                    Glide.with(this).load(idsModel.getIDimg_opposite()).centerCrop().into(backImage);

                    // Status "0" shows the front placeholder and front status, "1" shows the back
                    // placeholder and the alternate back status, and "2" shows the back status and
                    // reject reason. Any other value hides all six views.
                    frontPlaceholder.setVisibility(idsModel.getStatus().equals("0") ? View.VISIBLE : View.GONE);
                    frontStatusView.setVisibility(idsModel.getStatus().equals("0") ? View.VISIBLE : View.GONE);
                    backPlaceholder.setVisibility(idsModel.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                    backStatusAlt.setVisibility(idsModel.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                    backStatusView.setVisibility(idsModel.getStatus().equals("2") ? View.VISIBLE : View.GONE);
                    backRejectView.setVisibility(idsModel.getStatus().equals("2") ? View.VISIBLE : View.GONE);

                    // For status "0" the record is returned to the caller as the "model" extra
                    // with RESULT_OK, and the screen closes.
                    if (idsModel.getStatus().equals("0")) {
                        Intent intent = new Intent();
                        intent.putExtra("model", idsModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }


                } catch (Exception e) {
                    // Any failure while parsing or binding is logged with an empty message, and
                    // the screen keeps its previous state.
                    Logger.logError("");
                }
            }
        }
    }

    View frontPlaceholder, backPlaceholder, backStatusView, frontStatusView, backStatusAlt, backRejectView;
    ImageView frontImage, backImage;
    IdsModel idsModel;
    private Button deleteButton;
    private ImageView deleteIcon;
    private Button submitButton;
    private RelativeLayout frontLayout;
    private RelativeLayout backLayout;

    /**
     * True means the next picked image and its upload URL belong to the front side.
     */
    boolean isFrontSide = true;
    private LinearLayout frontUploadLayout, backUploadLayout;
    /**
     * Set by onConfirm and read for request code 0; a path resolved from the gallery overwrites
     * it.
     */
    String imagePath;
    /**
     * Replaced in initData by the intent extras, which are null when the intent does not carry
     * them.
     */
    String idCode = "";
    String idName = "";

    private void requestIdDetail(String idCode) {

        IdCardApi.getInstance().loadIdDetail(this, idCode);
    }

    /**
     * Both image URLs must be present before anything is sent; otherwise only a toast is shown.
     * The record id is sent only when the model has one.
     */
    final void submitIdInfo() {

        //个人身份证信息上传
        if (idsModel == null || StringUtils.isBlank(idsModel.getIDimg()) ||
                StringUtils.isBlank(idsModel.getIDimg_opposite())) {
            ToastUtils.show2("请上传全部的身份证信息");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            if (!StringUtils.isBlank(idsModel.getId())) {
                params.put("id", idsModel.getId());
            }
            params.put("accept_name", idsModel.getAccept_name());
            params.put("IDcard", idsModel.getIDcard());
            params.put("IDimg", idsModel.getIDimg());
            params.put("IDimg_opposite", idsModel.getIDimg_opposite());
            IdCardApi.getInstance().editIdCard(this, params);
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_id);
        frontImage = (ImageView) findView(R.id.image_id_front);
        backImage = (ImageView) findView(R.id.image_id_back);
        deleteButton = (Button) findView(R.id.tv_id_close);
        deleteIcon = (ImageView) findView(R.id.iv_id_close);
        frontUploadLayout = (LinearLayout) findView(R.id.layout_upload_front);
        backUploadLayout = (LinearLayout) findView(R.id.layout_upload_back);
        frontLayout = (RelativeLayout) findView(R.id.layout_upload_image_font);
        frontLayout.setOnClickListener(new IdEditEnableListener(this));
        backLayout = (RelativeLayout) findView(R.id.layout_upload_image_back);
        backLayout.setOnClickListener(new IdEditDisableListener(this));

        submitButton = (Button) findView(R.id.button_btn_ok);
        submitButton.setOnClickListener(new IdSubmitListener(this));

        frontPlaceholder = findView(R.id.view_front_placehold);
        backPlaceholder = findView(R.id.view_back_placeholder);
        backStatusView = findView(R.id.view_back_status);
        frontStatusView = findView(R.id.view_front_status);
        backStatusAlt = findView(R.id.view_back_status_alt);
        backRejectView = findView(R.id.tv_back_reject_reason);

        frontPlaceholder.setVisibility(View.GONE);
        backPlaceholder.setVisibility(View.GONE);
        backStatusView.setVisibility(View.GONE);
        frontStatusView.setVisibility(View.GONE);
        backStatusAlt.setVisibility(View.GONE);
        backRejectView.setVisibility(View.GONE);
    }

    public void closecardid(View view) {
        deleteIcon.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        idCode = getIntent().getStringExtra("code");
        idName = getIntent().getStringExtra("name");
        requestIdDetail(idCode);
    }


    /**
     * Opens BottomDialog under the tag "fragment_dialog" through the support fragment manager.
     */
    public void showPickDialog() {
        FragmentManager fm = getSupportFragmentManager();
        BottomDialog dialog = new BottomDialog(this, null, 1);
        dialog.show(fm, "fragment_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 uploads the file at imagePath, so onConfirm must have stored a path
        // before this result arrives.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (isFrontSide) {
                frontUploadLayout.setVisibility(View.GONE);
            } else {
                backUploadLayout.setVisibility(View.GONE);
            }
            Glide.with(AccountIdActivity.this).load(imagePath).centerCrop().into(isFrontSide ? frontImage :
                    backImage);
            UploadApi.getInstance().uploadFile(this, new File(imagePath), HttpConfig.upLoadFile);
        } else if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            Uri selectedImage = data.getData();
            if (isFrontSide) {
                frontUploadLayout.setVisibility(View.GONE);
            } else {
                backUploadLayout.setVisibility(View.GONE);
            }
            Glide.with(AccountIdActivity.this).load(selectedImage).centerCrop().into(isFrontSide ?
                    frontImage : backImage);
            // Looks up the file path through the MediaStore DATA column. The path stays null when
            // there is no cursor, no such column or no first row.
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null,
                    null, null);
            String path = null;
            if (c != null) {
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                if (columnIndex >= 0 && c.moveToFirst()) {
                    path = c.getString(columnIndex);
                }
                // The cursor is closed whether or not a path was found.
                c.close();
            }
            // If no path could be resolved, nothing is uploaded for this side.
            if (StringUtils.isBlank(path)) {
                return;
            }
            // The resolved path replaces imagePath, which a later request code 0 result would
            // otherwise use.
            imagePath = path;
            UploadApi.getInstance().uploadFile(this, new File(imagePath), HttpConfig.upLoadFile);
        }
    }

    @Override
    public void onConfirm(String url) {
        // Only the path is stored here; the upload happens when the result with request code 0
        // arrives.
        this.imagePath = url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
