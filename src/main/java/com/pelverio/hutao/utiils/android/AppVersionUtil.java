/*
 * Reads the installed app's version code and compares it with a version code given as a string,
 * for update checks.
 */
package com.pelverio.hutao.utiils.android;

import com.base.platform.util.Logger;
import com.pelverio.hutao.android.application.HuTaoApplication;

public class AppVersionUtil {

	/**
	 * Returns the code as a decimal string, or an empty string if the package lookup throws.
	 */
	public static String getVersionCode() {
		String versionCode = "";
		try {
			versionCode = String.valueOf(HuTaoApplication.getInstance().getPackageManager()
					.getPackageInfo(HuTaoApplication.getInstance().getPackageName(), 0).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

    /**
     * Parses both codes as integers and returns true only when the new one is strictly larger:
     * "12" against an installed 11 gives true, and "11" gives false. Any parse failure is logged
     * and yields false, including an empty current code or a non-numeric argument.
     */
    public static boolean isNewerVersion(String newVersion) {
        boolean isUpdate = false;
        try {
            Integer newV = Integer.parseInt(newVersion);
            Integer oldV = Integer.parseInt(getVersionCode());
            Logger.logError("newcode------------->" + newV);
            Logger.logError("oldcode------------->" + oldV);
            if (newV > oldV) {
                isUpdate = true;
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(),e);
        }
        return isUpdate;
    }
}
