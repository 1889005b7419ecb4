package com.belnofen.nine.pay.plug.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.nine.pay.plug.view.DatePicker;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.util.Calendar;

/**
 * 设备信息、提示框、等待框与窗口透明度
 */
public class DialogUtil {
	/** 当前的等待框，同一时间只有一个 */
	private static Dialog loadingDialog;
	/** 最近一次设置透明度的Activity，setBackgroundAlpha(null, ..)用它 */
	private static WeakReference<Activity> lastActivity = new WeakReference<Activity>(null);

	/********************************* 设备信息 *********************************/

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 没有READ_PHONE_STATE权限或系统不给时为null */
	public static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/** 当前联网方式，如"WIFI"、"MOBILE"；没有网络时为"" */
	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	/** wlan0的MAC地址；取不到时为"" */
	public static String getMacAddress() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/** 厂商和型号 */
	public static String getDeviceModel() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static Point getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/** 宽*高 */
	public static String getResolution(Activity activity) {
		Point size = getScreenSize(activity);
		return size.x + "*" + size.y;
	}

	/********************************* 提示框 *********************************/

	/** 带“确定”按钮的系统对话框 */
	public static void showDialog(Context context, String message) {
		showDialog(context, null, message, null);
	}

	/**
	 * 只能用“确定”关闭的系统对话框，点击后调用listener
	 */
	public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", listener).setCancelable(false).show();
	}

	/** 插件样式的提示框，btnNum、msgType同NoticeDialog */
	public static void showDialog(Activity activity, int btnNum, int msgType, String title, String message) {
		new NoticeDialog(activity, btnNum, msgType, title, message).show();
	}

	/** 单按钮的插件提示框 */
	public static void showMessage(Context context, String message) {
		new NoticeDialog(context, 0, 2, "温馨提示", message).show();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/********************************* 等待框 *********************************/

	/**
	 * 显示等待框（已有的先关掉）；message为null时显示“请稍候...”
	 */
	public static void showLoading(Activity activity, String message) {
		dismissLoading();
		loadingDialog = new Dialog(activity, android.R.style.Theme_Panel);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(ResourceUtil.getLayoutId(activity, "plug3_dialog_process"));
		TextView text = (TextView) loadingDialog.findViewById(ResourceUtil.getViewId(activity, "tv"));
		text.setText(message == null ? "请稍候..." : message);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	/** 等待框改为显示“正在查询”，没有等待框时新开一个 */
	public static void showWaiting(Activity activity) {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			showLoading(activity, "正在查询，请稍候...");
		} else {
			((TextView) loadingDialog.findViewById(ResourceUtil.getViewId(activity, "tv"))).setText("正在查询，请稍候...");
		}
	}

	public static void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	/********************************* 窗口 *********************************/

	/**
	 * 设置窗口透明度；activity为null时用上一次设置过的Activity
	 */
	public static void setBackgroundAlpha(Activity activity, float alpha) {
		if (activity == null) {
			activity = lastActivity.get();
			if (activity == null) {
				return;
			}
		}
		lastActivity = new WeakReference<Activity>(activity);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/** 弹出新窗口前：关掉等待框，并记住这个Activity */
	public static void resetDialogState(Activity activity) {
		dismissLoading();
		lastActivity = new WeakReference<Activity>(activity);
	}

	/********************************* 输入 *********************************/

	public static void hideSoftInput(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** 卡号输入框：输入时按6-8-5位分组加空格 */
	public static void setupClearEditText(EditText editText) {
		editText.addTextChangedListener(new CardNumberWatcher(editText));
	}

	/**
	 * 有效期选择：底部弹出月/年选择，点“确定”把值（MM/YY）写进textView，点外面关闭
	 */
	public static void showTip(Context context, TextView textView) {
		View content = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "plug3_pop_timepicker"), null);
		content.setOnClickListener(new EmptyClickListener());
		final DatePicker picker = (DatePicker) content.findViewById(ResourceUtil.getViewId(context, "plug3_date_picker"));
		content.findViewById(ResourceUtil.getViewId(context, "btn_confirm"))
				.setOnClickListener(new TextSetClickListener(textView, new DatePicker.DateValueProvider() {
					@Override
					public String getValue() {
						return picker.getValue();
					}
				}));
		PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		popup.setOutsideTouchable(true);
		popup.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 检查信用卡有效期（MMYY，可带"/"）
	 * @return 距到期的月数；格式不对为-1，已过期为负数
	 */
	public static int checkValidDate(String date) {
		String digits = date == null ? "" : date.replace("/", "");
		if (!digits.matches("\\d{4}")) {
			return -1;
		}
		int month = Integer.parseInt(digits.substring(0, 2));
		if (month < 1 || month > 12) {
			return -1;
		}
		Calendar now = Calendar.getInstance();
		int year = 2000 + Integer.parseInt(digits.substring(2));
		return (year - now.get(Calendar.YEAR)) * 12 + month - (now.get(Calendar.MONTH) + 1);
	}
}
