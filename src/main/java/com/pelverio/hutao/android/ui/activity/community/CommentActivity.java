/*
 * Lists the comments on one note and lets the user post a top-level comment or a reply. initData
 * takes notesId from the extras and requests the list. onSuccess, keyed by request type, replaces
 * the list; after a successful post it clears the input, hides the panel and reloads the list. The
 * send button reads replyMode and replyTo to pick the target user id, and the show-input button
 * resets replyMode to 0.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CommentAdapter2;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommentModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

public class CommentActivity extends BaseHutaoActivity implements View.OnClickListener{
    private ListView commentList;
    private CommentAdapter2 commentAdapter;
    private TextView titleView;
    private LinearLayout maskLayout;
    private Button showInputButton;
    private View inputPanel;
    private EditText commentEdit;
    private Button sendButton;
    private String notesId;
    int replyMode = 0;//0:第一层评论，1：第二层回复
    /**
     * Read only when replyMode is 1. If it is null then, send does nothing.
     */
    CommentModels.CommentEntity replyTo;

    @Override
    public void onSuccess(Serializable model, int type, boolean err, Object error) {
        if (type == HttpConfig.getCommentList.getType()) {
            CommentModels models = (CommentModels) model;
            if (models != null && models.isResult()) {
                List<CommentModels.CommentEntity> commentEntityList = models.getData();
                // An empty or failed list leaves the adapter unchanged rather than clearing it.
                if (!CollectionUtils.isEmpty(commentEntityList)) {
                    commentAdapter.replaceAll(commentEntityList);
                }
            }
        }
        if (type == HttpConfig.toComment.getType()) {
            BaseModel baseModel = (BaseModel) model;
            if (baseModel != null && baseModel.isResult()) {
                commentEdit.setText("");
                ToastUtils.show2(baseModel.getMsg());
                hideCommentInput();
                // After posting, the whole list is reloaded from the server instead of the new
                // comment being inserted locally.
                ForumApi.getInstance().loadCommentList(this,notesId);
            }
        }
        // The report response only shows the server message; its result flag is not checked.
        if (type == HttpConfig.reportComment.getType()) {
            BaseModel baseModel = (BaseModel) model;
            ToastUtils.show2(baseModel.getMsg());
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment);

        findViewById(R.id.view_left).setOnClickListener(this);
        titleView = (TextView) findView(R.id.view_bar_title);
        titleView.setText("评论");
        inputPanel = findView(R.id.rl_comment_edit);
        commentEdit = (EditText) findView(R.id.et_comment);
        sendButton = (Button) findView(R.id.btn_comment_send);
        sendButton.setOnClickListener(this);
        showInputButton = (Button) findView(R.id.btn_show_input);
        showInputButton.setOnClickListener(this);
        maskLayout = (LinearLayout) findView(R.id.ll_mask);
        maskLayout.setOnClickListener(this);
        commentList = (ListView) findView(R.id.lv_comment);
        commentList.setOnItemClickListener(new CommentItemClickListener(this));
        commentAdapter = new CommentAdapter2(this);
        commentAdapter.setListener(new CommentActionListener(this));
        commentList.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        notesId = (String) getIntent().getExtras().get("notesId");
        ForumApi.getInstance().loadCommentList(this,notesId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.btn_comment_send:
                // A null token, or one of at most one character, counts as logged out and opens
                // login.
                if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
                    ActivityNavigator.openLogin((Context) this);
                    return;
                }
                String content = commentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show2("请输入评论内容");
                    return;
                }
                // Mode 0 sends a null reply target and mode 1 sends replyTo's user id. Any other
                // mode, or mode 1 with no replyTo, sends nothing and gives no feedback.
                if (replyMode == 0) {
                    ForumApi.getInstance().toComment(this,notesId,content,null);
                }else {
                    if (replyMode == 1) {
                        if (replyTo != null) {
                            ForumApi.getInstance().toComment(this,notesId,content,replyTo.getUser_id());
                        }
                    }
                }
                break;
            case R.id.btn_show_input:
                showCommentInput();
                // Reset after the panel opens, so the bottom button always starts a top-level
                // comment.
                replyMode = 0;
                break;
            case R.id.ll_mask:
                hideCommentInput();
                break;
        }
    }

    final void hideCommentInput() {
        // The visibility check makes a repeated hide a no-op.
        if (inputPanel.getVisibility() == View.VISIBLE) {
            inputPanel.setVisibility(View.GONE);
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        }
    }

    final void showCommentInput() {
        if (inputPanel.getVisibility() == View.GONE) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so the GONE check keeps a second call from
            // closing the keyboard again. Focus then moves to the edit box.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            inputPanel.setVisibility(View.VISIBLE);
            commentEdit.setFocusableInTouchMode(true);
            commentEdit.requestFocus();
        }
    }
}
