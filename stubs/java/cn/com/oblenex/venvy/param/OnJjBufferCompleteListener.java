// Stands in for the video SDK's OnJjBufferCompleteListener (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

public interface OnJjBufferCompleteListener {
    void onJjBufferCompleteListener(int percent);
}
