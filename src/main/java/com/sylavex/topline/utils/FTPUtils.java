/*
 * Classifies local files by extension, makes 200x200 JPEG thumbnails of pictures and video frames,
 * picks a remote folder for each file and hands the files to one FTP upload request. It also
 * offers an HTTP download, a file copy and an OBS multipart upload that runs on a shared thread
 * pool. upload starts generalThumbnail, which on a new thread appends thumbnail paths to the
 * caller's list and then passes that list to ftp. There each file's remote folder comes from the
 * type argument or from getPrefixFTPByEnds. Separately, each instance holds one FTPClient in
 * ftpClient: connectServer must succeed before downFile, and closeServer or quitConnected end that
 * session.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.UploadFileRequest;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.ftp.FTPUploadRequest;
import net.gotev.uploadservice.ftp.UnixPermissions;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;

/**
 * 注：ftp上传工具
 */
public class FTPUtils {

    /**
     * Marks generated thumbnails: the thumbnail loops put it before the file name, the list
     * variants test for it with contains(), and download strips this text to fall back to the
     * original file.
     */
    public static final String THUMBNAIL_PREFIX = "thumbnail_";

    /**
     * Remote folders on the FTP server; ftp appends the bare file name, so "/sdcard/p/a.png" is
     * stored as "xcqz/photo/a.png" under PICTURE_ROOT.
     */
    public static final String PICTURE_ROOT = "xcqz/photo/";
    public static final String AUDIO_ROOT = "xcqz/audio/";
    public static final String MP4_ROOT = "xcqz/mp4/";
    public static final String OTHER_ROOT = "xcqz/other/";
    public static final String REWARD_ROOT = "grid/grid/";
    public static final String USER_ROOT = "user/";
    public static final String PHONE_AUDIO = "xcqz/phone/";

    /* ASCII传输模式 */
    public static final int ASCII_FILE_TYPE = 0;

    /* 二进制数据传输模式 */
    public static final int BINARY_FILE_TYPE = 2;

    /**
     * 上传
     *
     * @param uploadPath 上传路径
     * @param mActivity  上下文对象
     * @param delegate   上传状态
     * @param type       上传类型
     */
    public static void upload(ArrayList<String> uploadPath, Context mActivity, UploadStatusDelegate delegate,
                              String type) {
        // Returns at once: thumbnail work and the FTP hand-off run on the thread started by
        // generalThumbnail, and upload results reach the caller only through delegate.
        generalThumbnail(uploadPath, mActivity, delegate, type);
    }

    /**
     * Queues every path into one request and starts it. The returned string is the folder chosen
     * for the last path, or "" for an empty list, and is known before any transfer finishes.
     */
    public static String ftp(List<String> uploadPath, Context mActivity, UploadStatusDelegate delegate, String type) {

        // Retries up to 20 times, leaves local files in place after success, and applies
        // Constants.PERMISSION to remote folders it creates.
        final FTPUploadRequest request = new FTPUploadRequest(mActivity, Constants.FTP_SERVER_URL,
                Constants.PORT).setUsernameAndPassword(Constants.FTP_USER, Constants.FTP_PASSWORD).setMaxRetries(20)
                .useCompressedFileTransferMode(false).setCreatedDirectoriesPermissions(
                        new UnixPermissions(Constants.PERMISSION)).setAutoDeleteFilesAfterSuccessfulUpload(
                        false); // change it to true if
        // you want files to get deleted after successful upload

        String path = "";

        for (String str : uploadPath) {

            // Keeps the text after the last slash; a path without a slash gives lastIndexOf -1, so
            // the whole string becomes the name.
            String name = str.substring(str.lastIndexOf("/") + 1);

            try {
                // The explicit type wins first (chat date folder, user, grid) and only otherwise
                // does the extension decide, e.g. "a.avi" with any other type goes to xcqz/mp4/.
                if (!TextUtils.isEmpty(type) && type.equals("chat")) {
                    path = getChatFilePath(str);
                } else if (Constants.MEDIA_TYPE_USER.equals(type)) {
                    path = USER_ROOT;
                } else if (Constants.MEDIA_TYPE_GRID.equals(type)) {
                    path = REWARD_ROOT;
                } else {
                    path = getPrefixFTPByEnds(str);
                }
                request.addFileToUpload(str, path + name, new UnixPermissions(Constants.PERMISSION));
            } catch (FileNotFoundException exc) {
                AvToast.makeText(mActivity, exc.getMessage());
            } catch (IllegalArgumentException exc) {
                AvToast.makeText(mActivity, "Missing some arguments. " + exc.getMessage());
            }
        }

        try {
            // Progress, errors and completion arrive through the delegate attached here; the
            // catches below only cover a request that cannot be started at all.
            request.setDelegate(delegate).startUpload();
        } catch (IllegalArgumentException exc) {
            AvToast.makeText(mActivity, "Missing some arguments. " + exc.getMessage());
        } catch (MalformedURLException exc) {
            AvToast.makeText(mActivity, exc.getMessage());
        }

        return path;
    }


    /**
     * Maps an exact type constant to its root folder; any other value, null included, gives ""
     * because equals is called on the constant.
     */
    public static String getPrefixFTP(String type) {
        String originUrl = "";
        if (Constants.MEDIA_TYPE_PCTURES.equals(type)) {
            originUrl = FTPUtils.PICTURE_ROOT;
        } else if (Constants.MEDIA_TYPE_3GP.equals(type)) {
            originUrl = FTPUtils.AUDIO_ROOT;
        } else if (Constants.MEDIA_TYPE_MP4.equals(type)) {
            originUrl = FTPUtils.MP4_ROOT;
        }
        return originUrl;
    }

    /*
     * 生成缩略图后上传
     *
     * @param uploadPath 上传路径
     * @param mActivity  上下文对象
     * @param delegate   上传状态
     * @param type       上传类型
     */
    public static void generalThumbnail(final ArrayList<String> uploadPath, final Context mActivity,
                                        final UploadStatusDelegate delegate, final String type) {
        // Decoding and file writes run on this new thread, so the method returns before any
        // thumbnail exists.
        new Thread() {
            @Override
            public void run() {
                // count is read once, so thumbnail paths appended to the same list during the loop
                // are never revisited; it drops only when a missing file is removed.
                int count = uploadPath.size();
                for (int i = 0; i < count; i++) {
                    String str = uploadPath.get(i);
                    if (isAudio(str))
                        continue;
                    if (isPicture(str) || isVideo(str)) {
                        File file = new File(str);
                        if (!file.exists()) {
                            // Removal shifts later entries down by one, so i steps back to read
                            // the next path at the same index and count shrinks to match; the
                            // caller's list loses that path.
                            uploadPath.remove(str);
                            i--;
                            count--;
                            continue;
                        }
                    } else {
                        // Files that are neither picture nor video stay in the list and are
                        // uploaded without a thumbnail.
                        continue;
                    }

                    Bitmap bm = null;
                    if (isPicture(str))
                        bm = BitmapFactory.decodeFile(str);
                    else if (isVideo(str)) {
                        bm = ThumbnailUtils.createVideoThumbnail(str, MediaStore.Video.Thumbnails.MINI_KIND);
                    }
                    // A null bitmap skips this file only; the rest of the list and the ftp call
                    // below still run.
                    if (bm == null)
                        continue;
                    // extractThumbnail scales and center-crops to exactly 200x200 regardless of
                    // the source aspect ratio.
                    Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(bm, 200, 200);
                    if (scaledBitmap == null) {
                        bm.recycle();
                        continue;
                    }

                    try {
                        String name = str.substring(str.lastIndexOf("/") + 1);
                        String path = str.substring(0, str.lastIndexOf("/") + 1);
                        String thumbnail;
                        // Videos get their extension swapped for .jpg, so "/sdcard/v/clip.avi"
                        // gives "/sdcard/v/thumbnail_clip.jpg"; pictures keep the full name, so
                        // "a.png" gives "thumbnail_a.png" even though its content is JPEG.
                        if (isVideo(str)) {
                            String thumbnailName = name.substring(0, name.lastIndexOf("."));
                            thumbnail = path + THUMBNAIL_PREFIX + thumbnailName + ".jpg";
                        } else {
                            thumbnail = path + THUMBNAIL_PREFIX + name;
                        }
                        FileOutputStream fileOutputStream = null;
                        fileOutputStream = new FileOutputStream(thumbnail);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // A thumbnail path is appended only after it was written without
                        // exception, so ftp below sends the originals plus these thumbnails.
                        uploadPath.add(thumbnail);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Recycling both bitmaps here frees the decoded pixels on every way out of
                        // the try, write failures included.
                        if (bm != null)
                            bm.recycle();
                        if (scaledBitmap != null)
                            scaledBitmap.recycle();
                    }
                }
                // Runs once after the loop, with the same list object the caller passed in.
                ftp(uploadPath, mActivity, delegate, type);

            }
        }.start();

    }

    /**
     * @param uploadPath 路径集合
     *
     * @return 缩略图路径集合(包含原始路径)
     */
    public static ArrayList<String> generalThumbnail(ArrayList<String> uploadPath) {
        // The result starts as a copy, but missing files are removed from both the copy and the
        // caller's uploadPath, so the index bookkeeping matches both lists.
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(uploadPath);
        int count = uploadPath.size();
        for (int i = 0; i < count; i++) {
            String str = uploadPath.get(i);
            if (isAudio(str))
                continue;
            // 已经是缩略图 list 中已包含
            if (str.contains(THUMBNAIL_PREFIX)) {
                continue;
            }
            if (isPicture(str) || isVideo(str)) {
                File file = new File(str);
                if (!file.exists()) {
                    list.remove(str);
                    uploadPath.remove(str);
                    i--;
                    count--;
                    continue;
                }
            } else {
                continue;
            }

            Bitmap bm = null;
            if (isPicture(str))
                bm = BitmapFactory.decodeFile(str);
            else if (isVideo(str)) {
                bm = ThumbnailUtils.createVideoThumbnail(str, MediaStore.Video.Thumbnails.MINI_KIND);
            }
            if (bm == null)
                continue;

            Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(bm, 200, 200);
            if (scaledBitmap == null) {
                bm.recycle();
                continue;
            }

            try {
                String name = str.substring(str.lastIndexOf("/") + 1);
                // Unlike the threaded variant, thumbnails go into the PathHolder.FILE_THUMBNAIL
                // folder, created on demand; the name is appended directly, so that constant must
                // end with a separator.
                File dir = new File(PathHolder.FILE_THUMBNAIL);
                if (!dir.exists())
                    dir.mkdirs();
                String thumbnail;
                if (isVideo(str)) {
                    String thumbnailName = name.substring(0, name.lastIndexOf("."));
                    thumbnail = PathHolder.FILE_THUMBNAIL + THUMBNAIL_PREFIX + thumbnailName + ".jpg";
                } else {
                    thumbnail = PathHolder.FILE_THUMBNAIL + THUMBNAIL_PREFIX + name;
                }
                FileOutputStream fileOutputStream = null;
                fileOutputStream = new FileOutputStream(thumbnail);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                list.add(thumbnail);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bm != null)
                    bm.recycle();
                if (scaledBitmap != null)
                    scaledBitmap.recycle();
            }
        }
        // Holds the originals that passed the existence check, audio and other files unchanged,
        // plus each thumbnail written in this call.
        return list;
    }

    /**
     * 只生成缩略图，不进行上传
     */
    public static ArrayList<String> OnlygeneralThumbnail(ArrayList<String> uploadPath) {
        // The result holds thumbnails only: paths already containing the prefix pass through, new
        // ones are written next to their source, and originals, audio and other files are not
        // returned.
        ArrayList<String> list = new ArrayList<String>();

        int count = uploadPath.size();
        for (int i = 0; i < count; i++) {
            String str = uploadPath.get(i);
            if (isAudio(str))
                continue;
            // 已经是缩略图 直接添加进来就可以
            if (str.contains(THUMBNAIL_PREFIX)) {
                list.add(str);
                continue;
            }
            if (isPicture(str) || isVideo(str)) {
                File file = new File(str);
                if (!file.exists()) {
                    // Missing files are still removed from the caller's list even though nothing
                    // is uploaded here.
                    uploadPath.remove(str);
                    i--;
                    count--;
                    continue;
                }
            } else {
                continue;
            }

            Bitmap bm = null;
            if (isPicture(str))
                bm = BitmapFactory.decodeFile(str);
            else if (isVideo(str)) {
                bm = ThumbnailUtils.createVideoThumbnail(str, MediaStore.Video.Thumbnails.MINI_KIND);
            }
            if (bm == null)
                continue;
            Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(bm, 200, 200);
            if (scaledBitmap == null) {
                bm.recycle();
                continue;
            }

            try {
                String name = str.substring(str.lastIndexOf("/") + 1);
                String path = str.substring(0, str.lastIndexOf("/") + 1);
                String thumbnail;
                if (isVideo(str)) {
                    String thumbnailName = name.substring(0, name.lastIndexOf("."));
                    thumbnail = path + THUMBNAIL_PREFIX + thumbnailName + ".jpg";
                } else {
                    thumbnail = path + THUMBNAIL_PREFIX + name;
                }
                FileOutputStream fileOutputStream = null;
                fileOutputStream = new FileOutputStream(thumbnail);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                list.add(thumbnail);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bm != null)
                    bm.recycle();
                if (scaledBitmap != null)
                    scaledBitmap.recycle();
            }
        }
        return list;
    }

    /**
     * 根据传入的字符串后缀返回路径前缀(xcqz/photo、xcqz/audio、xcqz/mp4 或 xcqz/other)
     *
     * @param str 文件路径
     *
     * @return 路径前缀
     */
    public static String getPrefixFTPByEnds(String str) {
        // Tests run picture, audio, video in that order and the first match wins; anything
        // unmatched, including names without an extension, goes to xcqz/other/.
        if (isPicture(str))
            return PICTURE_ROOT;
        if (isAudio(str))
            return AUDIO_ROOT;
        if (isVideo(str))
            return MP4_ROOT;
        return OTHER_ROOT;
    }

    /**
     * 后缀匹配图片
     */
    public static boolean isPicture(String str) {
        // endsWith is case-sensitive, so only the constant and the spellings listed here match;
        // "a.Png" is not a picture.
        return (str.endsWith(Constants.MEDIA_TYPE_PCTURES) || str.endsWith(".bmp") || str.endsWith(".tiff") || str
                .endsWith(".gif") || str.endsWith(".ps") || str.endsWith(".psd") || str.endsWith(".png") || str
                .endsWith(".JPG") || str.endsWith(".BMP") || str.endsWith(".TIFF") || str.endsWith(".GIF") || str
                .endsWith(".PS") || str.endsWith(".PSD") || str.endsWith(".PNG") || str.endsWith(".jpeg") || str
                .endsWith(".JPEG"));
    }

    /**
     * 后缀匹配音频
     */
    public static boolean isAudio(String str) {
        // Also treats .3gp as audio, and since the thumbnail loops test isAudio first, such files
        // never get thumbnails.
        return (str.endsWith(Constants.MEDIA_TYPE_3GP) || str.endsWith(".mp3") || str.endsWith(".wma") || str
                .endsWith(".amr") || str.endsWith(".wav") || str.endsWith(".ogg") || str.endsWith(".cd") || str
                .endsWith(".m4a") || str.endsWith(".3GP") || str.endsWith(".MP3") || str.endsWith(".WMA") || str
                .endsWith(".AMR") || str.endsWith(".WAV") || str.endsWith(".OGG") || str.endsWith(".CD") || str
                .endsWith(".M4A") || str.endsWith(".flac") || str.endsWith(".3gp"));
    }

    /**
     * 后缀匹配视频
     */
    public static boolean isVideo(String str) {
        // Same case-sensitive rule; ".flv" is listed only in lowercase, so "x.FLV" falls through
        // to the other folder.
        return (str.endsWith(Constants.MEDIA_TYPE_MP4) || str.endsWith(".avi") || str.endsWith(".rmvb") || str
                .endsWith(".vob") || str.endsWith(".rm") || str.endsWith(".asf") || str.endsWith(".divx") || str
                .endsWith(".mpg") || str.endsWith(".mpeg") || str.endsWith(".mpe") || str.endsWith(".wmv") || str
                .endsWith(".mkv") || str.endsWith(".MP4") || str.endsWith(".AVI") || str.endsWith(".RMVB") || str
                .endsWith(".VOB") || str.endsWith(".RM") || str.endsWith(".ASF") || str.endsWith(".DIVX") || str
                .endsWith(".MPG") || str.endsWith(".MPEG") || str.endsWith(".MPE") || str.endsWith(".WMV") || str
                .endsWith(".MKV") || str.endsWith(".flv"));
    }

    public static boolean isWordOrOthers(String str, Context context) {
        // True when the name ends with an entry from any of the five ending arrays; the || chain
        // stops at the first match, so later arrays are not loaded.
        return FileUtils.checkEndsWithInStringArray(str, context.getResources().getStringArray(R.array.fileEndingWord)
        ) || FileUtils.checkEndsWithInStringArray(str,
                context.getResources().getStringArray(R.array.fileEndingPdf)) || FileUtils.checkEndsWithInStringArray(
                str, context.getResources().getStringArray(R.array.fileEndingPPT)
        ) || FileUtils.checkEndsWithInStringArray(str,
                context.getResources().getStringArray(R.array.fileEndingExcel)) || FileUtils.checkEndsWithInStringArray(
                str, context.getResources().getStringArray(R.array.fileEndingText)
        );
    }

    //聊天发送ftp路径
    public static String getChatFilePath(String str) {
        // Ignores str and builds "jsxx/files/<year>/<month>/" from the current clock;
        // Calendar.MONTH is zero-based, so index 8 becomes "09/" and index 10 becomes "11/".
        String result = "";
        long nowTime = System.currentTimeMillis();
        Date date1 = new Date(nowTime);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        int year = calendar1.get(Calendar.YEAR);

        int month = calendar1.get(Calendar.MONTH);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("jsxx/files/");
        stringBuilder.append(year);
        stringBuilder.append("/");
        if ((month + 1) < 10) {
            stringBuilder.append("0" + (month + 1));
            stringBuilder.append("/");
        } else {
            stringBuilder.append((month + 1));
            stringBuilder.append("/");
        }

        result = stringBuilder.toString();
        return result;
    }

    /**
     * 获取文件上传服务器路径前缀，1图片、2视频、3音频
     */

    public static int getPrefixByType(String type) {
        // Exact match on the type value: 1 picture, 2 mp4, 3 3gp, otherwise 0; null gives 0.
        if (Constants.MEDIA_TYPE_PCTURES.equals(type)) {
            return 1;
        } else if (Constants.MEDIA_TYPE_MP4.equals(type)) {
            return 2;
        } else if (Constants.MEDIA_TYPE_3GP.equals(type)) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 获取文件的路径类型，1图片、2音频、3视频
     */
    public static int getTypeByType(String type) {
        // Matches by suffix and numbers audio and video the other way round from getPrefixByType
        // (2 is 3gp, 3 is mp4), so the two results are not interchangeable; a null type throws
        // NullPointerException.
        if (type.endsWith(Constants.MEDIA_TYPE_PCTURES)) {
            return 1;
        } else if (type.endsWith(Constants.MEDIA_TYPE_3GP)) {
            return 2;
        } else if (type.endsWith(Constants.MEDIA_TYPE_MP4)) {
            return 3;
        } else {
            return 0;
        }
    }

    public static void makeFile(String filePath) {
        // Treats filePath as a directory and creates it with any missing parents; the log line
        // records whether mkdirs succeeded.
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            boolean isSuc = mFile.mkdirs();
            PLog.e("--------------------create file  filepath:" + isSuc + filePath);
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     *
     * @return boolean
     */
    public static boolean copySdcardFile(String oldPath, String newPath) {
        // Copies in 4 KiB chunks and overwrites any file at newPath; any exception, such as a
        // missing source, is printed and turned into false.
        try {
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            OutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024 * 4];
            // Stops once read returns no more bytes, which is -1 at end of stream.
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

/***************        FTP        ***************/


    private FTPClient ftpClient;

    /**
     * 连接到ftp服务器(使用默认配置)
     *
     * @return 是否连接成功
     */
    public boolean connectServer() {
        // Uses the server settings from Constants with an empty path; an IOException is printed
        // and reported as false instead of thrown.
        try {
            return connectServer(Constants.FTP_SERVER_URL, Constants.PORT, Constants.FTP_USER,
                    Constants.FTP_PASSWORD, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param url      ip地址
     * @param port     端口号
     * @param user     用户名
     * @param password 密码
     */
    public boolean connectServer(String url, int port, String user, String password, String path)
            throws SocketException, IOException {
        boolean success = false;
        // Each call replaces ftpClient with a fresh client, which downFile, closeServer and
        // quitConnected then use.
        ftpClient = new FTPClient();

        // 连接制定的FTP服务器
        ftpClient.connect(url, port);
        System.out.println("Connected to " + url + ".");
        System.out.println(ftpClient.getReplyCode() + ftpClient.getReplyString());

        // 登录FTP服务器
        success = ftpClient.login(user, password);
        // Transfer settings are applied only after a successful login; on a failed login the
        // socket stays connected and false is returned.
        if (success) {
            ftpClient.setBufferSize(4096);
            ftpClient.setControlEncoding("UTF-8");
            // Binary mode passes bytes unchanged, which media files need.
            ftpClient.setFileType(BINARY_FILE_TYPE);
            ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
            ftpClient.configure(new FTPClientConfig(FTPClientConfig.SYST_NT));
            ftpClient.setConnectTimeout(30000);
            ftpClient
                    .configure(new FTPClientConfig("com.sylavex.topline.utils.UnixFTPEntryParser"));
            // Passive mode makes the client open the data connection. Disabling remote
            // verification lets that connection reach a host other than the control connection's,
            // and EPSV is used even over IPv4.
            ftpClient.enterLocalPassiveMode();
            ftpClient.setRemoteVerificationEnabled(false);
            ftpClient.setUseEPSVwithIPv4(true);
        }

        return success;
    }

    /**
     * 关闭ftp服务器的连接
     *
     * @throws IOException
     */
    public void closeServer() throws IOException {
        // Acts only on a connected client; logout ends the session before disconnect closes the
        // socket.
        if (ftpClient != null && ftpClient.isConnected()) {
            ftpClient.logout();
            ftpClient.disconnect();
            PLog.e("--------------ftp close.............");
        }
    }

    /**
     * 关闭ftp服务器的连接
     *
     * @throws IOException
     */
    public void quitConnected() throws IOException {
        // Sends QUIT without closing the socket itself, then deletes catchFile when one is set and
        // exists.
        if (ftpClient != null && ftpClient.isConnected()) {
            ftpClient.quit();
            if (catchFile != null && catchFile.exists())
                catchFile.delete();
        }
    }

    long downloadedByte = 0;
    long total = 0;
    File catchFile;

    /**
     * 下载文件
     *
     * @param ip       文件地址
     * @param saveName 绝对路径地址
     *
     * @return true 下载成功，false 下载失败
     */
    public synchronized boolean download(String ip, String saveName, DownLoadProgressCallback callback) throws IOException {

        // Fetches Constants.HTTPIMAGEURL + ip over HTTP, not FTP, and writes it to saveName.
        // Because the method is synchronized, calls on one instance run one at a time, and any
        // failure after the fallback returns false instead of throwing.
        try {
            URL url = null;
            URLConnection conn = null;
            InputStream inputStream = null;
            try {
                url = new URL(Constants.HTTPIMAGEURL + ip);
                conn = url.openConnection();
                inputStream = conn.getInputStream();
            } catch (Exception e) {
                // 缩略图不存在时改为下载原文件
                ip = ip.replace("thumbnail_", "");
                // The retry removes every "thumbnail_" occurrence, so "a/thumbnail_b.jpg" becomes
                // "a/b.jpg"; if this second attempt fails too, the outer catch returns false.
                url = new URL(Constants.HTTPIMAGEURL + ip);
                conn = url.openConnection();
                inputStream = conn.getInputStream();
            }

            // getContentLength is -1 when the server sends no length; then no partial progress is
            // reported and the final call passes -1, -1.
            int contentLength = conn.getContentLength();

            OutputStream outputStream = null;
            //创建存放文件的目录
            File saveFile = new File(saveName.substring(0, saveName.lastIndexOf("/")));

            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            //创建存放文件
            File file = new File(saveName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // FileOutputStream truncates an existing file, so an earlier copy at saveName is
            // replaced.
            outputStream = new FileOutputStream(file);
            // Reads up to 1 MiB per call, so a small file may need only one progress step.
            byte buffer[] = new byte[1024 * 1024];
            int size = -1;
            int downloaded = 0;
            while ((size = inputStream.read(buffer)) != -1) {
                downloaded += size;
                // Only partial counts here: the call after the loop reports completion.
                if (callback != null && downloaded < contentLength) {
                    callback.onProgress(contentLength, downloaded);
                }
                outputStream.write(buffer, 0, size);
            }

            inputStream.close();
            outputStream.close();
            outputStream = null;

            if (callback != null) {
                // Completion is reported only after both streams are closed, with contentLength
                // passed as both values.
                callback.onProgress(contentLength, contentLength);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    // 获取ftp服务器上文件的输入流
    public InputStream downFile(String sourceFileName) throws IOException {
        InputStream input;
        // Needs a prior successful connectServer, because ftpClient is null until then; per
        // commons-net the stream comes straight from the data connection and is null when the
        // transfer cannot start.
        input = ftpClient.retrieveFileStream(sourceFileName);
        return input;
    }

    /**
     * Returns without any callback when key, secret or endpoint is empty; otherwise one pool task
     * uploads the files in list order, and each file reports its own success or failure.
     */
    public static void uploadPoint(final ArrayList<String> uploadPath, final HuaweiCallback huaweiCallback) {
        PLog.e("ObsUpload",
                ContextApplicationLike.hwak + "---------" + ContextApplicationLike.hwendPoint);
        if (TextUtils.isEmpty(ContextApplicationLike.hwak) || TextUtils.isEmpty(
                ContextApplicationLike.hwsk)
                || TextUtils.isEmpty(ContextApplicationLike.hwendPoint)) {
            return;
        }
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // One client is built per call from the stored credentials and shared by every
                // file in this batch.
                final ObsClient obsClient = new ObsClient(ContextApplicationLike.hwak, ContextApplicationLike.hwsk,
                        ContextApplicationLike.hwendPoint);
                for (int i = 0; i < uploadPath.size(); i++) {
                    // Key is date folder + "CommonFile" + "/name." + lowercased extension:
                    // "/sdcard/p/IMG_1.JPG" gives fileType "jpg", fileId "/IMG_1." and the key
                    // "<folder>CommonFile/IMG_1.jpg".
                    String fileType = uploadPath.get(i).substring(uploadPath.get(i).lastIndexOf(".") + 1).toLowerCase();
                    String fileId = uploadPath.get(i).substring(uploadPath.get(i).lastIndexOf("/"), uploadPath.get(i).lastIndexOf(".") + 1);
                    String objectKey = DateUtil.getSimpleDateToFolder() + "CommonFile" + fileId + fileType;
                    UploadFileRequest uploadFileRequest = new UploadFileRequest(ContextApplicationLike.hwbucketName,
                            objectKey);
                    uploadFileRequest.setUploadFile(uploadPath.get(i));
                    // Up to 5 parts upload at once, each 10 MiB, so a 25 MiB file is split into
                    // three parts.
                    uploadFileRequest.setTaskNum(5);

                    uploadFileRequest.setPartSize(10 * 1024 * 1024L);
                    //开启断点续传
                    uploadFileRequest.setEnableCheckpoint(true);
                    // Forwards each reported percentage to the callback; the interval set below
                    // spaces these reports about 1 MiB of transfer apart.
                    uploadFileRequest.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                            PLog.i("PutObject", "AverageSpeed:" + status.getAverageSpeed());
                            PLog.i("PutObject", "TransferPercentage:" + status.getTransferPercentage());
                            int onprogress = status.getTransferPercentage();
                            huaweiCallback.onprogress(onprogress);
                        }
                    });

                    uploadFileRequest.setProgressInterval(1024 * 1024L);

                    try {
                        // uploadFile blocks this pool thread until the file completes, so files go
                        // one after another; only ObsException is turned into onFailure.
                        CompleteMultipartUploadResult result = obsClient.uploadFile(uploadFileRequest);
                        PLog.i("PutObject", new Gson().toJson(uploadFileRequest));
                        huaweiCallback.onSuccess(result);
                    } catch (ObsException e) {
                        PLog.i("PutObject", e.getErrorCode() + "====" + e.getErrorMessage());
                        huaweiCallback.onFailure(e);
                    }
                }
            }
        });
    }
}
