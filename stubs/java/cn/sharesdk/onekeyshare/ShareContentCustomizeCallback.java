// Stands in for OnekeyShare's ShareContentCustomizeCallback (cn.sharesdk.onekeyshare), which is not served.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
