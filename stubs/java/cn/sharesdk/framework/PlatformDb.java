// Stands in for ShareSDK's PlatformDb (cn.sharesdk.framework), which is not served: the account of a platform never signed in to.
package cn.sharesdk.framework;

/** No sign-in ever succeeds in the stand-in, so every field is empty. */
public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public long getExpiresTime() {
        return 0;
    }
}
