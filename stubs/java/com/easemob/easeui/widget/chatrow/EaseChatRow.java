// Stands in for EaseUI's EaseChatRow (com.easemob.easeui.widget.chatrow), which is not served: a row showing a message's text.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList.MessageListItemClickListener;

/**
 * One row of EaseChatMessageList. It shows the sender and the text, sent messages at the right;
 * a click on the text is handed to the list's MessageListItemClickListener (a failed message
 * asks for a resend). Subclasses override onSetUpView to show more.
 */
public class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected MessageListItemClickListener itemClickListener;
    protected final TextView userView;
    protected final TextView contentView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        userView = new TextView(context);
        contentView = new TextView(context);
        addView(userView);
        addView(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                if (EaseChatRow.this.message.status == EMMessage.Status.FAIL) {
                    itemClickListener.onResendClick(EaseChatRow.this.message);
                } else {
                    itemClickListener.onBubbleClick(EaseChatRow.this.message);
                }
            }
        });
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message);
                }
                return true;
            }
        });
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(EaseChatRow.this.message.getFrom());
                }
            }
        });
    }

    /** Called by the list for each message the row shows. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
    }

    protected void onSetUpView() {
        boolean sent = message.direct == EMMessage.Direct.SEND;
        setGravity(sent ? Gravity.END : Gravity.START);
        userView.setText(message.getFrom());
        contentView.setText(getText(message));
    }

    /** The text of a text message, else "". */
    public static String getText(EMMessage message) {
        return message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
    }
}
