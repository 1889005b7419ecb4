package com.pelverio.hutao.android.ui.activity.community;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class NotesDetailImageTarget extends SimpleTarget<Bitmap> {
    final NotesDetailActivity activity;

    NotesDetailImageTarget(NotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        activity.imageLabels.setSourceBmp(resource);
        // Posting defers the runnable to the view's message queue, so it runs after the bitmap has
        // been set.
        activity.imageLabels.post(new TagLoadRunnable(this));
    }
}
