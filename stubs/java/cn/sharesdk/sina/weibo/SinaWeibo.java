// Stands in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo), which is not served: its app is never installed.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getId() {
        return 3;
    }
}
