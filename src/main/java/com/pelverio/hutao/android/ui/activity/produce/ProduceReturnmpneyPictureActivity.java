/*
 * Screen for requesting a refund on one ordered item. initData fills in the item's image, name and
 * price from the "oneGoods" extra and keeps its id and order id. Pictures arrive as camera
 * (request 0) or gallery (request 1) results; addPicture records each new path and starts an
 * upload, and ReturnUploadCallback adds the returned URL to uploadedUrls. The refund reason comes
 * back as request 103. The confirm button checks reason, phone and email in that order, then calls
 * applyRefundMoney with this activity, and onSuccess shows the reply's message and closes the
 * screen.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ImageAdapter;
import com.pelverio.hutao.android.ui.views.dialog.dialog.BottomDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.OnConfirmListener;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceReturnmpneyPictureActivity extends BaseHutaoActivity implements View.OnClickListener,
        OnConfirmListener{
    private ImageView goodsImageView;
    TextView goodsNameView;
    TextView priceView;
    TextView countView;
    EditText remarkInput;
    TextView submitView;
    GridView pictureGrid;
    private ImageAdapter pictureAdapter;
    /**
     * Holds the path of the picture to add. onConfirm sets it, the camera branch of
     * onActivityResult reads it, and the gallery branch overwrites it.
     */
    private String currentPicPath;
    private ImageButton addPictureButton;
    /**
     * Local paths already chosen, used to reject duplicates. ReturnUploadCallback removes its last
     * entry when an upload fails.
     */
    List<String> selectedPaths;

    /**
     * Holds the refund reason returned by request 103. While it is null, the confirm button only
     * shows a toast.
     */
    String selectedFilePath=null;
    private TextView pickFileView;
    /**
     * Server URLs of uploaded pictures, in the order ReturnUploadCallback.onSuccess runs, which
     * need not match the order of selectedPaths.
     */
    List<String> uploadedUrls;
    EditText phoneInput;
    EditText emailInput;
    private String goodsId;
    private String orderId;
    private MainTitleView titleView;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_produce_returnmpney_picture);
        goodsImageView = (ImageView) findView(R.id.goods_image);
        addPictureButton = (ImageButton) findView(R.id.add_photo_btn);
        addPictureButton.setOnClickListener(this);
        pickFileView = (TextView) findView(R.id.goods_refundreason);//退款原因
        pickFileView.setOnClickListener(this);

        phoneInput = (EditText) findView(R.id.mobile_input);
        emailInput = (EditText) findView(R.id.email_input);
        goodsNameView = (TextView) findView(R.id.goods_name_tv);
        priceView = (TextView) findView(R.id.goods_price_tv);
        countView = (TextView) findView(R.id.goods_count_tv);
        remarkInput = (EditText) findView(R.id.remarks_input);
        submitView = (TextView) findView(R.id.confirm_btn);
        submitView.setOnClickListener(this);
        pictureGrid = (GridView) findView(R.id.picture_grid_view);
        pictureAdapter = new ImageAdapter(this);
        selectedPaths = new ArrayList<>();
        pictureAdapter.replaceAll(selectedPaths);
        pictureGrid.setAdapter(pictureAdapter);
        titleView=(MainTitleView) findView(R.id.order_title_view);
        ((TextView) submitView).setText("确认退款");
    }

    @Override
    protected void initData() {
        uploadedUrls = new ArrayList<String>();
        // Without this extra the views stay empty, and goodsId and orderId stay null and are
        // passed to applyRefundMoney as null.
        if(getIntent().getSerializableExtra("oneGoods")!=null){
            BaseOrderProduceModel baseOrderProduceModel=(BaseOrderProduceModel)getIntent().getSerializableExtra("oneGoods");
            Glide.with(this)
                    .load(baseOrderProduceModel.getImg())
                    .centerCrop()

                    .into(goodsImageView);
            goodsNameView.setText(baseOrderProduceModel.getName());
            priceView.setText(baseOrderProduceModel.getReal_price());
            Logger.logError("11"+baseOrderProduceModel.getName()+baseOrderProduceModel.getReal_price()+baseOrderProduceModel.getGoods_price());
            Logger.logError("baseOrderProduceModel"+baseOrderProduceModel+"---"+baseOrderProduceModel.getId());
            goodsId=baseOrderProduceModel.getId();
            orderId=baseOrderProduceModel.getOrder_id();
            }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103: refund reason picker, 0: camera, 1: photo album
        if(requestCode == 103 && resultCode == RESULT_OK){
            // The chosen reason arrives as the "item" extra.
            String resultdata= (String) data.getSerializableExtra("item");
            Logger.logError("resultdata"+resultdata);
            selectedFilePath=resultdata;
            Logger.logError("item"+selectedFilePath);
        }else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            //拍照返回路径
            Logger.logError(">>>>>>>>>"+currentPicPath);
            // Nothing is read from the Intent here; the path is whatever onConfirm last stored in
            // currentPicPath.
            addPicture(currentPicPath);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            Uri selectedImage = data.getData();
            // The gallery Uri is resolved to a file path through the MediaStore DATA column of the
            // cursor's first row. A null cursor or a null path adds nothing.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            //根据列表索引定位选中的条目
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                cursor.moveToFirst();
                currentPicPath = cursor.getString(columnIndex);
                if (currentPicPath != null) {
                    addPicture(currentPicPath);
                }
                Logger.logError("setPicPath" + currentPicPath);
                cursor.close();
            }
        }
    }
    private void addPicture(String path){
        // A path already in selectedPaths only shows a toast, so addPicture never uploads the same
        // path twice.
        if(selectedPaths.contains(path)){
            ToastUtils.show2("已经选择过此图片");
        }
        else{
            selectedPaths.add(path);
            pictureAdapter.add(path);
            // The picture appears in the grid before its upload finishes. Its URL reaches
            // uploadedUrls only when ReturnUploadCallback.onSuccess runs.
            UploadApi.getInstance().uploadFile(
                    new ReturnUploadCallback(this),  new File(path),
                    HttpConfig.upLoadFile);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo_btn:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The dialog gets this activity, which implements OnConfirmListener, so the
                // picture path comes back through onConfirm.
                BottomDialog bottomDialog = new BottomDialog(this, null, 1);
                bottomDialog.show(fragmentManager, "fragment_dialog");
                break;
            case R.id.goods_refundreason://退款原因
                ActivityNavigator.openProduceReason(this, 103);
                break;
            case R.id.confirm_btn://确认退款

                // Checks run in a fixed order: reason, then phone, then email. The first missing
                // one shows its toast, and no request is sent.
                if (selectedFilePath ==null){
                    ToastUtils.show2("选择退款原因");
                }
                else {
                    String phone=phoneInput.getText().toString();
                    String email=emailInput.getText().toString();
                    if(phone!=null && !phone.isEmpty()){
                        if(email!=null && !email.isEmpty()){
                            Logger.logError(goodsId+"-----------"+orderId+"------"+uploadedUrls+"------------"+selectedFilePath+"-------------"+phone+"--------"+email);
                            // uploadedUrls is sent as its ArrayList.toString text: two URLs u1 and
                            // u2 become "[u1, u2]", and an empty list sends "[]".
                            OrderRequest.getInstance().applyRefundMoney(this, goodsId, orderId, uploadedUrls.toString(), selectedFilePath, phone, email);
                        }
                        else {
                            ToastUtils.show2("输入邮箱");
                        }
                    }else {
                        ToastUtils.show2("输入手机号");
                    }
                }


                break;
        }
    }

    @Override
    public void onConfirm(String imagePath) {
        // Only stores the path; the picture is added when the request 0 result arrives in
        // onActivityResult.
        currentPicPath = imagePath;
    }
    @Override
    public void onSuccess(Serializable model, int responseCode,
                          boolean isFromCache, Object dataPaser) {
        // Any successful reply delivered here is cast to BaseModel; its message is shown and the
        // screen closes.
        BaseModel baseModel = (BaseModel)model;
        Logger.logError(baseModel.toString());

        ToastUtils.show2(baseModel.getMsg());
        finish();
    }
}
