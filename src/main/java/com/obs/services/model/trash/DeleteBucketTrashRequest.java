/*
 * Bucket request whose constructor sets the inherited httpMethod to DELETE; everything else comes
 * from BaseBucketRequest.
 */
package com.obs.services.model.trash;

import com.obs.services.model.BaseBucketRequest;
import com.obs.services.model.HttpMethodEnum;

/**
 * 删除回收站策略的入参
 */
public class DeleteBucketTrashRequest extends BaseBucketRequest {
    public DeleteBucketTrashRequest(){
        this.httpMethod = HttpMethodEnum.DELETE;
    }
}
