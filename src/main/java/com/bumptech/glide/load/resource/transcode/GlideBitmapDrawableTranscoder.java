/*
 * Wraps a decoded bitmap in a drawable built with the stored Resources. It returns the drawable as
 * a resource that carries the bitmap pool.
 */
package com.bumptech.glide.load.resource.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;

public class GlideBitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideBitmapDrawable> {
    private final Resources a;
    private final BitmapPool a_3;

    public GlideBitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.a = resources;
        this.a_3 = bitmapPool;
    }

    @Override
    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
        // The bitmap is taken from the incoming resource and used directly. It is not copied here.
        GlideBitmapDrawable drawable = new GlideBitmapDrawable(a, toTranscode.get());
        // The pool is passed along with the drawable, so the returned resource can use it when it
        // is released.
        return new GlideBitmapDrawableResource(drawable, a_3);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
