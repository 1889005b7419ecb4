// Stands in for EaseUI's EaseNotifier (com.easemob.easeui.model), which is not served: no sound, vibration or notification.
package com.easemob.easeui.model;

import com.easemob.chat.EMMessage;

public class EaseNotifier {
    /** The device is not driven: nothing is played. */
    public void viberateAndPlayTone(EMMessage message) {
    }

    /** No status-bar notification is posted. */
    public void onNewMsg(EMMessage message) {
    }
}
