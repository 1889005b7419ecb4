package com.belnofen.nine.pay.plug.util;

import android.content.Context;

public class DimenUtil {

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
