// Stand-in for android-upload-service 3.0 (net.gotev.uploadservice): a snapshot of one upload.
package net.gotev.uploadservice;

import java.util.ArrayList;

public class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;
    private final ArrayList<String> successfullyUploadedFiles;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes, ArrayList<String> successfullyUploadedFiles) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.successfullyUploadedFiles = new ArrayList<>(successfullyUploadedFiles);
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** 已上传字节占总字节的百分比（0-100）。 */
    public int getProgressPercent() {
        return totalBytes == 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }

    /** 已上传成功的本地文件路径。 */
    public ArrayList<String> getSuccessfullyUploadedFiles() {
        return successfullyUploadedFiles;
    }
}
