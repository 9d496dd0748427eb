// Stand-in for the Huawei OBS SDK (com.huaweicloud:esdk-obs-android, not served). No cloud storage can be
// had here: as the service's PutObject, the file's bytes are PUT at the object's address, which the app's
// server setting (app.common.ServerUrls.host) points at the stand-in school server, and each upload answers
// the object's URL in the service's form, https://<bucket>.<endpoint host>/<objectKey>, through that setting.
package com.obs.services;

import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import app.common.ServerUrls;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;

public class ObsClient implements Closeable {
    private final String endpointHost;

    public ObsClient(String accessKey, String secretKey, String endPoint) {
        String host = URI.create(endPoint.contains("://") ? endPoint : "https://" + endPoint).getHost();
        this.endpointHost = host != null ? host : endPoint;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws IOException {
        String url = "https://" + request.getBucketName() + "." + endpointHost + "/" + request.getObjectKey();
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerUrls.host(url)).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            Files.copy(request.getFile().toPath(), out);
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("PUT " + url + ": HTTP " + connection.getResponseCode());
        }
        return new PutObjectResult(ServerUrls.host(url));
    }

    @Override
    public void close() throws IOException {
    }
}
