// Stand-in for the iFlytek MSC SDK (vendor, not served): reports the recognizer's init code (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
