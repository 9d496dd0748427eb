// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served): an upload of a file
// to bucketName/objectKey.
package com.obs.services.model;

import java.io.File;

public class PutObjectRequest {
    private String bucketName;
    private String objectKey;
    private File file;
    private AccessControlList acl;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }


    public void setAcl(AccessControlList acl) {
        this.acl = acl;
    }
}
