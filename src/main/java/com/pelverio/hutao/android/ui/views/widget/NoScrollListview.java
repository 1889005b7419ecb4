/*
 * A ListView measured with an almost unlimited AT_MOST height, so it sizes itself to show every
 * row instead of scrolling inside a fixed box.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListview extends ListView {

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListview(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2:右移2位，高度不受限制，展开全部内容
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size must leave the two MeasureSpec mode bits free; shifting Integer.MAX_VALUE right
        // by 2 gives 536870911, the largest such value used here.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
