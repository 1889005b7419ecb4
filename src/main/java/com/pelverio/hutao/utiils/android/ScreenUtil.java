/*
 * Screen measurements in pixels: width and height come from the default display's metrics, and the
 * status bar height is read by reflection from the platform's internal dimension resources.
 */
package com.pelverio.hutao.utiils.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil {

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // The metrics describe the display in its current orientation, so width and height swap
        // when the device rotates.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays -1 if any reflective step or the resource lookup throws, so a negative result
        // means the height is unknown.
        int statusbarHeight = -1;
        try {
            // Loads the internal R$dimen class by name, instantiates it and reads its public
            // status_bar_height field, whose value is a resource id; getDimensionPixelSize then
            // turns that dimension into pixels.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusbarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusbarHeight;
    }

}
