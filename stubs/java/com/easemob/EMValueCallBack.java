// Stands in for the EaseMob chat SDK's EMValueCallBack (com.easemob), which is not served.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
