/*
 * Shows the user's profile (name, gender, address, avatar) and lets the user change the avatar,
 * nickname and gender. Each onResume asks UserApi for the personal info, and onSuccess fills the
 * views, keeps the avatar URL in headIcon and derives genderCode from the gender text. Clicks open
 * a BottomDialog for the avatar, the nickname screen, or ChoiceGenderDialog. The dialogs call back
 * through onConfirm, which stores a path in picPath, and onChoice, which takes a gender label.
 * onActivityResult then shows the picked image and uploads the file at picPath, so a
 * request-code-0 result relies on onConfirm having set picPath first.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.dialog.dialog.BottomDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.ChoiceGenderDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.OnChoiceListener;
import com.pelverio.hutao.android.ui.views.dialog.dialog.OnConfirmListener;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.File;
import java.io.Serializable;

/**
 * Implements the three listener interfaces so this activity can pass itself to the dialogs and
 * receive their results directly.
 */
public class AccountMessageActivity extends BaseHutaoActivity implements View.OnClickListener,OnConfirmListener,OnChoiceListener {
    
    private TextView nameView;
    private TextView genderView;
    private TextView addressView;
    
    ImageView avatarView;
    
    /**
     * Holds "1" when the shown gender equals the male_filter string and "2" for any other text; it
     * stays null until onSuccess or onChoice runs, and it is handed to ChoiceGenderDialog when the
     * gender row is clicked.
     */
    private String genderCode;//性别码
    
    /**
     * Avatar URL from the latest profile response; it is null before the first response and is
     * passed to BottomDialog on an avatar click.
     */
    String headIcon;
    
    /**上传用户头像的路径*/
    private String picPath;
    
    String nickName;
    
    /**
     * Every result delivered here is cast to PersonalInfoModel without looking at type; upload
     * results go to AvatarUploadCallback instead, not to this method.
     */
    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        PersonalInfoModel model = (PersonalInfoModel)results;
        
        nameView.setText(model.getData().getUsername());
        genderView.setText(model.getData().getSex());
        addressView.setText(model.getData().getContact_addr());
        // Kept so a later avatar click can give the dialog the current image URL.
        this.headIcon=model.getData().getHead_ico();
        Glide
        .with(this)
        .load(headIcon)
        .centerCrop()
        .into(avatarView);

        //设置性别码
        if(this.getResources().getString(R.string.male_filter).equals(model.getData().getSex())){
            // A null or empty sex also fails the equals test, so any sex other than the male label
            // yields "2".
            genderCode = "1";
        }else{
            genderCode = "2";
        }
    }
    
    @Override
    public void onConfirm(String path) {
        // Only records the path; the request-code-0 branch of onActivityResult reads it later to
        // show and upload the image.
        this.picPath=path;
    }
    
    @Override
    public void onChoice(String gender) {
        // Only the label and genderCode change here; this method does not send the new gender
        // anywhere.
        genderView.setText(gender);
        
        //设置性别码
        Logger.logError("get gender value: " + gender);
        // Same mapping as in onSuccess, so a value the dialog returns that is not the male
        // label also becomes "2".
        if(this.getResources().getString(R.string.male_filter).equals(gender)){
            genderCode = "1";
        }else{
            genderCode = "2";
        }
    }
    
    @Override
    protected void initView() {
        // The layout must be set before the findView calls below, or they have no views to find.
        setContentView(R.layout.activity_account_message);
        
      //用户名
        nameView = (TextView)this.findView(R.id.account_message_name_value);
        genderView = (TextView)this.findView(R.id.account_message_gender_value);
        addressView = (TextView)this.findView(R.id.account_message_address_value);
        avatarView = (ImageView)this.findView(R.id.account_message_avatar_iv);
        
        // The avatar and the name and gender rows all route to onClick; the address view gets no
        // listener, so it cannot be edited from here.
        avatarView.setOnClickListener(this);
        
        this.findView(R.id.account_message_name_li).setOnClickListener(this);
        this.findView(R.id.account_message_gender_li).setOnClickListener(this);
    }
    
    @Override
    protected void initData() {
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if(resultCode == RESULT_OK && requestCode == 0){
            // Code 0 ignores the returned Intent and uses the picPath that onConfirm stored: the
            // image is shown locally first, then the same file is uploaded.
            Logger.logError("----------" + picPath);
            Glide
            .with(this)
            .load(picPath)
            .centerCrop()
            .into(avatarView);
            
            UploadApi.getInstance().uploadFile(new AvatarUploadCallback(this),new File(picPath), HttpConfig.upLoadFile);
            
        // 相册返回
        }else if(resultCode == RESULT_OK && requestCode == 1){

            if (data == null)
                return;
            // Code 1 carries the picked image as a content Uri in the Intent, which Glide can load
            // directly but the upload cannot.
            Uri mImageCaptureUri = data.getData();
            
            Glide
            .with(this)
            .load(mImageCaptureUri)
            .centerCrop()
            .into(avatarView);
            // 下面的代码是为了获得真实路径，而不是content://形式的路径
            String[] proj = {MediaStore.Images.Media.DATA};
            // Querying the DATA column turns the content Uri into a file path; if the query
            // returns null, picPath keeps whatever value it had before, and that older path is
            // what gets uploaded.
            Cursor cursor = getContentResolver().query(mImageCaptureUri, proj, null, null, null);
            if (cursor != null) {
                // 按我个人理解 这个是获得用户选择的图片的索引值
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst();
                // 最后根据索引值获取图片路径
                picPath = cursor.getString(column_index);
                Logger.logError("setPicPath"+picPath);
                cursor.close();
            }
            
            // The upload runs only when some path is known, whether it came from the query or was
            // left from earlier.
            if (picPath != null)
                UploadApi.getInstance().uploadFile(new AvatarUploadCallback(this),new File(picPath), HttpConfig.upLoadFile);
        }
    }
    
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the three cases match the three listeners set in
        // initView.
        switch (view.getId()) {
            case R.id.account_message_avatar_iv:
                FragmentManager fm = getSupportFragmentManager();
                // Both dialogs are shown under the same tag "fragment_dialog"; the avatar dialog
                // receives the current headIcon and a 0 argument.
                BottomDialog editNameDialog = new BottomDialog(this, headIcon,0);
                editNameDialog.show(fm, "fragment_dialog");
                break;
            case R.id.account_message_name_li:
                // The name currently on screen is handed to the nickname screen as its starting
                // content.
                String content = nameView.getText().toString();
                ActivityNavigator.openChangeNickName(AccountMessageActivity.this,content);
                break;
            case R.id.account_message_gender_li:
                FragmentManager fm2 = getSupportFragmentManager();
                ChoiceGenderDialog genderDialog = new ChoiceGenderDialog(this,genderCode);
                genderDialog.show(fm2, "fragment_dialog");
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
 
    @Override
    public void onResume (){
        super.onResume();
        
        // The profile is fetched on every resume, so the views are overwritten with the server's
        // values each time this screen returns to the foreground.
        UserApi.getInstance().getPersonalInfo(this);
    }
}
