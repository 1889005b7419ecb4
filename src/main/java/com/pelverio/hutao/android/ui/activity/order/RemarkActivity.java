package com.pelverio.hutao.android.ui.activity.order;

import android.widget.EditText;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;

import java.io.Serializable;

/**
 * 备注: edits the "remark" it is opened with; the title's action returns it (RemarkListener).
 */
public class RemarkActivity extends BaseHutaoActivity {
    EditText remarkInput;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_remark);
        MainTitleView titleView = (MainTitleView) findView(R.id.title_view);
        remarkInput = (EditText) findView(R.id.remark_input);
        titleView.setOnTitleClickLisener(new RemarkListener(this));
    }

    @Override
    protected void initData() {
        String remark = getIntent().getStringExtra("remark");
        if (remark != null) {
            remarkInput.setText(remark);
            remarkInput.setSelection(remark.length());
        }
    }

    @Override
    public void onSuccess(Serializable result, int code, boolean hasNext, Object extra) {
    }
}
