// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served): the base of the
// bucket-level requests (the trash-policy requests in the tree extend it).
package com.obs.services.model;

public class BaseBucketRequest {
    protected HttpMethodEnum httpMethod;

    public HttpMethodEnum getHttpMethod() {
        return httpMethod;
    }
}
