// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify, not served): the token result callback;
// each call carries the result as a JSON string.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
