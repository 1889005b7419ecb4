/*
 * Turns a wrapper that holds either a bitmap or a GIF resource into one drawable resource. When
 * the wrapper has a bitmap, the injected bitmap transcoder makes a drawable from it. Otherwise the
 * wrapper's GIF resource is returned as it is.
 */
package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

/**
 * An {@link com.bumptech.glide.load.resource.transcode.ResourceTranscoder} that converts
 * {@link com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper}s into
 * {@link GlideDrawable}s.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
    /**
     * Used only for the bitmap branch. The GIF branch needs no conversion.
     */
    private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> a;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapTranscoder) {
        this.a = bitmapTranscoder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
        GifBitmapWrapper gifBitmap = toTranscode.get();
        Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
        final Resource<? extends GlideDrawable> result;
        // The bitmap is checked first, so a wrapper holding both yields the bitmap drawable. A
        // wrapper with no bitmap falls through to its GIF resource, even if that is null.
        if (bitmapResource != null) {
            result = a.transcode(bitmapResource);
        } else {
            result = gifBitmap.getGifResource();
        }
        // Both branches produce a resource of some GlideDrawable subtype, so the cast only removes
        // the wildcard.
        return (Resource<GlideDrawable>) result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
