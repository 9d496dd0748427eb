// Stand-in for the iFlytek MSC SDK (vendor, not served): one piece of a recognition result (JSON text).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
