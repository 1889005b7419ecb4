// Stands in for the EaseMob chat SDK's EMChat (com.easemob.chat), which is not served.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    /** True between a login through EMChatManager and the next logout. */
    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
