/*
 * Runs a background queue that takes upload records from UploadFileBeanDao, puts their files on
 * OSS, and then registers them with the server. startTask first looks for records in state 3,
 * whose files are already uploaded, and sends them through http; otherwise it takes a state-1
 * record, watermarks its file, makes a thumbnail on a pool thread, and starts a resumable OSS
 * upload for each resulting path. When the last path succeeds, the object keys are joined into
 * httpPath, and the record either moves to state 3 or is merged into another record with the same
 * uuid; the loop then goes to http or back to startTask. http adds location fields, getAddPK finds
 * or creates a forensic record key, and upToHttp posts the attachment. A successful post deletes
 * the record and restarts the loop; most failures end the run through checkFinish. The callbacks
 * share beans, whose element 0 is the record being worked on, along with fileList, number and the
 * progress counters.
 */
package com.sylavex.lawwisdom.mediaselector;

import android.app.Service;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.api.TaskManager;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.events.MessageEvent;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.uploadfile.ProgressBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUploadFileTaskManager extends TaskManager {

    /**
     * Holds the object keys of the current record's non-thumbnail uploads in completion order. It
     * is cleared after the record finishes or fails, so keys never carry over into the next
     * record.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private final String TASKTAG = "NewUploadFileTaskManager";
    /**
     * Holds the result of the latest dao query, which startTask replaces on each pass. Every
     * callback below reads element 0 as the record in progress.
     */
    private List<UploadFileBean> beans = null;
    private Context mContext;

    /**
     * progress is the latest percentage. lastReportedProgress is the highest percentage already
     * posted, and uploadOss resets it to 0 for each record.
     */
    int progress = 0;
    int lastReportedProgress = 0;
    /**
     * These hold the byte count and the wall-clock time at the last speed sample. They are used to
     * turn the byte difference into a rate.
     */
    long currentSizeOfSpeed = 0L;
    long current = 0L;
    UploadFileBeanDao dao;
    /**
     * Counts the successful OSS uploads for the current record. When it reaches the number of
     * generated paths, the record is treated as fully uploaded.
     */
    private int number;

    /**
     * Holds only the upload started last in OSSForIdNoThumbnailProgress's loop, because each new
     * request overwrites it.
     */
    OSSAsyncTask task;

    /**
     * Receives progress only for non-thumbnail requests. It posts a ProgressBean and writes the
     * percentage to the database only when the whole-number percent rises, which means at most
     * about 100 events per file.
     */
    private OSSProgressCallback<ResumableUploadRequest> onprogress = new OSSProgressCallback<ResumableUploadRequest>() {
        @Override
        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
            PLog.d("manny", "当前进度" + currentSize + "=======总" + totalSize);

            // The multiplication happens in long before the cast, so large files do not overflow.
            // For example, 3,000,000 of 10,000,000 bytes gives 30.
            progress = (int) (100 * currentSize / totalSize);
            if (progress > lastReportedProgress) {
                ProgressBean bean = new ProgressBean();
                lastReportedProgress = progress;
                bean.uuid = beans.get(0).uuid;
                bean.progress = progress;
                // Both operands are long, so the result is a whole number of bytes per
                // millisecond, which the code treats as kb/s. For example, 512,000 bytes over
                // 1,000 ms gives 512 and the label "512kb/s", while 2,048,000 bytes gives 2048,
                // shown as "2.0M/s".
                float speed = (currentSize - currentSizeOfSpeed) / (System.currentTimeMillis() - current);
                if (speed < 0) {
                    speed = 0;
                }
                String speedstr = "";
                // A speed label is produced, and the sample window moved, only after more than one
                // second has passed since the last sample; in between, the event carries an empty
                // speed string.
                if ((System.currentTimeMillis() - current) > 1000) {
                    if (speed > 1024) {
                        speed = speed/1024;
                        PLog.v("manny测试----网速", " progress= " + String.format("%.1f", speed) + "M/s");
                        speedstr = String.format("%.1f", speed)+"M/s";
                    } else {
                        speedstr = (int)speed+"kb/s";
                        PLog.v("manny测试----网速", " progress= " + speed+"kb/s");
                    }
                    currentSizeOfSpeed = currentSize;
                    current = System.currentTimeMillis();
                }
                // Saves the percentage on the record so that a reloaded record still shows how far
                // it got.
                beans.get(0).progress = progress;
                dao.update(beans.get(0));
                bean.speed = speedstr;
                EventBus.getDefault().post(bean);
                PLog.v("manny", " progress= " + progress);
            }
        }
    };


    /**
     * The Service acts as the Context for the DAO, watermarking, OSS client and location lookups.
     */
    public NewUploadFileTaskManager(Service mContext) {
        super(mContext);
        this.mContext = mContext;
        dao = new UploadFileBeanDao(mContext);
    }


    /**
     * 开始任务
     */
    public void startTask() {
        // Passes the tag to TaskManager.startTask. Each exit path later hands the same tag to
        // finishTask through checkFinish.
        super.startTask(TASKTAG);
        // State-3 records come first, so files already on OSS get registered before any new upload
        // starts.
        beans = dao.queryAllUpload(3);
        try {
            if (beans.size() > 0) {
                PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
                PLog.i("manny", "startTask state =3  " + beans.get(0).httpPath);
                http(beans.get(0).httpPath);
                // Keeps a per-record attempt counter, keyed by createTime, in SpUtils. upToHttp's
                // failure handler deletes the record once this counter reads 2, so a second failed
                // registration drops it instead of ending the run.
                int count = SpUtils.getInt("" + beans.get(0).createTime, 0);
                count++;
                SpUtils.putInt("" + beans.get(0).createTime, count);
            } else {
                beans = dao.queryAllUpload(1);
                PLog.d("manny", "queryAllUpload  1 size=" + beans.size());
                if (beans.size() > 0) {
                    // A state-1 record whose local file is gone is deleted with a toast. startTask
                    // then recurses to look at the next record.
                    if (!new File(beans.get(0).path).exists()) {
                        CustomToast.showToastLong(beans.get(0).path + "文件不存在,已删除本条记录");
                        dao.delete(beans.get(0));
                        startTask();
                        return;
                    }
                    // Watermarking, thumbnail generation and starting the uploads run on the fixed
                    // thread pool instead of the caller's thread.
                    FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                        @Override
                        public void run() {
                            uploadOss();
                        }
                    });
                } else {
                    // No record is in state 3 or 1, so the run ends.
                    checkFinish();
                }
            }
        } catch (Exception throwable) {
            // Exceptions here are only logged; finishTask is not called on this path.
            PLog.e("manny" , " BackGroundTaskService Throwable " + Log.getStackTraceString(throwable));
            PLog.outPutLog(" BackGroundTaskService Throwable " + Log.getStackTraceString(throwable));
        }


    }

    private void uploadOss() {
        try {
            // Resets the counter so the new record's progress events begin again from 1%.
            lastReportedProgress = 0;
            ArrayList<String> oringticalPaths = new ArrayList<>();
            oringticalPaths.add(beans.get(0).path);
            // addWaterMark stamps the case number ah onto the original file, and generalThumbnail
            // returns the paths to upload. The size of that list decides when the record is
            // complete.
            ArrayList<String> filePaths = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, oringticalPaths, beans.get(0).ah));
            PLog.d("manny", " uploadOss OSSForIdNoThumbnailProgress");
            // Every path is submitted at once. onSuccess and onFailure run once per path, in
            // whatever order the uploads finish.
            OOSForIdNoThumbnailProgress(filePaths, mContext, beans.get(0).unitCode,
                    onprogress, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                        @Override
                        public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                            //上传文件路径不为缩略图的存放到list
                            if (!request.getObjectKey().contains("thumbnail_")) {
                                // Skips keys already listed, so a repeated success callback does
                                // not add the same attachment twice.
                                if (!fileList.contains(request.getObjectKey()))
                                    fileList.add(request.getObjectKey());
                            }
                            //将缩略图添加到附件最后
                            if (thumbnailList.contains(request.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            //判断上传完后的路径，是否为本地照片，是则删除
                            if (FTPUtils.isPicture(request.getUploadFilePath())) {
                                FileUtils.delFile(request.getUploadFilePath());
                            }
                            //记录上传成功的次数
                            number++;
                            // Uses >= so that a count which has passed the size still triggers
                            // completion.
                            if (number >= filePaths.size()) {
                                // Only the first key in fileList is appended, after any earlier
                                // httpPath and a comma. For example, httpPath "a.jpg" with new key
                                // "b.jpg" gives "a.jpg,b.jpg".
                                StringBuilder builder = new StringBuilder();
                                //将上传成功的附件拼接成字符串，作为接口参数
                                if (TextUtils.isEmpty(beans.get(0).httpPath)) {
                                    builder.append(fileList.get(0));
                                } else {
                                    builder.append(beans.get(0).httpPath);
                                    builder.append(",");
                                    builder.append(fileList.get(0));
                                }
                                //按UUID查询状态为1的上传记录，回写拼接后的附件路径
                                List<UploadFileBean> uploadList = dao.queryAllUploadByUUID(1, beans.get(0).uuid);

                                // When two or more state-1 records share this uuid, the second
                                // inherits the joined path and the first is deleted. A non-empty
                                // httpPathTime is appended after "|", as in "a.jpg,b.jpg|t".
                                if (uploadList.size() > 1) {
                                    if (uploadList.get(0).httpPathTime != null && !"".equals(uploadList.get(0).httpPathTime)) {
                                        uploadList.get(1).httpPath = builder.toString() + "|" + uploadList.get(0).httpPathTime;
                                    } else {
                                        uploadList.get(1).httpPath = builder.toString();
                                    }
                                    dao.update(uploadList.get(1));
                                    dao.delete(uploadList.get(0));
                                } else {
                                    // When only one record remains, it moves to state 3 with the
                                    // joined path, so that startTask or the http call below
                                    // registers it.
                                    uploadList.get(0).upload_state = 3;
                                    if (uploadList.get(0).httpPathTime != null && !"".equals(uploadList.get(0).httpPathTime)) {
                                        uploadList.get(0).httpPath = builder.toString() + "|" + uploadList.get(0).httpPathTime;
                                    } else {
                                        uploadList.get(0).httpPath = builder.toString();
                                    }
                                    dao.update(uploadList.get(0));
                                }
                                // The first event marks the upload as over; the NumChangeBean
                                // tells listeners that the pending count changed.
                                ProgressBean bean = new ProgressBean();
                                bean.isUploadOver = true;
                                EventBus.getDefault().post(bean);
                                NumChangeBean numChangeBean = new NumChangeBean();
                                numChangeBean.isuplodenum = true;
                                EventBus.getDefault().post(numChangeBean);

                                //上传完成后，初始化上传文件次数和文件路径list
                                number = 0;
                                // Resets the per-record state before continuing. A single record
                                // goes straight to registration; otherwise startTask picks up the
                                // remaining records with the same uuid.
                                fileList.clear();

                                //只剩一条记录时执行接口，否则继续上传
                                if (uploadList.size() == 1)
                                    http(uploadList.get(0).httpPath);
                                else
                                    startTask();
                            }
                        }

                        @Override
                        public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                            // An OSS failure leaves the record in state 1 and does not delete it.
                            // A later startTask therefore uploads it again, and the resumable
                            // record directory can carry the saved parts over.
                            PLog.e("manny", " OOSForIdNoThumbnailProgress " + clientException + serviceException);
                            PLog.outPutLog("OOSForIdNoThumbnailProgress " + (clientException != null ? clientException.getMessage() : "") + (serviceException != null ? serviceException.getMessage() : ""));
                            // Resets the counters so a retry starts clean, then ends the run.
                            number = 0;
                            fileList.clear();
                            checkFinish();
                        }
                    });
        } catch (Throwable e) {
            // Unlike an OSS failure, an exception while preparing the files or setting up the
            // uploads deletes the record, so it is not picked up again.
            e.printStackTrace();
            if (beans != null && beans.size() > 0)
                dao.delete(beans.get(0));
            PLog.outPutLog(Log.getStackTraceString(e));
            number = 0;
            fileList.clear();
            checkFinish();
        }
    }

    /**
     * Builds the registration form from the head record, the logged-in user and the device number,
     * then waits for a location before going on.
     */
    private void http(String httpPath) {
        String divicesNumbr = Utils.getDivicesNumbr(mContext);
        final HashMap<String, String> input = new HashMap<>();
        UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(mContext);
        input.put("files", httpPath);
        // createtime is sent in full form here, while getAddPK sends only the day form of the same
        // timestamp.
        input.put("createtime", DataUtil.getLongToForStr(beans.get(0).createTime));
        input.put("ccreator", userInfoBean.user_PK);
        input.put("ajbs", beans.get(0).ajbs);
        input.put("measuretype", beans.get(0).measureType);
        input.put("measurename", beans.get(0).measureName);
        input.put("ah", beans.get(0).ah);
        input.put("sbhm", divicesNumbr);
        PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
        PLog.i("manny", "http ");
        // The location lookup is asynchronous. Each of its three outcomes calls getAddPK exactly
        // once, with empty location fields whenever no usable fix is available.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                PLog.i("manny", " getLoacattion = address" + address);
                PLog.v(TASKTAG, " getLoacattion = address" + address);
                // A latitude or longitude of exactly 0, or an empty address, is treated as having
                // no fix.
                if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                    getAddPK(input);
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getAddPK(input);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                PLog.i("manny", " getLoacattion onFail " + errorMessage);
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getAddPK(input);
            }
        });
    }

    /**
     * Supplies the frPK field, trying three sources in order. It uses the key stored on the record
     * if there is one; otherwise it asks the server for an existing record matching the judge,
     * case, measure type and day; failing that, it creates one through addFRGetPK.
     */
    private void getAddPK(final HashMap<String, String> input) {
        PLog.i("manny", " getAddPK");
        if(TextUtils.isEmpty(beans.get(0).pk_forensic_record)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            params.put("ajbs", beans.get(0).ajbs);
            params.put("measuretype", beans.get(0).measureType);
            params.put("createtime", DataUtil.getLongToForStrDAY(beans.get(0).createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, params, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean bean) {
                    PLog.i("manny", " getAddPK  onSuccess");
                    PLog.v(TASKTAG, " getAddPK onSuccess" + bean.data);
                    // Any reply without a usable key, whether an error flag or empty data, falls
                    // back to creating a new forensic record.
                    if (!bean.iserror && bean != null && !TextUtils.isEmpty(bean.data)) {
                        input.put("frPK", bean.data);
                        upToHttp(input);
                    }else{
                        addFRGetPK(input);
                    }
                }

                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    PLog.i("manny", " getAddPK  onFail" + error.errorMessage);
                    PLog.v(TASKTAG, " getAddPK  onFail" + error.errorMessage);
                    addFRGetPK(input);
                }
            }, TheOnsiteForensicsAddBean.class);
        }else{
            // A stored key skips both network lookups.
            input.put("frPK", beans.get(0).pk_forensic_record);
            upToHttp(input);
        }
    }

    /**
     * Posts the finished form, including frPK and files, to add the attachment to the forensic
     * record.
     */
    private void upToHttp(HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean data) {
                PLog.v(TASKTAG, " upToHttp onResponse" );
                try {
                    if (!data.iserror) {
                        // The toast is posted through AppUtils.runOnUIThread and not shown
                        // directly from the HTTP callback.
                        AppUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(data.message);
                            }
                        });

                        // Only after the server accepts the attachment is the record removed. The
                        // events then refresh counts and lists, and startTask continues with the
                        // next record.
                        dao.delete(beans.get(0));
                        NumChangeBean numChangeBean = new NumChangeBean();
                        numChangeBean.isuplodenum = true;
                        EventBus.getDefault().post(numChangeBean);
                        EventBus.getDefault().post(new MessageEvent(1));
                        startTask();
                    } else {
                        // On a server-side error the record stays in state 3, so the next
                        // startTask retries it and raises its attempt counter.
                        checkFinish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.outPutLog(TASKTAG + " upToHttp " + Log.getStackTraceString(e));
                    checkFinish();
                }

            }

            @Override
            public void onFail(final com.sylavex.lawwisdom.Base.Error error) {
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastLong("上传失败"+ error.errorMessage);
                    }
                });
                PLog.v(TASKTAG, TASKTAG + " upToHttp onFailure" + error.errorMessage);
                PLog.outPutLog(TASKTAG + " upToHttp onFailure" + error.errorMessage);
                // For example, on a record's first failed attempt the count is 1, so the run ends;
                // on the second attempt it is 2, so the record is deleted and the loop moves on to
                // the next one.
                int count = SpUtils.getInt("" + beans.get(0).createTime, 0);
                if (count == 2) {
                    if(beans != null && beans.size() > 0)
                        dao.delete(beans.get(0));
                    startTask();
                } else {
                    checkFinish();
                }
            }
        }, GetBaseBean.class);
    }

    /**
     * Sends the whole registration map to FORENSICRECORD_ADDFR to create a forensic record. If the
     * returned key is not empty, it is stored as frPK and the same map goes on to upToHttp.
     */
    public void addFRGetPK(final HashMap<String, String> input){
        PLog.v(TASKTAG, " addFRGetPK");
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                PLog.v(TASKTAG, " addFRGetPK  onSuccess");
                if (!bean.iserror && bean != null && !TextUtils.isEmpty(bean.data)) {
                    input.put("frPK", bean.data);
                    upToHttp(input);
                } else {
                    checkFinish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                PLog.v(TASKTAG, " addFRGetPK  onFail");
                checkFinish();
                PLog.outPutLog(TASKTAG + " addFRGetPK onFail" + e.errorMessage);
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * This is the single exit point for the run: every path that stops the loop releases the task
     * tag here.
     */
    private void checkFinish() {
        finishTask(TASKTAG);
    }

    /**
     * Builds an OSS client and starts one resumable upload per path, all of them sharing
     * completedCallback.
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> imageArray, Context context, String unitCode
            , OSSProgressCallback<ResumableUploadRequest> progressCallback
            , final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> completedCallback) {
        // 文件上传时的状态保存配置
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        // The SDK writes resumable-upload checkpoints into this directory, so an interrupted
        // upload can continue from its saved parts. That is why the directory must exist first.
        File recordDir = new File(recordDirectory);
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数，3次
        OSSLog.enableLog();
        // A new client is built on every call, using the access key pair and endpoint from
        // Constants together with the settings above.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        ObjectMetadata metadata;
        for (String imgPath : imageArray) {
            metadata = new ObjectMetadata();
            // Each object is given a public-read ACL through the request metadata.
            metadata.setHeader("x-oss-object-acl", "public-read");
            // For example, "/sdcard/pic/IMG_1.JPG" gives the type "jpg" and the name part
            // "/IMG_1.", with its leading slash and trailing dot. Joined together, that makes the
            // key end in "/IMG_1.jpg".
            String imgType = imgPath.substring(imgPath.lastIndexOf(".") + 1).toLowerCase();//文件后缀名
            String objectImgName = imgPath.substring(imgPath.lastIndexOf("/"), imgPath.lastIndexOf(".") + 1);//文件名
            String objectName;
            // A unitCode that is empty or equals the text "null" places the object under
            // "CommonFile" after the date folder.
            if (!TextUtils.isEmpty(unitCode) && !"null".equals(unitCode)) {
                objectName = DataUtil.getSimpleDateToFolder() + unitCode + objectImgName + imgType;
            } else {
                objectName = DataUtil.getSimpleDateToFolder() + "CommonFile" + objectImgName + imgType;
            }
            ResumableUploadRequest request = null;
            // Thumbnail requests get no progress callback, so the progress events and speed
            // reflect only the main file.
            if (imgPath.contains("thumbnail_")) {
                request = new ResumableUploadRequest(Constants.MYBUCKET, objectName, imgPath, metadata, recordDirectory);
                request.setProgressCallback(null);
            } else {
                request = new ResumableUploadRequest(Constants.MYBUCKET, objectName, imgPath, metadata, recordDirectory);
                request.setProgressCallback(progressCallback);
            }
            // Each request's task replaces the previous one in the field.
            task = oss.asyncResumableUpload(request, completedCallback);
        }
    }

    /**
     * Cancels only the task stored last, then ends the run whether or not a task existed.
     */
    public void deleteTask(){
        if(task != null) {
            task.cancel();
            PLog.v("manny", " task.cancel()");
        }
        checkFinish();
    }
}
