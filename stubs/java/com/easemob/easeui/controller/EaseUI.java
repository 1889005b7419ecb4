// Stands in for EaseUI's EaseUI controller (com.easemob.easeui.controller), which is not served.
package com.easemob.easeui.controller;

import android.app.Activity;

import com.easemob.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

/** Keeps the chat activities in front, newest first, and the notifier. */
public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private final List<Activity> activities = new ArrayList<Activity>();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }
}
