/*
 * Returns the telephony device identifier from TelephonyManager; reading it requires the
 * READ_PHONE_STATE permission.
 */
package com.pelverio.hutao.utiils.android;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * ClassName:DeviceIdUtil
 *
 * @Description 设备工具类
 */
public class DeviceIdUtil {

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
