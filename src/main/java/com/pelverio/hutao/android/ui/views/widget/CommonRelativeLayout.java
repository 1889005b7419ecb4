/*
 * Inflates a layout holding a left label into this RelativeLayout and fills the label from the
 * first attribute of the commonRelativeLayout styleable; setLeftTextView can replace the text
 * later.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;

public class CommonRelativeLayout extends RelativeLayout {

    /**
     * Only the (Context, AttributeSet) constructor sets this; the other two leave it null, so
     * setLeftTextView needs a view built with attributes.
     */
    private TextView leftTextView;

    public CommonRelativeLayout(Context context) {
        super(context);
    }

    public CommonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = ViewUtils.inflate2(context,
                R.layout.vw_commonrelativelayout, this);
        leftTextView = (TextView) view.findViewById(R.id.vw_commonrelativelayout_lefttxt);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.commonRelativeLayout);
        leftTextView.setText(a.getString(0));

        // The attribute array is recycled after its single read and must not be used after this
        // line.
        a.recycle();
    }

    public CommonRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setLeftTextView(String title){
        leftTextView.setText(title);
    }

}
