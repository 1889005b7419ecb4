/*
 * Keeps a process-wide list of activities. addActivity records each one and prunes entries that
 * are already finishing, and finishAllExcept later closes every recorded activity apart from those
 * passed in. getInstance creates the single instance lazily and does no locking.
 */
package com.belnofen.nine.pay.plug.service;

import android.app.Activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;

    private List<Activity> activities = new LinkedList<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public void addActivity(Activity activity) {
        // Iterator.remove lets finished entries be dropped while walking the list, so the list
        // does not keep growing with closed screens.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity act = it.next();
            if (act != null && act.isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public void finishAllExcept(Activity... except) {
        List<Activity> exceptList = Arrays.asList(except);

        for (Activity act : activities) {
            // An empty argument list excludes nothing, so every non-null activity is finished.
            // Entries are not removed here; they are pruned on a later addActivity once
            // isFinishing reports true.
            if (exceptList.size() > 0 && exceptList.contains(act)) {
                continue;
            }

            if (act == null) {
                continue;
            }

            act.finish();
        }
    }
}
