// Stands in for ShareSDK's Platform (cn.sharesdk.framework), which is not served: a platform whose app is not installed.
package cn.sharesdk.framework;

/**
 * Sign-in, sharing and the friend list all fail at once, on the calling thread, as they do when
 * the platform's app is not on the device: the listener's onError gets the action (1 sign-in,
 * 2 friend list, 9 share).
 */
public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_GETTING_FRIEND_LIST = 2;
    private static final int ACTION_SHARE = 9;

    /** What to share; the stand-in only keeps it. */
    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public abstract int getId();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    /** Never signed in. */
    public boolean isValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    public void listFriend(int count, int page, String account) {
        notInstalled(ACTION_GETTING_FRIEND_LIST);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException("the " + getName() + " app is not installed"));
        }
    }
}
