/*
 * Callback for multipart uploads made with the com.obs.services SDK: progress, completed-upload
 * result, or failure.
 */
package com.sylavex.topline.utils;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;

public interface HuaweiCallback {
    public void onprogress(int progress);
    public void onSuccess(CompleteMultipartUploadResult result);
    public void onFailure(ObsException e);
}
