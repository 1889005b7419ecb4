/*
 * Builds a small popup with delete and report buttons for one comment and shows it under the
 * tapped more button. Each button gets its own handler, which closes this popup and then forwards
 * the comment to the adapter's listener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pelverio.hutao.R;
import com.pelverio.hutao.model.CommentModels;

/**
 * 评论选项
 */
class CommentOptionsClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    CommentModels.CommentEntity comment;

    public CommentOptionsClickListener(CommentAdapter2 adapter, CommentModels.CommentEntity comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        //构建一个popupwindow的布局
        View popupView = adapter.inflater.inflate(2130903108, null);

        PopupWindow pop = new PopupWindow(popupView, -2, -2, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);

        // A background, here one wrapping no bitmap, together with outside-touchable lets a tap
        // outside the popup close it.
        pop.setBackgroundDrawable(new BitmapDrawable(adapter.context.getResources(),(Bitmap) null));

        pop.setTouchInterceptor(new PopupTouchListener(this));

        ((ImageView) popupView.findViewById(R.id.popup_delete)).setOnClickListener(new DeleteClickListener2(this, pop));

        ((ImageView) popupView.findViewById(R.id.popup_report)).setOnClickListener(new ReportClickListener(this, pop));
        pop.showAsDropDown(v);
    }
}
