package cn.com.zalrivik.venvy.compat;

import android.os.Build;

/**
 * Checks the SDK version of the running device.
 */
public final class SdkVersion {

    /**
     * Inclusive check, so this also returns true when the API level equals sdkVer.
     */
    public static boolean isSdkAtLeast(int sdkVer) {
        return Build.VERSION.SDK_INT >= sdkVer;
    }

}
