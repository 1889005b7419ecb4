/*
 * Adapts an ImageView for the loader: it sets bitmaps or drawables on the view and reports its
 * size and scale type. When the superclass gives no positive width or height, it reads ImageView's
 * private mMaxWidth or mMaxHeight by reflection.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.b.e;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * ImageView的包装类
 */
public class b extends c {

    public b(ImageView imageView) {
        super(imageView);
    }

    /**
     * Wrapper for {@link android.widget.ImageView#setImageBitmap(Bitmap)}.
     */
    @Override
    protected void a(Bitmap bitmap, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Wrapper for {@link android.widget.ImageView#setImageDrawable(Drawable)}.
     */
    @Override
    protected void a(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // Animated drawables do not play on their own once set, so they are started here.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).start();
        }
    }

    @Override
    public int a() {
        int width = super.a();
        if (width <= 0) {
            // The view may already be gone (null), in which case the non-positive width is
            // returned unchanged.
            ImageView imageView = (ImageView) a.get();
            if (imageView != null) {
                //反射获取最大宽度
                width = a(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public int b() {
        int height = super.b();
        if (height <= 0) {
            ImageView imageView = (ImageView) a.get();
            if (imageView != null) {
                //反射获取最大高度
                height = a(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType a_4() {
        ImageView imageView = (ImageView) a.get();
        if (imageView != null) {
            // Uses the view's own scale type when it is still available, otherwise the superclass
            // default.
            return ViewScaleType.fromImageView(imageView);
        }
        return super.a_4();
    }

    @Override
    public ImageView a_3() {
        return (ImageView) super.a_3();
    }

    /**
     * 反射获取字段值
     */
    private static int a(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(object);
            // Zero, negative and Integer.MAX_VALUE are all treated as no limit, so the helper
            // returns 0 for them, the same as when the field lookup throws.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception ex) {
            e.a(ex);
        }
        return value;
    }
}
