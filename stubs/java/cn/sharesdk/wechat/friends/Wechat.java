// Stands in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), which is not served: its app is never installed.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getId() {
        return 2;
    }
}
