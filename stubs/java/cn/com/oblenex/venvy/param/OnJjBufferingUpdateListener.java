// Stands in for the video SDK's OnJjBufferingUpdateListener (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

public interface OnJjBufferingUpdateListener {
    void onJjBufferingUpdate(int percent);
}
