// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served): an object's access rule.
package com.obs.services.model;

public class AccessControlList {
    public static final AccessControlList REST_CANNED_PUBLIC_READ = new AccessControlList("public-read");

    private final String cannedName;

    private AccessControlList(String cannedName) {
        this.cannedName = cannedName;
    }

    @Override
    public String toString() {
        return cannedName;
    }
}
