/*
 * Bucket request whose constructor sets the inherited httpMethod to GET; everything else comes
 * from BaseBucketRequest.
 */
package com.obs.services.model.trash;

import com.obs.services.model.BaseBucketRequest;
import com.obs.services.model.HttpMethodEnum;

/**
 * 获取回收站策略入参。
 */
public class GetBucketTrashRequest extends BaseBucketRequest {
    public GetBucketTrashRequest(){
        this.httpMethod = HttpMethodEnum.GET;
    }
}
