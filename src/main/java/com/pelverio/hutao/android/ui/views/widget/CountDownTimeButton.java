package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.base.platform.util.Logger;

/**
 * 
 * CountDownTimeButton<br/>
 * 功能 计数按钮<br/>
 * 用法
 * <li>设置计数 {@link #setCycle(int)}
 * <li>设置计数前 {@link #setStartCountLisener(TouchInterceptor)}
 * 
 */
public class CountDownTimeButton extends Button implements View.OnClickListener {

    private final int initialState;
    private final int finishedState;
    boolean clickable;
    int buttonHeight;
    int buttonWidth;
    int cycle = 1;
    CountDownHandler countDownTask;

    String originalText = "";

    TouchInterceptor startCountListener;
    int totalCycle = 0;

    /**
     * Only the XML constructor exists, so this button can only be created from a layout.
     */
    public CountDownTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialState = 1;
        finishedState = 0;
        clickable = true;
        bindClickListener();
    }

    private void bindClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Logger.logError("点击了" + this.isEnabled());
        // A countdown starts only when the button is enabled, a listener is set and intercept()
        // returns true. Without a listener, clicks do nothing.
        if (this.isEnabled() && startCountListener != null
                && startCountListener.intercept()) {
            // The current size is stored before the thread starts, and the button is disabled at
            // once so that a second tap before the first tick starts no second countdown.
            buttonWidth = this.getMeasuredWidth();
            buttonHeight = this.getMeasuredHeight();
            this.setEnabled(false);
            new CountDownThread(this).start();
        }
    }

    /**
     * Call after the button text is final: that text becomes originalText. cycle and totalCycle
     * both start at the given count, and countDownTask exists only after this call.
     */
    public void setCycle(int cycle) {
        this.cycle = cycle;
        originalText = (String) this.getText().toString();
        totalCycle = cycle;
        countDownTask = new CountDownHandler(this);
    }

    public void setStartCountLisener(TouchInterceptor startCountLisener) {
        this.startCountListener = startCountLisener;
    }

}
