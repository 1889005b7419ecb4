// Stands in for the EaseMob chat SDK's EMMessage (com.easemob.chat), which is not served: text messages kept in memory.
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    public Status status = Status.CREATE;
    public Direct direct = Direct.SEND;

    private final String msgId = String.valueOf(NEXT_ID.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Type type = Type.TXT;
    private final MessageBody body;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;

    private EMMessage(MessageBody body) {
        this.body = body;
    }

    /** A text message from the signed-in user to a user, group or chat room id. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(new TextMessageBody(content));
        message.from = EMChatManager.getInstance().getCurrentUser();
        message.to = to;
        return message;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }
}
