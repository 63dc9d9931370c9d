/*
 * Uploads local media to a remote store and prepares it first. Pictures and videos get 200x200
 * JPEG thumbnails, file extensions choose the remote folder, and files go either to an FTP server
 * through an upload-request builder or to an Alibaba Cloud OSS bucket as asynchronous puts. The
 * entry point upload generates thumbnails on a new thread, then hands the grown list to ftp. The
 * OSS methods take a ready list, often the output of a thumbnail method, and report per-file
 * progress and completion through their callbacks. An instance-level part keeps a Commons Net
 * FTPClient that connectServer creates and downFile needs; download fetches over HTTP instead.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.R;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.ftp.FTPUploadRequest;
import net.gotev.uploadservice.ftp.UnixPermissions;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;

/**
 * ftp 上传工具
 *
 */
public class FTPUtils {

    /**
     * Remote FTP folders: getPrefixFTPByEnds picks among the four xcqz folders by file extension,
     * and ftp joins the chosen folder with the bare file name to form the remote path.
     */
    public static final String MP4_ROOT ="xcqz/mp4/"; //视频文件;
    public static final String AUDIO_ROOT ="xcqz/audio/"; //音频文件
    public static final String PICTURE_ROOT ="xcqz/photo/"; //图片文件
    public static final String OTHER_ROOT ="xcqz/other/"; //其他文件
    public static final String PHONE_AUDIO ="xcqz/phone/"; //手机录音
    /**
     * Folders that ftp chooses directly when the media type equals Constants.MEDIA_TYPE_USER or
     * Constants.MEDIA_TYPE_GRID, taking precedence over the extension-based choice.
     */
    public static final String USER_ROOT = "user/";     //用户头像上传的地址 文件夹
    public static final String REWARD_ROOT = "grid/grid/";   //随手拍 文件夹
    /**
     * Binary file type
     */
    public static final int BINARY_FILE_TYPE = 2;
    /**
     * Ascii file type
     */
    public static final int ASCII_FILE_TYPE = 0;
    /**
     * Marks generated thumbnails. It is prepended to the file name when a thumbnail is written. A
     * path containing it anywhere is treated as a thumbnail by the list-returning thumbnail
     * methods, by the OSS progress split and by the download fallback.
     */
    public static final String THUMBNAIL_PREFIX = "thumbnail_";

    /**
     * Set by connectServer. closeServer and quitConnected do nothing while it is null, and
     * downFile dereferences it, so downFile needs a prior connectServer call.
     */
    private FTPClient ftpClient;

    // 构造方法
    public FTPUtils() {
    }

    /**
     * Starts a background thread and returns at once. On that thread the caller's list loses paths
     * whose picture or video file is missing and gains one thumbnail path per successfully
     * processed picture or video. The same thread then passes the list to ftp with the delegate.
     * Unlike the list-returning overload, paths that already contain the thumbnail prefix are not
     * skipped, so they get thumbnails of their own.
     */
    public static void generalThumbnail(final ArrayList<String> sourceFileArrayList, final Context mActivity,
                                        final UploadStatusDelegate delegate ,final String mediaType){
        new Thread(){
            @Override
            public void run() {
                // size is read once, so thumbnails appended to the end of the list are never
                // visited by this loop; it only drops when an entry is removed.
                int size=sourceFileArrayList.size();
                for (int i = 0; i < size; i++) {
                    String path = sourceFileArrayList.get(i);
                    // Audio is checked first so it never reaches thumbnail decoding; files that
                    // are neither picture nor video stay in the list untouched.
                    if (isAudio(path)){
                        continue;
                    }
                    // 附件中 不是JPG文件或者文件不存在 则不去生成缩松图
                    if (isPicture(path) ||isVideo(path)){
                        File sourceFile = new File(path);
                        // 如果文件不存在，从列表中移除
                        if (!sourceFile.exists()) {
                            // Removing shifts later entries down one place, so i and size are both
                            // decremented to revisit the same index. Example: with five paths and
                            // a missing one at index 1, the loop continues at index 1 (formerly
                            // index 2) with size 4.
                            sourceFileArrayList.remove(path);
                            i--;
                            size--;
                        }else{
                            // Pictures are decoded in full and videos give a MINI_KIND frame.
                            // Either call can return null for an unreadable file, which leaves the
                            // path in the list with no thumbnail.
                            Bitmap video = null;
                            if (isPicture(path)) {
                                video = BitmapFactory.decodeFile(path);
                            } else if (isVideo(path)) {
                                video = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            }
                            if(video == null){
                                continue;
                            }
                            // extractThumbnail scales and centre-crops to exactly 200x200. If it
                            // returns null, the source bitmap is recycled here, because this
                            // continue leaves before the try and its finally block.
                            Bitmap bp = ThumbnailUtils.extractThumbnail(video, 200, 200);
                            if (null == bp){
                                video.recycle();
                                continue;
                            }
                            try {
                                // The thumbnail goes into the source's folder with the prefix
                                // added to the name. A video's extension becomes .jpg, while a
                                // picture keeps its own extension although the content is JPEG.
                                // Example: /sdcard/DCIM/v1.mp4 gives
                                // /sdcard/DCIM/thumbnail_v1.jpg, and /sdcard/DCIM/p.png gives
                                // /sdcard/DCIM/thumbnail_p.png.
                                String name = path.substring(path.lastIndexOf("/") + 1);
                                String head = path.substring(0, path.lastIndexOf("/") + 1);
                                String imagePath;
                                if (isVideo(path)){
                                    imagePath =head + THUMBNAIL_PREFIX+name.substring(0,name.lastIndexOf(".")) + ".jpg";
                                }else{
                                    imagePath =head + THUMBNAIL_PREFIX+name;
                                }
                                FileOutputStream fos = new FileOutputStream(imagePath);
                                // Quality 100 is the highest JPEG setting. A failed write is only
                                // printed, so that source gets no thumbnail entry while the upload
                                // still proceeds.
                                bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                sourceFileArrayList.add(imagePath);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }finally {
                                // Both bitmaps are recycled on every exit from the try, since only
                                // the written file is needed afterwards.
                                if (video!=null){
                                    video.recycle();
                                }
                                if (bp!=null) {
                                    bp.recycle();
                                }
                            }
                        }

                    }
                }
                // Runs on the worker thread after every thumbnail has been attempted, so the
                // upload request sees the originals and their thumbnails together.
                ftp(sourceFileArrayList,mActivity,delegate,mediaType);
            }
        }.start();
    }

    /**
     * Public entry point for FTP upload. It only delegates, so the call is asynchronous and
     * results arrive through the delegate.
     */
    public static void upload(final ArrayList<String> sourceFileArrayList, final Context mActivity,final UploadStatusDelegate delegate ,final String mediaType){
        generalThumbnail(sourceFileArrayList,mActivity,delegate,mediaType);
    }

    /**
     * 上传资源
     */
    public static String ftp(List<String> sourceFileArrayList, final Context mActivity,final UploadStatusDelegate delegate ,final String mediaType) {
        // One request carries every file: up to 20 retries, uncompressed transfer,
        // Constants.PERMISSION on created remote folders, and local files kept on the device after
        // success.
        FTPUploadRequest uploadRequest = new FTPUploadRequest(mActivity, Constants.FTP_SERVER_URL, Constants.PORT)
                .setUsernameAndPassword(Constants.FTP_USER, Constants.FTP_PASSWORD)
                .setMaxRetries(20)
                .useCompressedFileTransferMode(false)
                .setCreatedDirectoriesPermissions(new UnixPermissions(Constants.PERMISSION))
                .setAutoDeleteFilesAfterSuccessfulUpload(false);
        // Holds the folder of the last file processed, which is also the return value; with an
        // empty list it stays empty.
        String path="";
        for (String filePath : sourceFileArrayList) {
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            try {
                //根据文件类型获取文件夹
                if (!TextUtils.isEmpty(mediaType) && mediaType.equals("chat")){
                    path =  getChatFilePath(filePath);
                }else if (Constants.MEDIA_TYPE_USER.equals(mediaType)) {
                     path = FTPUtils.USER_ROOT;
                }else if (Constants.MEDIA_TYPE_GRID.equals(mediaType)){
                    path = FTPUtils.REWARD_ROOT;
                }else{
                     path =getPrefixFTPByEnds(filePath);
                }
                // The remote path is folder plus bare file name, so same-named local files bound
                // for one folder get one remote path. A file rejected by addFileToUpload is
                // reported by toast and left out, while the rest are still added.
                uploadRequest.addFileToUpload(filePath, path+fileName, new UnixPermissions(Constants.PERMISSION));
            } catch (final FileNotFoundException exc) {
                AvToast.makeText(mActivity, exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                AvToast.makeText(mActivity, "Missing some arguments. " + exc.getMessage());
            }
        }

        try {
            // The delegate is attached before startUpload so it receives this request's events; a
            // failure to start is only shown as a toast.
            uploadRequest.setDelegate(delegate).startUpload();
        } catch (final IllegalArgumentException exc) {
            AvToast.makeText(mActivity, "Missing some arguments. " + exc.getMessage());
        } catch (final MalformedURLException exc) {
            AvToast.makeText(mActivity, exc.getMessage());
        }
        return path;
    }

    /**
     * 根据媒体类型获取文件夹
     * @param mediaType
     * @return
     */
    public static String getPrefixFTP(String mediaType) {
        // Matches by exact equality against the media type constants, not by suffix; any other
        // value, null included, yields an empty folder.
        if (Constants.MEDIA_TYPE_PCTURES.equals(mediaType)){
            return PICTURE_ROOT;
        }else if (Constants.MEDIA_TYPE_3GP.equals(mediaType)) {
            return AUDIO_ROOT;
        }else if (Constants.MEDIA_TYPE_MP4.equals(mediaType)) {
            return MP4_ROOT;
        }else return "";
    }
    /**
     * Synchronous variant that returns a new list: all input paths first, then one thumbnail path
     * per picture or video processed. Thumbnails go into PathHolder.FILE_THUMBNAIL instead of
     * beside the source. Missing picture or video files are removed from both the result and the
     * caller's list.
     */
    public static ArrayList<String> generalThumbnail(ArrayList<String> sourceFileArrayList){
        ArrayList<String> filePath=new ArrayList<>();
        //将未添加缩略图的数据 添加进来
        filePath.addAll(sourceFileArrayList);
        int size=sourceFileArrayList.size();
        for (int i = 0; i < size; i++) {
            String path = sourceFileArrayList.get(i);
            // Audio and paths already containing the thumbnail prefix are skipped, so passing a
            // result list back in adds no thumbnails of thumbnails.
            if (isAudio(path)){
                continue;
            }
            //判断是否包含 缩略图
            if (path.contains(THUMBNAIL_PREFIX))
                continue;
            // 附件中 不是JPG文件或者文件不存在 则不去生成缩松图
            else if (isPicture(path) ||isVideo(path)) {
                File sourceFile = new File(path);
                // 如果文件不存在，从列表中移除
                if (!sourceFile.exists()) {
                    // The missing file is dropped from both lists. The index and bound corrections
                    // follow the source list, exactly as in the threaded variant.
                    filePath.remove(path);
                    sourceFileArrayList.remove(path);
                    i--;
                    size--;
                }else{
                    Bitmap video = null;
                    if (isPicture(path)) {
                        video = BitmapFactory.decodeFile(path);
                    } else if (isVideo(path)) {
                        video = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    }
                    if(video == null){
                        continue;
                    }

                    Bitmap bp = ThumbnailUtils.extractThumbnail(video, 200, 200);
                    if (null == bp){
                        video.recycle();
                        continue;
                    }
                    try {
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        String head = path.substring(0, path.lastIndexOf("/") + 1);
                        // The thumbnail folder is created on demand. If it cannot be made, opening
                        // the output stream below throws, and the exception is only printed.
                        File dir = new File(PathHolder.FILE_THUMBNAIL);
                        if (!dir.exists()){
                            dir.mkdirs();
                        }
                        String imagePath;
                        if (isVideo(path)){
                            // Only the bare name is reused, so sources with the same name in
                            // different folders map to one thumbnail file, and the later one
                            // overwrites the earlier. Example: /a/x.mp4 and /b/x.mp4 both give
                            // FILE_THUMBNAIL + thumbnail_x.jpg.
                            imagePath = PathHolder.FILE_THUMBNAIL+THUMBNAIL_PREFIX+name.substring(0,name.lastIndexOf(".")) + ".jpg";
                        }else{
                            imagePath =PathHolder.FILE_THUMBNAIL+THUMBNAIL_PREFIX+name;
                        }
                        FileOutputStream fos = new FileOutputStream(imagePath);
                        bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        filePath.add(imagePath);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        if (video!=null){
                            video.recycle();
                        }
                        if (bp!=null) {
                            bp.recycle();
                        }
                    }
                }

            }
        }
        return filePath;
    }

    /**
     *
     * 单独生成缩略图，只返回缩略图路径
     * @param sourceFileArrayList
     * @return
     */
    public static ArrayList<String> OnlygeneralThumbnail(ArrayList<String> sourceFileArrayList){
        // The result holds thumbnails only. Existing thumbnail paths pass through unchanged, and
        // each picture or video that decodes gets a new thumbnail beside its source. Audio, other
        // files and failures contribute nothing, and missing files are removed from the caller's
        // list.
        ArrayList<String> filePath=new ArrayList<>();
        int size=sourceFileArrayList.size();
        for (int i = 0; i < size; i++) {
            String path=sourceFileArrayList.get(i);
            if (isAudio(path)){
                continue;
            }
            //判断是否包含 缩略图
            if (path.contains(THUMBNAIL_PREFIX))
                filePath.add(path);
                // 附件中 不是JPG文件或者文件不存在 则不去生成缩松图
            else if (isPicture(path) ||isVideo(path)) {
                File filePapth=new File(path);
                 // Same index correction as the other variants: the removed entry's slot is
                 // revisited, with the bound lowered by one.
                 if (!filePapth.exists()) {
                    sourceFileArrayList.remove(path);
                    i--;
                    size--;
                }else{
                    Bitmap video = null;
                    if (isPicture(path)) {
                        video = BitmapFactory.decodeFile(path);
                    } else if (isVideo(path)) {
                        video = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    }
                    if(video == null){
                        continue;
                    }

                    Bitmap bp = ThumbnailUtils.extractThumbnail(video, 200, 200);
                    if (null == bp){
                        video.recycle();
                        continue;
                    }
                    try {
                        // Naming follows the threaded variant, so these thumbnails land next to
                        // their sources, with .jpg replacing a video's extension.
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        String head = path.substring(0, path.lastIndexOf("/") + 1);
                        String imagePath;
                        if (isVideo(path)) {
                            imagePath = head + THUMBNAIL_PREFIX +name.substring(0,name.lastIndexOf(".")) + ".jpg";
                        }else{
                            imagePath = head + THUMBNAIL_PREFIX+name;
                        }
                        FileOutputStream fos = new FileOutputStream(imagePath);
                        bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        filePath.add(imagePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        if (video!=null){
                            video.recycle();
                        }
                        if (bp!=null) {
                            bp.recycle();
                        }
                    }
                }

            }
        }
        return filePath;
    }



    //阿里云
    public static void OOSForId(ArrayList<String> SourceFileArrayList, Context context, String outid
            , OSSProgressCallback<PutObjectRequest> callback,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1){
        // Each call builds a new OSS client with 15-second connection and socket timeouts, at most
        // five concurrent requests and three retries. Credentials come from Constants.ACCESSKEYID
        // and ACCESSKEYSECRET through a plain-text provider.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog();

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);

        // Every file is put asynchronously with a public-read ACL header. The method returns
        // before any upload finishes, and callback1 fires once per file on success or failure.
        for (String sourceFile : SourceFileArrayList) {
            ObjectMetadata au=new ObjectMetadata();
            au.setHeader("x-oss-object-acl","public-read");
            // The object key is date folder + owner + head + lowercase extension, where head runs
            // from the last slash through the last dot. The owner is outid, or CommonFile when
            // outid is empty, null or the string "null". Example: /sdcard/DCIM/IMG_1.JPG with
            // outid 42 gives the date folder followed by 42/IMG_1.jpg. Each path needs a dot after
            // its last slash; otherwise the end index can fall before the start and substring
            // throws.
            String end = sourceFile.substring(sourceFile.lastIndexOf(".")+1).toLowerCase();
            String head = sourceFile.substring(sourceFile.lastIndexOf("/") , sourceFile.lastIndexOf(".")+1);
            //按日期划分文件夹
            String srcPath;
            if (!TextUtils.isEmpty(outid) && !"null".equals(outid)){
                srcPath = DateUtil.getSimpleDateToFolder()+outid + head + end;

            }else{
                srcPath = DateUtil.getSimpleDateToFolder()+"CommonFile" + head + end;
            }

            PutObjectRequest put = new PutObjectRequest(Constants.MYBUCKET,srcPath, sourceFile,au);
            put.setProgressCallback(callback);
            oss.asyncPutObject(put, callback1);
        }
    }

    /**
     * Same client, key scheme and ACL as OOSForId, except that thumbnails get no progress
     * callback. Progress therefore follows only the original files, while callback1 still fires
     * for thumbnails too.
     */
    public static void OSSForIdNoThumbnailProgress(ArrayList<String> SourceFileArrayList, Context context, String outid
            , OSSProgressCallback<PutObjectRequest> callback,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1){
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog();

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);

        for (String sourceFile : SourceFileArrayList) {
            PutObjectRequest put;
            ObjectMetadata au=new ObjectMetadata();
            au.setHeader("x-oss-object-acl","public-read");
            String end = sourceFile.substring(sourceFile.lastIndexOf(".")+1).toLowerCase();
            String head = sourceFile.substring(sourceFile.lastIndexOf("/") , sourceFile.lastIndexOf(".")+1);
            //按日期划分文件夹
            String srcPath;
            if (!TextUtils.isEmpty(outid) && !"null".equals(outid)){
                srcPath = DateUtil.getSimpleDateToFolder()+outid + head + end;

            }else{
                srcPath = DateUtil.getSimpleDateToFolder()+"CommonFile" + head + end;
            }

            // A thumbnail is recognised by the prefix anywhere in the path. Both branches build
            // the same request; only the progress callback differs.
            if (sourceFile.contains(THUMBNAIL_PREFIX)){
                put = new PutObjectRequest(Constants.MYBUCKET,srcPath, sourceFile,au);
                put.setProgressCallback(null);
            }else {
                 put = new PutObjectRequest(Constants.MYBUCKET,srcPath, sourceFile,au);
                 put.setProgressCallback(callback);
            }
            oss.asyncPutObject(put, callback1);
        }
    }


    /**
     * 其他附件的对象储存
     * @param SourceFileArrayList
     * @param context
     * @param outid
     * @param callback
     * @param callback1
     */
    public static void oSSForOtherFile(ArrayList<String> SourceFileArrayList, Context context, String outid
            , OSSProgressCallback<PutObjectRequest> callback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1) {
        // Identical client, key scheme, ACL and callbacks to OOSForId; every file, thumbnails
        // included, reports progress.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog();

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);

        for (String sourceFile : SourceFileArrayList) {
            ObjectMetadata au=new ObjectMetadata();
            au.setHeader("x-oss-object-acl","public-read");
            String end = sourceFile.substring(sourceFile.lastIndexOf(".")+1).toLowerCase();
            String head = sourceFile.substring(sourceFile.lastIndexOf("/") , sourceFile.lastIndexOf(".")+1);
            //按日期划分文件夹
            String srcPath;
            if (!TextUtils.isEmpty(outid) && !"null".equals(outid)){
                srcPath = DateUtil.getSimpleDateToFolder()+outid + head + end;

            }else{
                srcPath = DateUtil.getSimpleDateToFolder()+"CommonFile" + head + end;
            }

            PutObjectRequest put = new PutObjectRequest(Constants.MYBUCKET,srcPath, sourceFile,au);
            put.setProgressCallback(callback);
            oss.asyncPutObject(put, callback1);
        }
    }

    /**
     * Takes two parallel lists: SourceFileTimeArrayList.get(i) supplies the creation time for
     * SourceFileArrayList.get(i). The time list must therefore be at least as long and in the same
     * order. A shorter one throws IndexOutOfBoundsException mid-loop, after earlier puts have
     * already started.
     */
    public static void OSSForIdNoThumbnailTimeProgress(ArrayList<String> SourceFileTimeArrayList,ArrayList<String> SourceFileArrayList, Context context, String outid
            , OSSProgressCallback<PutObjectRequest> callback,
                                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1){
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog();

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);


        // An index loop rather than for-each is needed so each file can be paired with its entry
        // in the time list.
        for (int i = 0;i< SourceFileArrayList.size();i++) {
            ObjectMetadata au=new ObjectMetadata();
            au.setHeader("x-oss-object-acl","public-read");
            String end = SourceFileArrayList.get(i).substring(SourceFileArrayList.get(i).lastIndexOf(".")+1).toLowerCase();
            String head = SourceFileArrayList.get(i).substring(SourceFileArrayList.get(i).lastIndexOf("/") , SourceFileArrayList.get(i).lastIndexOf(".")+1);
            //按日期划分文件夹
            String srcPath;
            if (!TextUtils.isEmpty(outid) && !"null".equals(outid)){
                srcPath = DateUtil.getSimpleDateToFolder()+outid + head + end;

            }else{
                srcPath = DateUtil.getSimpleDateToFolder()+"CommonFile" + head + end;
            }
            PutObjectRequest put;
            if (SourceFileArrayList.get(i).contains(THUMBNAIL_PREFIX)){
                put = new PutObjectRequest(Constants.MYBUCKET,srcPath, SourceFileArrayList.get(i),au);
                put.setProgressCallback(null);
            }else {
                put = new PutObjectRequest(Constants.MYBUCKET,srcPath, SourceFileArrayList.get(i),au);
                put.setProgressCallback(callback);
            }
            // createTime, computed by LawUtils.getFileCreatTime from the matching time-list path,
            // is attached to this put through setCallbackParam. The same value is logged with that
            // path.
            Map<String, String> style = new HashMap<String, String>();
            style.put("createTime" ,LawUtils.getFileCreatTime(SourceFileTimeArrayList.get(i)));
            PLog.d(" osss "+LawUtils.getFileCreatTime(SourceFileTimeArrayList.get(i))+SourceFileTimeArrayList.get(i));
            put.setCallbackParam(style);

            oss.asyncPutObject(put, callback1);

        }
    }

    /**
     * 根据文件类型获取传送到服务器的文件夹
     * @param filePath
     * @return  xcqz/audio  xcqz/mp4 xcqz/photo xcqz/other
     */
    public static String getPrefixFTPByEnds(String filePath){
        // First match wins in the order picture, audio, video; anything else, including documents
        // and names without an extension, goes to OTHER_ROOT. Example: /x/a.amr gives xcqz/audio/
        // and /x/a.pdf gives xcqz/other/.
        if (isPicture(filePath)){
            return PICTURE_ROOT;
        }else if (isAudio(filePath)){
            return AUDIO_ROOT;
        }else if (isVideo(filePath)){
            return MP4_ROOT;
        }else {
            //其他文件
            return OTHER_ROOT;
        }
    }

    public static boolean isPicture(String filePath) {
        // A case-sensitive suffix test against the listed spellings plus the picture media type
        // constant. Only the lowercase and uppercase forms listed match, so a mixed-case name such
        // as a.Bmp is not a picture.
        return filePath.endsWith(Constants.MEDIA_TYPE_PCTURES) || filePath.endsWith(".bmp")  || filePath.endsWith(".tiff") || filePath.endsWith(".gif") || filePath.endsWith(".ps")
                || filePath.endsWith(".psd") || filePath.endsWith(".png") || filePath.endsWith(".JPG") || filePath.endsWith(".BMP") || filePath.endsWith(".TIFF")
                || filePath.endsWith(".GIF") || filePath.endsWith(".PS") || filePath.endsWith(".PSD") || filePath.endsWith(".PNG")|| filePath.endsWith(".jpeg")
                || filePath.endsWith(".JPEG");
    }

    public static boolean isAudio(String filePath) {
        // The same case-sensitive suffix rule; .flac matches only in lowercase. Since .3gp and
        // .3GP count as audio here, such files are skipped by every thumbnail method and go to
        // AUDIO_ROOT.
        return filePath.endsWith(Constants.MEDIA_TYPE_3GP) || filePath.endsWith(".mp3") || filePath.endsWith(".wma") || filePath.endsWith(".amr") || filePath.endsWith(".wav")
                || filePath.endsWith(".ogg") || filePath.endsWith(".cd") || filePath.endsWith(".m4a") || filePath.endsWith(".3GP") || filePath.endsWith(".MP3")
                || filePath.endsWith(".WMA") || filePath.endsWith(".AMR") || filePath.endsWith(".WAV") || filePath.endsWith(".OGG") || filePath.endsWith(".CD")
                || filePath.endsWith(".M4A") || filePath.endsWith(".flac")|| filePath.endsWith(".3gp");
    }

    public static boolean isVideo(String filePath) {
        // A case-sensitive suffix test; .flv matches only in lowercase. Names matched here are the
        // only ones whose thumbnail name swaps the extension for .jpg.
        return filePath.endsWith(Constants.MEDIA_TYPE_MP4) || filePath.endsWith(".avi") || filePath.endsWith(".rmvb") || filePath.endsWith(".vob")
                || filePath.endsWith(".rm") || filePath.endsWith(".asf") || filePath.endsWith(".divx") || filePath.endsWith(".mpg")
                || filePath.endsWith(".mpeg") || filePath.endsWith(".mpe") || filePath.endsWith(".wmv") || filePath.endsWith(".mkv")
                || filePath.endsWith(".MP4") || filePath.endsWith(".AVI") || filePath.endsWith(".RMVB") || filePath.endsWith(".VOB")
                || filePath.endsWith(".RM") || filePath.endsWith(".ASF") || filePath.endsWith(".DIVX") || filePath.endsWith(".MPG")
                || filePath.endsWith(".MPEG") || filePath.endsWith(".MPE") || filePath.endsWith(".WMV") || filePath.endsWith(".MKV")
                || filePath.endsWith(".flv");
    }
    public static boolean isWordOrOthers(String file,Context context){
        // True when the name ends with any entry of the word, PDF, PowerPoint, Excel or text
        // ending arrays read from resources. The suffix matching itself is done by
        // FileUtils.checkEndsWithInStringArray, and the Context serves only to read those arrays.
        if(FileUtils.checkEndsWithInStringArray(file, context.getResources().getStringArray(R.array.fileEndingWord))
                || FileUtils
                .checkEndsWithInStringArray(
                        file,
                        context.getResources()
                                .getStringArray(
                                        R.array.fileEndingPdf))
                || FileUtils.checkEndsWithInStringArray(file,
                context.getResources()
                        .getStringArray(
                                R.array.fileEndingPPT))
                || FileUtils.checkEndsWithInStringArray(file,
                context.getResources()
                        .getStringArray(
                                R.array.fileEndingExcel))
                || FileUtils.checkEndsWithInStringArray(file,
                context.getResources()
                        .getStringArray(
                                R.array.fileEndingText))){
            return true;
        }
        return false;
    }


    /**
     * 根据当前时间获取发送文件的文件夹的路径
     * @param filePath
     * @return
     */
    public static String getChatFilePath(String filePath){
        // The folder depends only on the current time in the device's default time zone, so every
        // file sent in the same month shares one folder.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 取当前的年、月:
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1, and single-digit months get a leading zero
        // so folder names have a fixed width. Example: month index 2 gives 03/, and index 10 gives
        // 11/.
        int month = calendar.get(Calendar.MONTH);
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("jsxx/files/"+year+"/");
        if(month+1<10){
            stringBuffer.append("0"+(month + 1)+"/");
        }
        else
            stringBuffer.append((month+1)+"/");
        return stringBuffer.toString();
    }

    /**
     *  根据媒体类型获取类型编号：图片1，视频2，音频3，其他0
     * @param mediaType
     * @return
     */
    public static  int getPrefixByType(String mediaType) {
        // Exact match: picture gives 1, MP4 gives 2, 3GP gives 3, and anything else, null
        // included, gives 0.
        if (Constants.MEDIA_TYPE_PCTURES.equals(mediaType)){
            return  1;
        }else if (Constants.MEDIA_TYPE_MP4.equals(mediaType)){
            return 2;
        }else if (Constants.MEDIA_TYPE_3GP.equals(mediaType)) {
            return 3;
        }else
        return 0;
    }

    /**
     *  根据文件后缀获取类型编号：图片1，音频2，视频3，其他0
     * @param mediaType
     * @return
     */
    public static  int getTypeByType(String mediaType) {
        // A suffix match on a file name, with numbering different from getPrefixByType: here 3GP
        // gives 2 and MP4 gives 3. A null argument throws NullPointerException because endsWith is
        // called on it.
        if (mediaType.endsWith(Constants.MEDIA_TYPE_PCTURES)){
            return  1;
        }else if (mediaType.endsWith(Constants.MEDIA_TYPE_3GP)) {
            return 2;
        }else if (mediaType.endsWith(Constants.MEDIA_TYPE_MP4)){
            return 3;
        }

        return 0;
    }

    public static void makeFile( String filePath){
        // Creates the whole path as a directory chain, not as a file. Existing paths are left
        // alone, and the mkdirs result is only logged.
        File file = new File(filePath);
        if (!file.exists()){
            boolean bl = file.mkdirs();
            PLog.e("--------------------create file  filepath:"+ bl+filePath);
        }
    }
    public static boolean copySdcardFile(String fromFile, String toFile){

        // Streams the source into the destination in 4 KB chunks, replacing any existing
        // destination content. Any exception, such as a missing source, is printed and reported as
        // false.
        try {
            InputStream fosfrom = new FileInputStream(fromFile);
            OutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024 * 4];
            int c;
            while ( (c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    long downloadedByte = 0;
    long total = 0;
    /**
     * Deleted by quitConnected after QUIT, when it is set and exists.
     */
    File catchFile;//缓存的文件

    /**
     * 与ftp服务器连接
     *
     * @return
     */
    public boolean connectServer() {
        // Connects with the server settings from Constants and an empty directory argument. An
        // IOException from connect or login is printed and turned into false.
        try {
            return connectServer(Constants.FTP_SERVER_URL, Constants.PORT, Constants.FTP_USER,Constants.FTP_PASSWORD, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 与ftp服务器连接
     *
     * @param hostName 服务器地址
     * @param port     端口
     * @param userName 用户名
     * @param password 密码
     * @param dir      目录（未使用）
     * @return
     * @throws SocketException
     * @throws IOException
     */
    public boolean connectServer(String hostName, int port, String userName,
                                 String password, String dir) throws SocketException, IOException {
        // A new FTPClient replaces the field on each call. The settings below apply only after a
        // successful login; after a failed login the method returns false with the client still
        // connected, and closeServer can end that connection.
        ftpClient = new FTPClient();
        ftpClient.connect(hostName, port);
        System.out.println("Connected to " + hostName + ".");
        System.out.println(ftpClient.getReplyCode() + ftpClient.getReplyString());
        boolean loginResult = ftpClient.login(userName, password);
        if (loginResult) {
            ftpClient.setBufferSize(4 * 1024);
            ftpClient.setControlEncoding("UTF-8");
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            ftpClient.setFileTransferMode(FTP.STREAM_TRANSFER_MODE);
            // The second configure call replaces the NT configuration with one naming the
            // UnixFTPEntryParser class, so directory listings are parsed by that class.
            ftpClient.configure(new FTPClientConfig(FTPClientConfig.SYST_NT));
            ftpClient.setConnectTimeout(30 * 1000);
            ftpClient.configure(new FTPClientConfig("com.sylavex.lawwisdom.utils.UnixFTPEntryParser"));
            // In passive mode the client opens data connections to the server. Remote verification
            // off accepts a data host that differs from the control host, and EPSV is used even
            // over IPv4.
            ftpClient.enterLocalPassiveMode();
            ftpClient.setRemoteVerificationEnabled(false);
            ftpClient.setUseEPSVwithIPv4(true);
        }
        return loginResult;
    }

    /**
     * 关闭连接
     *
     * @throws IOException
     */
    public void closeServer() throws IOException {

        // Logs out before disconnecting. With no client, or when the connection has already
        // dropped, nothing happens, so a second call does nothing.
        if (ftpClient != null) {
            if (ftpClient.isConnected()) {
                ftpClient.logout();
                ftpClient.disconnect();
                PLog.e("--------------ftp close.............");
            }
        }
    }

    /**
     * 退出连接并删除缓存文件
     *
     * @throws IOException
     */
    public void quitConnected() throws IOException {

        // Sends QUIT without closing the socket, then deletes the cached file if one is set; the
        // cache is deleted only while the client is still connected.
        if (ftpClient != null) {
            if (ftpClient.isConnected()) {
                    ftpClient.quit();
                  if (catchFile != null && catchFile.exists()) {
                      catchFile.delete();
                         }

            }
        }
    }


    /**
     * 从服务器下载文件
     *
     * @param serverPath
     * @param localFileName
     * @param downLoadProgressCallback
     * @return
     * @throws IOException 方法名：download
     *                     显示名称：从服务器下载文件
     */
    public synchronized boolean download(String serverPath, String localFileName, DownLoadProgressCallback downLoadProgressCallback) throws IOException {
        // Fetches over HTTP from Constants.HTTPIMAGEURL plus serverPath rather than through
        // ftpClient, so no connectServer call is needed. Being synchronized on this instance,
        // downloads through one object run one at a time. Any exception, including a failed
        // fallback, returns false, possibly after a partial file has been written.
        try {
            //后台服务器地址
            URL url = new URL(Constants.HTTPIMAGEURL + serverPath);
            //URL连接实体
            URLConnection conn = url.openConnection();
            // If the first request fails, the thumbnail prefix is stripped from the path and the
            // original file is requested instead. Example: photo/thumbnail_p.png falls back to
            // photo/p.png.
            InputStream is = null;
            try {
                is = conn.getInputStream();
            } catch (Exception e1) {
                // 缩略图获取失败时改取原文件
                String temFilePath = serverPath.replace(THUMBNAIL_PREFIX, "");
                url = new URL(Constants.HTTPIMAGEURL + temFilePath);
                conn = url.openConnection();
                is = conn.getInputStream();
            }

            // getContentLength returns -1 when the server sends no length. Then downloaded <
            // file_size never holds, and the only progress report is the final one, with -1 for
            // both values.
            int file_size = conn.getContentLength();//根据响应获取文件大小
            // The local name must contain a slash, because its parent folders are created first.
            // Without one, substring gets an end of -1 and throws, and the method returns false.
            File file2 = new File(localFileName.substring(0, localFileName.lastIndexOf("/")));
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File file = new File(localFileName);
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //读取数据写入本地文件
            byte[] data = new byte[1024 * 1024];
            int length;
            int downloaded = 0;
            while ((length = is.read(data)) != -1) {
                downloaded += length;
                // 循环中只报部分进度，完成由循环后的回调报告
                if (null != downLoadProgressCallback && downloaded < file_size) {
                    downLoadProgressCallback.onProgress(file_size, downloaded);
                }
                fileOutputStream.write(data, 0, length);
            }
            is.close();
            fileOutputStream.close();
            if (null != downLoadProgressCallback) {
                downLoadProgressCallback.onProgress(file_size, file_size);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 下载远程服务器上指定目录下的文件,返回流
     *
     * @param pathName
     * @return
     * @throws IOException 方法名：downFile
     *                     显示名称：下载远程服务器上指定目录下的文件,返回流
     */
    public InputStream downFile(String pathName) throws IOException {
        // Needs a connected, logged-in ftpClient from connectServer. Per Commons Net, the caller
        // closes the returned stream and then calls completePendingCommand before using the client
        // again; a null return means the transfer could not start.
        InputStream in = ftpClient.retrieveFileStream(pathName);
        return in;
    }


}
