/*
 * Screen callbacks: uploadAudio runs after the file info is committed.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

public interface UploadAudioView {
    void getUploadId(String uploadId);

    void uploadAudio();
}
