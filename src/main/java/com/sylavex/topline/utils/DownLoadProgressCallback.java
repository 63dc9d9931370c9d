/*
 * Declares one callback that receives the bytes received so far and the total.
 */
package com.sylavex.topline.utils;

public interface DownLoadProgressCallback {
    void onProgress(int soFarBytes, int totalBytes);
}
