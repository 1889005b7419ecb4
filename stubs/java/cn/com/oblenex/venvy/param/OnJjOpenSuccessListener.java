// Stands in for the video SDK's OnJjOpenSuccessListener (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

public interface OnJjOpenSuccessListener {
    void onJjOpenSuccess();
}
