// Stands in for the EaseMob chat SDK's EMEventListener (com.easemob), which is not served.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
