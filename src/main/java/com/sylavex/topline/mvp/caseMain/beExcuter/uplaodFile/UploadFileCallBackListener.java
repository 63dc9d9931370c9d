/*
 * Lets a fragment ask its host activity to upload the current selection.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

/**
 * 上传文件 的回调
 */
public interface UploadFileCallBackListener {
    void uploadFile();
}
