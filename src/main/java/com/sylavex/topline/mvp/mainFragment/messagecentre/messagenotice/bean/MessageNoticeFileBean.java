package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;


/**
 * 通知附件：相对路径 url 和文件大小
 */
public class MessageNoticeFileBean {
    private String fileName;
    private String url;
    private String fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

}
