/*
 * Shows one image at full size: initView finds the ImageView, and initData loads the URL from the
 * "picUrl" intent extra into it with Glide, center-cropped.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AccountShowBigImageActivity extends BaseHutaoActivity{
    private ImageView imageView;

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {

    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_big_image);
        imageView = (ImageView) findView(R.id.activity_image_icon);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when "picUrl" is absent, and that null is what gets passed
        // to load.
        if(this.getIntent() != null){
            Glide
            .with(this)
            .load(this.getIntent().getStringExtra("picUrl"))
            .centerCrop()
            .into(imageView);
        }
    }
}
