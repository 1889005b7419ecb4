/*
 * Blurs a downloaded image and sets it as the background of the fragment's settingLayout once the
 * image loader reports that the bitmap has finished loading.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurBackgroundImageListener implements ImageLoadingListener {
    private final MyInfoNewFragment fragment;

    BlurBackgroundImageListener(MyInfoNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    /**
     * Only a completed load does any work. Start, failure and cancellation are no-ops, so after a
     * failed load the layout keeps whatever background it already had.
     */
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        Bitmap blur = BitmapUtil.blur(fragment.getActivity(), bitmap, 15);
        fragment.settingLayout.setBackground(new BitmapDrawable(fragment.getResources(), blur));
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
