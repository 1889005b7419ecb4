// Stands in for the video SDK's OnJjOpenStartListener (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

public interface OnJjOpenStartListener {
    void onJjOpenStart(String message);
}
