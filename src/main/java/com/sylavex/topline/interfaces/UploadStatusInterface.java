/*
 * Callbacks reporting the outcome of each step of a two-step upload.
 */
package com.sylavex.topline.interfaces;

import java.util.ArrayList;

/**
 * 现场媒体上传的两步回调（OnsiteMediaService → 界面）：先 FTP 上传文件（成功时给出服务器上的路径），
 * 再把记录保存到服务器。
 */
public interface UploadStatusInterface {
    void onFTPSucess(ArrayList<String> FTPservicePaths);

    void onFTPFailed();

    void http2ServerSucess();

    void http2ServerFailed();
}
