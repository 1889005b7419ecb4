/*
 * Shows the help screen for comment questions from a static layout; initView only sets that
 * layout, and onSuccess and initData have empty bodies, so no data is loaded or handled.
 */
package com.pelverio.hutao.android.ui.activity.help;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class HelpCommentQuestionActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean operationSucc, Object object) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_help_comment_question);
    }

    @Override
    protected void initData() {

    }
}
