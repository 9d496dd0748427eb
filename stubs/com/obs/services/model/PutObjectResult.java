// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served): where an upload was stored.
package com.obs.services.model;

public class PutObjectResult {
    private final String objectUrl;

    public PutObjectResult(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    public String getObjectUrl() {
        return objectUrl;
    }
}
