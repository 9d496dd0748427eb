// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served). No cloud storage can be
// had here: objects are stored in a local folder (system property "obs.local.dir", by default
// <java.io.tmpdir>/obs) as <folder>/<bucket>/<objectKey>, and each upload answers the object's URL in
// the service's form, https://<bucket>.<endpoint host>/<objectKey>.
package com.obs.services;

import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

public class ObsClient implements Closeable {
    private final String endpointHost;
    private final File root;

    public ObsClient(String accessKey, String secretKey, String endPoint) {
        String host = URI.create(endPoint.contains("://") ? endPoint : "https://" + endPoint).getHost();
        this.endpointHost = host != null ? host : endPoint;
        this.root = new File(System.getProperty("obs.local.dir", System.getProperty("java.io.tmpdir") + File.separator + "obs"));
    }

    public PutObjectResult putObject(PutObjectRequest request) throws IOException {
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(request.getFile()); OutputStream out = new FileOutputStream(target)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        String url = "https://" + request.getBucketName() + "." + endpointHost + "/" + request.getObjectKey();
        return new PutObjectResult(url);
    }

    @Override
    public void close() throws IOException {
    }
}
