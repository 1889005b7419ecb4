// Stands in for the EaseMob chat SDK's EMChatRoom (com.easemob.chat), which is not served.
package com.easemob.chat;

public class EMChatRoom {
    private final String id;

    public EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
