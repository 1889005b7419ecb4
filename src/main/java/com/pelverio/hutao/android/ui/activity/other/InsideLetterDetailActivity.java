/*
 * Shows one site message. initData loads the letter whose id came in the intent, and onSuccess
 * fills the title and body. If the letter is unread, it asks the server to mark it read. When that
 * call succeeds, it broadcasts the letter id so the list screen can react.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.content.Intent;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonInsideLetterModel;
import com.pelverio.hutao.api.LetterRequest;

import java.io.Serializable;

public class InsideLetterDetailActivity extends BaseHutaoActivity {
    
    /**
     * Replaced by the intent extra in initData, so it is null if the extra is absent.
     */
    private String letterId = "";
    
    private TextView contentView;
    private MainTitleView titleView;
    
    /**
     * The action string must match the IntentFilter registered in InsideLettersActivity, or the
     * list screen never receives the update.
     */
    private void sendUpdateBroadcast(){
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.update.letters");
        intent.putExtra("id", letterId);
        sendBroadcast(intent);
    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_inside_letter_detail);
        
        contentView = (TextView)findView(R.id.content);
        titleView = (MainTitleView)findView(R.id.main_title);
    }
    
    @Override
    protected void initData() {
        letterId = getIntent().getStringExtra("id");
        LetterRequest.getInstance().loadLetterDetail(this, letterId);
    }
    
    @Override
    public void onSuccess(Serializable response, int taskId, boolean showLoading, Object object) {
        // Both request kinds report through this one callback, so taskId decides which response
        // type to cast to.
        if (taskId == HttpConfig.letterDetail.getType()) {
            CommonInsideLetterModel model = (CommonInsideLetterModel)response;
            titleView.setCenter(model.getData().getTitle());
            contentView.setText(model.getData().getContent());
            // Only unread letters trigger the operate call, so opening an already read letter
            // sends no broadcast.
            if (!model.getData().is_read()) {
                LetterRequest.getInstance().operateLetter(this, letterId, "read");
            }
        }
        if (taskId == HttpConfig.letterOperate.getType()) {
            BaseModel model = (BaseModel)response;
            if (model.isResult()) {
                sendUpdateBroadcast();
            }
        }
    }
}
