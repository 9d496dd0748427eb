// Stand-in for the Baidu speech SDK (bdasr, vendor, not served): receives the engine's events.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
