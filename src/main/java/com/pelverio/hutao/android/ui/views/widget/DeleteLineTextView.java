/*
 * A TextView that draws its text with a strike-through line.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * DeleteLineTextView<br/>
 * 功能 删除线<br/>
 */
public class DeleteLineTextView extends TextView {

    public DeleteLineTextView(Context context) {
        super(context);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // setFlags replaces the paint's whole flag set rather than adding to it. It runs before
        // super.onDraw, so the text drawn in this pass already has the strike-through.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        super.onDraw(canvas);
    }

}
