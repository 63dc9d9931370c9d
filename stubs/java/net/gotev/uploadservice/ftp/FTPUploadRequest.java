// Stand-in for android-upload-service 3.0 FTP module (net.gotev.uploadservice.ftp): uploads the added
// files with commons-net FTPClient on a background thread (binary, passive mode, creating the remote
// folders), retries up to setMaxRetries times, and reports progress, completion (with the local paths
// uploaded) or the error to the UploadStatusDelegate on the main thread.
package net.gotev.uploadservice.ftp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FTPUploadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String server;
    private final int port;
    private final String uploadId = UUID.randomUUID().toString();
    private final List<String[]> files = new ArrayList<>(); // {本地路径, 远程路径, 权限或 null}
    private String username = "anonymous";
    private String password = "";
    private int maxRetries;
    private boolean compressed;
    private UnixPermissions createdDirectoriesPermissions;
    private boolean autoDelete;
    private UploadStatusDelegate delegate;

    /**
     * The context argument is ignored in this stub, unlike the library, where the request keeps it
     * so that startUpload can start the library's UploadService.
     */
    public FTPUploadRequest(Context context, String serverUrl, int port) {
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new IllegalArgumentException("Specify FTP server URL!");
        }
        this.server = serverUrl;
        this.port = port;
    }

    public FTPUploadRequest setUsernameAndPassword(String username, String password) {
        if (username == null || username.isEmpty()) {
            throw new IllegalArgumentException("Specify FTP account username!");
        }
        this.username = username;
        this.password = password == null ? "" : password;
        return this;
    }

    public FTPUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = Math.max(0, maxRetries);
        return this;
    }

    public FTPUploadRequest useCompressedFileTransferMode(boolean compressed) {
        this.compressed = compressed;
        return this;
    }

    public FTPUploadRequest setCreatedDirectoriesPermissions(UnixPermissions permissions) {
        this.createdDirectoriesPermissions = permissions;
        return this;
    }

    public FTPUploadRequest setAutoDeleteFilesAfterSuccessfulUpload(boolean autoDelete) {
        this.autoDelete = autoDelete;
        return this;
    }

    public FTPUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** remotePath 为空时用本地文件名。 */
    public FTPUploadRequest addFileToUpload(String filePath, String remotePath, UnixPermissions permissions)
            throws FileNotFoundException {
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException("Could not find file at path: " + filePath);
        }
        String remote = remotePath == null || remotePath.isEmpty() ? file.getName() : remotePath;
        files.add(new String[]{filePath, remote, permissions == null ? null : permissions.toString()});
        return this;
    }

    /** 开始上传，返回 uploadId。 */
    public String startUpload() throws MalformedURLException {
        if (files.isEmpty()) {
            throw new IllegalArgumentException("Add at least one file to start FTP upload!");
        }
        // This stub runs the upload on its own daemon thread inside this object, unlike the
        // library, where startUpload hands the request to its UploadService, which carries out and
        // tracks the transfer.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "FTPUpload-" + uploadId);
        t.setDaemon(true);
        t.start();
        return uploadId;
    }

    // ---- 后台 ----

    private long totalBytes;
    private long uploadedBytes;
    private long lastProgressAt;
    private final ArrayList<String> done = new ArrayList<>();

    private void upload() {
        for (String[] f : files) {
            totalBytes += new File(f[0]).length();
        }
        for (int attempt = 0; ; attempt++) {
            try {
                uploadPending();
                break;
            } catch (IOException | RuntimeException e) {
                if (attempt >= maxRetries) {
                    final UploadInfo info = info();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onError(info, e);
                        }
                    });
                    return;
                }
                try {
                    Thread.sleep(Math.min(1000L * (attempt + 1), 10000L));
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
        if (autoDelete) {
            for (String[] f : files) {
                new File(f[0]).delete();
            }
        }
        final UploadInfo info = info();
        post(new Runnable() {
            @Override
            public void run() {
                delegate.onCompleted(info, new ServerResponse(200, new byte[0]));
            }
        });
    }

    private void uploadPending() throws IOException {
        uploadedBytes = 0;
        for (String[] f : files) {
            if (done.contains(f[0])) {
                uploadedBytes += new File(f[0]).length();
            }
        }
        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(15000);
        ftp.setDefaultTimeout(30000);
        try {
            ftp.connect(server, port);
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                throw new IOException("Can't connect to " + server + ":" + port + ". The server response is: " + ftp.getReplyString());
            }
            if (!ftp.login(username, password)) {
                throw new IOException("Error while performing login on " + server + ":" + port + " with username: " + username);
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            if (compressed) {
                ftp.setFileTransferMode(FTP.COMPRESSED_TRANSFER_MODE);
            }
            String home = ftp.printWorkingDirectory();
            for (String[] f : files) {
                if (done.contains(f[0])) {
                    continue;
                }
                uploadFile(ftp, home, f[0], f[1], f[2]);
                done.add(f[0]);
            }
            ftp.logout();
        } finally {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ignored) {
                    // 已结束
                }
            }
        }
    }

    private void uploadFile(FTPClient ftp, String home, String local, String remote, String perms) throws IOException {
        if (remote.startsWith("/")) {
            ftp.changeWorkingDirectory("/");
        } else if (home != null) {
            ftp.changeWorkingDirectory(home);
        }
        String[] parts = remote.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            String dir = parts[i];
            if (dir.isEmpty() || ftp.changeWorkingDirectory(dir)) {
                continue;
            }
            if (!ftp.makeDirectory(dir) || !ftp.changeWorkingDirectory(dir)) {
                throw new IOException("Error while creating remote directory " + dir + ": " + ftp.getReplyString());
            }
            if (createdDirectoriesPermissions != null) {
                ftp.sendSiteCommand("chmod " + createdDirectoriesPermissions + " ../" + dir);
            }
        }
        String name = parts[parts.length - 1];
        InputStream in = new FilterInputStream(new FileInputStream(local)) {
            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b >= 0) {
                    progress(1);
                }
                return b;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n > 0) {
                    progress(n);
                }
                return n;
            }
        };
        try {
            if (!ftp.storeFile(name, in)) {
                throw new IOException("Error while uploading " + local + " to " + remote + ": " + ftp.getReplyString());
            }
        } finally {
            in.close();
        }
        if (perms != null) {
            ftp.sendSiteCommand("chmod " + perms + " " + name);
        }
        progressNow();
        if (home != null) {
            ftp.changeWorkingDirectory(home);
        }
    }

    private void progress(int n) {
        uploadedBytes += n;
        long now = System.currentTimeMillis();
        if (now - lastProgressAt >= 166) {
            progressNow();
        }
    }

    private void progressNow() {
        lastProgressAt = System.currentTimeMillis();
        final UploadInfo info = info();
        post(new Runnable() {
            @Override
            public void run() {
                delegate.onProgress(info);
            }
        });
    }

    private UploadInfo info() {
        return new UploadInfo(uploadId, uploadedBytes, totalBytes, done);
    }

    private void post(Runnable r) {
        if (delegate != null) {
            MAIN.post(r);
        }
    }
}
