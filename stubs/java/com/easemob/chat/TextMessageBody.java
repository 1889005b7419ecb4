// Stands in for the EaseMob chat SDK's TextMessageBody (com.easemob.chat), which is not served.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
