// Stands in for the video SDK's OnJjBufferStartListener (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

public interface OnJjBufferStartListener {
    void onJjBufferStartListener(int percent);
}
