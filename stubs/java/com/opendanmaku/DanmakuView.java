// Stands in for the danmaku library's DanmakuView (com.opendanmaku), which is not served: keeps the items handed to it, draws nothing.
package com.opendanmaku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View {
    private final List<c> items = new ArrayList<c>();

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the items to those shown (the name the app calls). */
    public void a(List<c> newItems, boolean random) {
        items.addAll(newItems);
        invalidate();
    }
}
