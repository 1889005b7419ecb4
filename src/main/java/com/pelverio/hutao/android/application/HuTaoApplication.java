package com.pelverio.hutao.android.application;

import com.base.platform.android.application.BaseApplication;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelverio.hutao.configer.config.AppConfig;

/**
 * The app's Application: sets up what the start needs.
 */
public class HuTaoApplication extends BaseApplication {
    /** Where pictures taken with the camera are kept before they are uploaded. */
    public static String cacheDir;

    public static HuTaoApplication getInstance() {
        return (HuTaoApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().setContext(this);
        cacheDir = getCacheDir().getAbsolutePath();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** Closes every open screen. */
    public void exitApp() {
        finishActivities();
    }

    /** Signs out of the chat service. */
    public void logout() {
        EMChatManager.getInstance().logout();
    }
}
