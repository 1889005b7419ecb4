/*
 * Sends the typed remark back to the caller as the result extra remark and closes RemarkActivity
 * as soon as a scroll starts; a scroll stop is ignored.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.content.Intent;

import com.pelverio.hutao.android.ui.views.widget.ScrollListener;

/** 发表评论回调实现 */
class RemarkListener implements ScrollListener {
    final RemarkActivity activity;
    
    RemarkListener(RemarkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrollStopped() {
    }
    
    @Override
    public void onScrollStarted() {
        Intent intent = new Intent();
        intent.putExtra("remark", activity.remarkInput.getText().toString());
        activity.setResult(-1, intent);
        activity.finish();
    }
}
