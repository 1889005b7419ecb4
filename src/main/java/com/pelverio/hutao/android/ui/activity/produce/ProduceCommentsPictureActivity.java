/*
 * Collects a text comment for order goods, or a refund reason when the intent type is
 * "RefundMoney", together with pictures. It shows either a list of every item in an order or a
 * single item, depending on the intent extras. initView builds the form and initData fills it from
 * the intent. Pictures arrive through BottomDialog, onConfirm and onActivityResult, and each new
 * path goes to uploadPicture, which shows it and starts an upload. On submit, commmitPicture sends
 * the text, goodsId, orderNo and imageUrls, and onSuccess shows the server message and closes the
 * screen.
 */
package com.pelverio.hutao.android.ui.activity.produce;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ImageAdapter;
import com.pelverio.hutao.android.ui.views.adapter.OrderProduceAdapter;
import com.pelverio.hutao.android.ui.views.dialog.dialog.BottomDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.OnConfirmListener;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ProduceCommentsPictureActivity extends BaseHutaoActivity implements View.OnClickListener, OnConfirmListener {
    TextView priceText;
    EditText contentEdit;
    GridView picGrid;
    TextView realPriceText;
    private ImageAdapter picAdapter;
    private RelativeLayout oneGoodsLayout;
    private ListView goodsList;
    private OrderProduceAdapter goodsAdapter;
    private MainTitleView titleView;

    TextView submitButton;
    private ImageView goodsImage;
    TextView goodsName;
    private String goodsId;

    private String orderId;
    private BaseOrderModel orderModel;
    private ImageButton addPicButton;
    /**
     * Local file paths already chosen; uploadPicture checks this list so the same picture is not
     * added twice.
     */
    List<String> picPaths;
    /**
     * Read at submit time and sent, in list order, as the JSON picture array.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * Starts empty, but initData overwrites it with the "orderno" extra whenever either goods
     * extra is present, so it becomes null if that extra is missing.
     */
    String orderNo = "";
    /**
     * Set by onConfirm before the camera returns and by the gallery branch; request code 0 uploads
     * whatever value it holds at that moment.
     */
    private String picPath;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_produce_comments_picture_layout);
        goodsImage = findView(R.id.super_goods_image);
        addPicButton = findView(R.id.add_pic_button);
        addPicButton.setOnClickListener(this);
        goodsName = findView(R.id.super_produce_name_text);
        realPriceText = findView(R.id.super_produce_real_price);
        priceText = findView(R.id.super_produce_price);
        contentEdit = findView(R.id.edit);
        submitButton = findView(R.id.submit_button);
        submitButton.setOnClickListener(this);
        picGrid = findView(R.id.pic_grid);
        picAdapter = new ImageAdapter(this);
        picPaths = new ArrayList<>();
        picAdapter.replaceAll(picPaths);
        picGrid.setAdapter(picAdapter);
        oneGoodsLayout = findView(R.id.one_goods_layout);
        goodsList = findView(R.id.goods_list);
        titleView = (MainTitleView)findView(R.id.title_view);
        // Refund mode only relabels the title, button and hint; the layout and fields stay the
        // same.
        if ("RefundMoney".equals(getIntent().getStringExtra("type"))) {
            titleView.setCenterTitle("申请退款");
            submitButton.setText("确认退款");
            contentEdit.setHint("请输入退款理由");
        }
    }

    @Override
    protected void initData() {
        // Both extras are checked independently; if both are set, the "oneGoods" block runs last,
        // so the single-item layout stays visible and the list is hidden.
        if (getIntent().getSerializableExtra("model") != null) {
            orderModel = (BaseOrderModel) getIntent().getSerializableExtra("model");
            goodsAdapter = new OrderProduceAdapter(this, getIntent().getStringExtra("type"));
            goodsAdapter.replaceAll(orderModel.getOrdergoods());
            orderNo = (String) getIntent().getSerializableExtra("orderno");
            Logger.logError("1231341" + orderNo);
            goodsList.setAdapter(goodsAdapter);
            oneGoodsLayout.setVisibility(View.GONE);
            goodsList.setVisibility(View.VISIBLE);
        }
        if (getIntent().getSerializableExtra("oneGoods") != null) {
            orderNo = (String) getIntent().getSerializableExtra("orderno");
            Logger.logError("wew" + orderNo);
            oneGoodsLayout.setVisibility(View.VISIBLE);
            goodsList.setVisibility(View.GONE);
            BaseOrderProduceModel model = (BaseOrderProduceModel) getIntent().getSerializableExtra("oneGoods");
            Glide.with(this).load(model.getImg()).centerCrop().into(goodsImage);
            goodsName.setText(model.getName());
            realPriceText.setText(model.getReal_price());
            priceText.setText("￥" + model.getGoods_price());
            // goodsId and orderId are set only in this branch, so in list mode goodsId is still
            // null when the comment is submitted.
            goodsId = model.getGoods_id();
            orderId = model.getOrder_id();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 reads nothing from data; the path must already be in picPath from
        // onConfirm.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Logger.logError(">>>>>>>>>" + picPath);
            uploadPicture(picPath);
        } else if(resultCode == RESULT_OK && requestCode == 1){
            if(data == null){
                return;
            }
            //在相册里面选择好相片之后调回到现在的这个activity中
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // The picked Uri is resolved to a file path through its MediaStore DATA column,
            // because uploadPicture builds a File from a path.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                //将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst();
                //最后根据索引值获取图片路径
                picPath = cursor.getString(column_index);
                // A null path skips the upload without telling the user.
                if (picPath != null) {
                    uploadPicture(picPath);
                }
                Logger.logError("setPicPath"+picPath);
                cursor.close();
            }
        }
    }

    private void uploadPicture(String path) {
        // Paths are compared as strings, so the same picture reached through two different paths
        // is not caught.
        if (picPaths.contains(path)) {
            ToastUtils.show2("已经选择过此图片");
        } else {
            picPaths.add(path);
            // The grid shows the picture before its upload has started.
            picAdapter.add(path);
            UploadApi.getInstance().uploadFile(new CommentUploadCallback(this),new File(path), HttpConfig.upLoadFile);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic_button:
                FragmentManager fm = getSupportFragmentManager();
                // This activity, which implements OnConfirmListener, is handed to the dialog that
                // offers the picture sources.
                BottomDialog dialog = new BottomDialog(this, null, 1);
                dialog.show(fm, "fragment_dialog");
                break;
            case R.id.submit_button:
                // Submission needs at least one character, and spaces count.
                if (contentEdit.getText() != null && contentEdit.getText().length() >= 1) {
                    // In refund mode a non-empty reason does not call commmitPicture.
                    if(!"RefundMoney".equals(getIntent().getStringExtra("type"))){
                        commmitPicture();
                    }
                } else {
                    if ("RefundMoney".equals(getIntent().getStringExtra("type"))) {
                        ToastUtils.show2("退款理由不能为空");
                    } else {
                        ToastUtils.show2(getResources().getString(R.string.content_not_null_toast));
                    }
                }
                break;
        }
    }

    private void commmitPicture() {
        try {
            // Example: if imageUrls holds "a" then "b", the request gets ["a","b"]; if it is
            // empty, an empty array is sent.
            JSONArray jsonArray = new JSONArray();
            for (String str : imageUrls) {
                Logger.logError("str" + str);
                jsonArray.put(str);
            }
            Logger.logError(jsonArray.toString());
            ProductApi.getInstance().setSendProductComment(this, goodsId, contentEdit.getText().toString(), null, orderNo, jsonArray);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onSuccess(Serializable data, int responseCode, boolean success, Object userObject) {
        // The response is cast to BaseModel without checking the success flag, so every callback
        // shows the message and finishes the activity.
        BaseModel model = (BaseModel) data;
        Logger.logError(model.toString());
        ToastUtils.show2(model.getMsg());
        finish();
    }

    @Override
    public void onConfirm(String path) {
        // Only stores the path; the upload waits until onActivityResult sees request code 0.
        picPath = path;
    }
}
