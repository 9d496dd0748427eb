// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served): a request's HTTP method.
package com.obs.services.model;

public enum HttpMethodEnum {
    GET, PUT, POST, DELETE
}
