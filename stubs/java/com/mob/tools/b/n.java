// Stands in for MobTools' UI-thread message dispatch, under the name the app calls (com.mob.tools.b.n); MobTools is not served.
package com.mob.tools.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class n {
    /** Hands the message to the callback on the main thread. */
    public static void a(Message message, Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendMessage(message);
    }
}
