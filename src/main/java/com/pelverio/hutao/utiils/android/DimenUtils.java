package com.pelverio.hutao.utiils.android;

import android.content.Context;

public class DimenUtils {

    /**
     * dp 转 px, 四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
