package com.base.platform.android.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Holds the application instance and the activities that are open.
 * </p>
 */
public class BaseApplication extends Application {
	private static BaseApplication instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				addActivity(activity);
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityResumed(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** The newest open activity that is not finishing, or null. */
	public Activity getCurrentActivity() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) {
				return activities.get(i);
			}
		}
		return null;
	}

	/** Finishes the open activities of the given classes, or all of them when none is given. */
	public void finishActivities(Class<?>... classes) {
		List<Class<?>> wanted = Arrays.asList(classes);
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (wanted.isEmpty() || wanted.contains(activity.getClass())) {
				activity.finish();
			}
		}
	}
}
