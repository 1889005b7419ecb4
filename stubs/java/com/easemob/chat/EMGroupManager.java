// Stands in for the EaseMob chat SDK's EMGroupManager (com.easemob.chat), which is not served.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Groups live in memory only, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
