/*
 * Callback for a download's status changes and its progress.
 */
package com.sylavex.topline.update.downloadfile;

public interface OnProgressListener {
    void statusChange(boolean isSuccess, int downlableNumber);
    void onProgress(int progress, int max);

}
