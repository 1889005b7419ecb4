package com.base.view.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.base.platform.android.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>The loading dialog shown while a request runs, one per action.
 * </p>
 */
public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private final Map<String, Dialog> dialogs = new HashMap<String, Dialog>();

	public static DialogManager getInstance() {
		return instance;
	}

	/** A new loading dialog on the current activity, or null when no activity is open. */
	public Dialog createDialog(String action) {
		Activity activity = BaseApplication.getInstance().getCurrentActivity();
		if (activity == null) {
			return null;
		}
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setCancelable(true);
		dialog.setMessage("Loading...");
		dialogs.put(action, dialog);
		return dialog;
	}

	/** The dialog created for the action, or null. */
	public Dialog getDialog(String action) {
		return dialogs.remove(action);
	}
}
