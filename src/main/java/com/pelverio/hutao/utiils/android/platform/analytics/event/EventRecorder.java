package com.pelverio.hutao.utiils.android.platform.analytics.event;

import android.content.Context;

import com.base.platform.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件: onEvent 记下事件开始, onEventEnd 写出其时长 (日志)
 */
public class EventRecorder {

    private static final EventRecorder instance = new EventRecorder();

    private Context context;
    private final Map<String, Long> startTimes = new HashMap<String, Long>();

    public static EventRecorder getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onEvent(String eventId) {
        startTimes.put(eventId, System.currentTimeMillis());
        Logger.info("event " + eventId);
    }

    public void onEventEnd(String eventId) {
        Long start = startTimes.remove(eventId);
        if (start != null) {
            Logger.info("event " + eventId + " " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
