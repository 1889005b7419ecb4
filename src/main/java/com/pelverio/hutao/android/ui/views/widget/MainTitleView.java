/*
 * Builds a title bar from a layout with a left icon, a center title, and a right icon, text and
 * container. Visibility, texts and the left icon come from the MainTitleView styleable. The left
 * icon finishes the hosting Activity, and clicks on the right-side views go to a ScrollListener
 * set through setOnTitleClickLisener. The context must be an Activity, because the constructor
 * casts it and onClick calls finish on it.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;

/**
 * 
 * MainTitleView<br/>
 * 功能 公共标题<br/>
 * 
 */
public class MainTitleView extends RelativeLayout implements View.OnClickListener {

    ImageView leftIcon;
    FrameLayout rightLayout;
    ImageView rightIcon;
    TextView centerTitle;
    /**
     * Null until setOnTitleClickLisener is called; while it is null, only the left icon reacts to
     * clicks.
     */
    ScrollListener titleClickListener;
    TextView rightText;
    Activity activity;

    public MainTitleView(Context context) {
        // This constructor inflates nothing, so every view field stays null.
        super(context);
    }

    public MainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MainTitleView);
        // A context that is not an Activity, such as a wrapper, makes this cast throw
        // ClassCastException.
        activity = (Activity) context;

        initViews(context, a);
    }

    private void initViews(Context context, TypedArray a) {

        View view = ViewUtils.inflate2(context, R.layout.vw_main_title, this);
        leftIcon = (ImageView) view.findViewById(R.id.vw_main_title_leftbtn);
        rightIcon = (ImageView) view.findViewById(R.id.vw_main_title_ricon);
        rightLayout = (FrameLayout) view.findViewById(R.id.main_title_rightLayout2);
        centerTitle = (TextView) view.findViewById(R.id.vw_main_title_center);
        rightText = (TextView) view.findViewById(R.id.vw_main_title_right);

        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // Defaults when an attribute is absent: the left icon, right side and right text are
        // hidden; the center title and the whole bar are shown.
        ViewUtils.setVisible(leftIcon,
                a.getBoolean(0, false));
        // Index 1 controls both the right container and the right icon.
        ViewUtils.setVisible(rightLayout,
                a.getBoolean(1, false));
        ViewUtils.setVisible(rightIcon,
                a.getBoolean(1, false));
        ViewUtils.setVisible(centerTitle,
                a.getBoolean(2, true));
        ViewUtils.setVisible(rightText,
                a.getBoolean(4, false));
        ViewUtils
                .setVisible(this, a.getBoolean(3, true));

        String right = StringUtils.trimOrEmpty(a
                .getString(10));
        Logger.logError("maintitle right=" + right);
        Logger.logError("maintitle rightVisiable="
                + a.getBoolean(4, false));
        // A blank right string falls back to 确定; for example, an attribute of only spaces, trimmed
        // to empty, shows 确定.
        rightText.setText(StringUtils.isBlank(right) ? "确定" : right);
        centerTitle.setText(a
                .getString(5));
        leftIcon.setImageResource(a.getResourceId(
                6, R.drawable.nav_back));

        if (a.getBoolean(1, false))
            rightLayout.setOnClickListener(this);

        // Without a value at index 6, the left icon shows nav_back.
        int leftIconId = a.getResourceId(6,
                R.drawable.nav_back);
        leftIcon.setImageResource(leftIconId);

        // Recycled only after every read; the array must not be used afterwards.
        a.recycle();
    }

    public View getLeftView() {
        return leftIcon;
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The left icon closes the Activity whether or not a listener is set.
        if (v == leftIcon) {
            activity.finish();
        } else if (titleClickListener != null) {
            // The right icon, right container and right text all call onScrollStarted.
            if (v == rightIcon || v == rightLayout) {
                this.titleClickListener.onScrollStarted();
            } else if (v == rightText) {
                this.titleClickListener.onScrollStarted();
            } else if (v == centerTitle) {
                this.titleClickListener.onScrollStopped();
            }
        }
    }

    public void setCenter(String title) {
        centerTitle.setText(title);
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);

    }

    public void setOnTitleClickLisener(ScrollListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * Unlike setRightTv, this also makes the right text and its container visible.
     */
    public void setRightIext(String title) {
        rightText.setText(title);
        rightText.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void setRightTv(String title) {
        rightText.setText(title);
    }

}
