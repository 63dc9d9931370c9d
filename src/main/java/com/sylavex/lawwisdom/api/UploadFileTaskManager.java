/*
 * Uploads locally recorded media files one record at a time. Each pass reads the oldest
 * MediaFileBean not yet marked uploaded, watermarks it, makes thumbnails, sends every resulting
 * file to OSS with resumable uploads, then reports the uploaded object keys to the server under a
 * forensic record id. A successful report marks the record uploaded and calls startTask again for
 * the next one, until the query comes back empty and the task is finished. Network callbacks drive
 * each step, and every step reads beans.get(0). An upload failure arms a shared timer that later
 * restarts the cycle, and isStarted and progress decide whether that retry runs.
 */
package com.sylavex.lawwisdom.api;

import android.app.Service;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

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
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.update.downloadfile.OnProgressListener;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class UploadFileTaskManager extends TaskManager {

    /**
     * Static, so one retry timer is shared by every instance. initTimerTask cancels an earlier
     * timer before replacing it, and startTask cancels it once nothing is left to upload.
     */
    private static Timer mTimer;

    private Context mContext;
    DatabaseHelper helper;

    Dao<MediaFileBean, Integer> dao;

    private OSSAsyncTask task;

    /**
     * Object keys of the non-thumbnail files uploaded in the current round, which http joins into
     * the files field.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Counts successful upload callbacks in the current round. The report is sent once it reaches
     * the number of files handed to OSS.
     */
    private int number;

    private final String TASKTAG = "UploadFileTaskManager";

    private OnProgressListener onProgressListener;
    /**
     * Set only when an upload fails, and cleared by a successful report or by a timer retry, so
     * the timer restarts work only after a failure.
     */
    private boolean isStarted;

    /**
     * Filled by startTask in ascending createTime order. Index 0 is the record that every later
     * step reads and marks.
     */
    private List<MediaFileBean> beans = null;

    long lastClickTime;

    /**
     * Last upload percentage written by onprogress and read by the timer task. At 100 or -1 the
     * timer does not retry.
     */
    int progress = 0;

    /**
     * Set when a round starts and cleared by the timer before it restarts. A round's report is
     * sent only while it is true.
     */
    private boolean isCanUpload = false;


    public UploadFileTaskManager(Service context) {
        super(context);
        mContext = context;
        helper = DatabaseHelper.getDaoHelp(mContext);
    }


    /**
     * Each pass handles only the oldest pending record. A missing file is dropped and the method
     * recurses, an existing one is uploaded on a pool thread, and an empty result cancels the
     * retry timer and ends the task. A null list only ends the task.
     */
    public void startTask() {
        // The result is ignored, so a pass started while the name is already registered still
        // runs.
        super.startTask(TASKTAG);
        PLog.d("manny", "startTask  isStarted" + isStarted);
        try {
            //查询到所有未上传的文件
            dao = helper.getDao(MediaFileBean.class);
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isUpload", false).query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (beans != null) {
            if (beans.size() > 0) {

                // A record whose file no longer exists cannot be uploaded, so its status is
                // changed and startTask re-queries to reach the next oldest record.
                if (!new File(beans.get(0).path).exists()) {
                    CustomToast.showToastLong(beans.get(0).path + "文件不存在,已删除本条记录");
                    ArrayList<String> s = new ArrayList<>();
                    s.add(beans.get(0).path);
                    try {
                        DatabaseHelper.modifyUploadStatus(s, mContext);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    startTask();
                    return;
                }
                // Watermarking, thumbnail generation and starting the OSS requests run on a pool
                // thread instead of the caller's thread.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        uploadOss();
                    }
                });
            } else {
                // Nothing is left to upload, so the retry timer is no longer needed.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                finishTask(TASKTAG);
            }
        } else {
            finishTask(TASKTAG);
        }

    }

    /**
     * 上传
     */
    private void uploadOss() {
        // Each round resets the success counter and the collected keys, so results from an earlier
        // round do not mix in.
        isCanUpload = true;
        number = 0;
        fileList.clear();

        ArrayList<String> list = new ArrayList<>();
        list.add(beans.get(0).path);
        //添加水印
        ArrayList<String> imageFiles = BitmapUtils.addWaterMark(mContext, list, beans.get(0).ah);

        //生成缩略图

        final ArrayList<String> thumbnails = FTPUtils.generalThumbnail(imageFiles);

        // unit_code of the logged-in user becomes the folder part of each object key.
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(mContext);
        String userPK = userInfo.unit_code;

        // The completion callback fires once per file. The round moves on to reporting only after
        // every path in thumbnails has succeeded.
        UploadOOSForIdNoThumbnailProgress(thumbnails, mContext, userPK, onprogress, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                // Thumbnail keys are kept out of the report, and a main file's key is added at
                // most once even if its callback repeats.
                if (!request.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                }

                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));

                }

                number++;

                // Example: if thumbnails holds two paths, the report goes out on the second
                // success, whichever file finishes first.
                if (number >= thumbnails.size() && isCanUpload) {

                    PLog.v(TASKTAG, " fileList= " + fileList.get(0));
                    //上传文件信息
                    http(fileList);

                    // http copies the keys into a string before it returns, so clearing the shared
                    // list here does not change the report.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.e(TASKTAG, "" + clientException + serviceException);
                // A failed file ends the round. isStarted lets the timer retry, a timer is created
                // only if none exists, and the task is released so the service may stop.
                isStarted = true;
                if (mTimer == null) initTimerTask();
                finishTask(TASKTAG);
            }
        });


    }

    /**
     * 上传文件信息到服务器创建映射关系
     *
     * @param fileList
     */
    private void http(ArrayList<String> fileList) {

        // Joins keys with commas, so [a.jpg, b.jpg] gives a.jpg,b.jpg, while a null or empty list
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                builder.append(fileList.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }

        final HashMap<String, String> input = new HashMap<>();
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(mContext);
        input.put("files", builder.toString());
        // Fields come from the current record beans.get(0). The creator is user_PK, unlike the
        // unit_code used in object keys.
        input.put("createtime", DateUtil.getLongToForStr(beans.get(0).createTime));

        input.put("ccreator", userInfo.user_PK);
        input.put("sbhm", Utils.getDivicesNumbr(mContext));
        input.put("ajbs", beans.get(0).ajbs);
        input.put("measuretype", beans.get(0).measureType);
        input.put("measurename", beans.get(0).measureName);
        input.put("ah", beans.get(0).ah);

        // Every location outcome leads to getAddPK, so location never holds back the report. A
        // zero latitude or longitude, or an empty address, counts as no location and sends blanks;
        // for example, latitude 0.0 with a valid address still sends three empty fields.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(final double latitude, final double longitude, final String address) {
                PLog.v(TASKTAG, " getLoacattion = address" + address);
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
            public void onFail(int errorCode, String errorMsg) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getAddPK(input);
            }
        });
    }

    //查询是否已经有鉴定记录，没有则添加
    private void getAddPK(final HashMap<String, String> input) {

        //鉴定id为空，查询是否已经有鉴定记录，没有则添加
        if (TextUtils.isEmpty(beans.get(0).pk)) {
            // The lookup uses the judge id, case fields, measure type and the day of createTime,
            // so a record already created for that day can be found.
            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            hashMap1.put("ajbs", beans.get(0).ajbs);
            hashMap1.put("measuretype", beans.get(0).measureType);
            hashMap1.put("createtime", DateUtil.getLongToForStrDAY(beans.get(0).createTime));

            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, hashMap1, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean queryData) {
                    PLog.v(TASKTAG, " getAddPK onSuccess" + queryData.data);
                    // An error flag, empty data or a failed request all fall back to creating a
                    // new record through addFRGetPK.
                    if (queryData.iserror || queryData == null || TextUtils.isEmpty(queryData.data)) {
                        addFRGetPK(input);
                    } else {
                        input.put("frPK", queryData.data);
                        upToHttp(input);
                    }
                }

                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                    PLog.v(TASKTAG, " getAddPK  onFail" + e.errorMessage);
                    addFRGetPK(input);
                }
            }, TheOnsiteForensicsAddBean.class);
        } else {
            // A record id already stored on the bean is used directly, skipping both server calls.
            input.put("frPK", beans.get(0).pk);
            upToHttp(input);
        }
    }

    //上传
    private void upToHttp(HashMap<String, String> input) {

        // Posts the full form, now carrying frPK, as the attachment record.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean body) {
                PLog.v(TASKTAG, " upToHttp onResponse");
                try {
                    // Only a response without the error flag marks the record uploaded, notifies
                    // listeners over EventBus with isuplodenum set, and starts the next record. An
                    // error response ends the task and leaves the record pending for a later pass.
                    if (!body.iserror) {
                        ArrayList<String> s = new ArrayList<>();
                        s.add(beans.get(0).path);
                        //更改表中数据为已上传
                        DatabaseHelper.modifyUploadStatus(s, mContext);
                        final NumChangeBean bean = new NumChangeBean();
                        bean.isuplodenum = true;
                        EventBus.getDefault().post(bean);

                        isStarted = false;
                        startTask();
                    } else {
                        finishTask(TASKTAG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                PLog.v(TASKTAG, " upToHttp onFailure");
                finishTask(TASKTAG);
                LogUtils.i(TASKTAG, "" + e);
            }
        }, GetBaseBean.class);
    }

    /**
     * 无鉴定id，先添加鉴定记录获取鉴定id
     *
     * @param input
     */
    public void addFRGetPK(final HashMap<String, String> input) {
        // Sends the same form prepared for the attachment, including files and location, to create
        // the record, and uses its returned data as frPK. Any failure ends the task without
        // marking the record.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean body) {
                if (body != null && !body.iserror && !TextUtils.isEmpty(body.data)) {
                    input.put("frPK", body.data);
                    upToHttp(input);
                } else {
                    finishTask(TASKTAG);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                finishTask(TASKTAG);
            }
        }, TheOnsiteForensicsAddBean.class);
    }


    /**
     * Runs on the timer's own thread and restarts the cycle only after a failure, while the last
     * progress is below 100 and not -1. Example: a failure at 40% restarts about 1 s after the
     * timer is created, and later failures wait for the next 5-minute tick because the existing
     * timer is kept.
     */
    class AcquireTopAppTask extends TimerTask {

        @Override
        public void run() {

            if (progress != -1 && progress < 100 && isStarted) {
                isStarted = false;
                // Cleared before the restart so callbacks from the failed round cannot send a
                // report until uploadOss begins a new round.
                isCanUpload = false;
                startTask();
                PLog.v(TASKTAG, " AcquireTopAppTask  progress=" + progress);
            }

        }
    }

    /**
     * 定时任务
     */
    private void initTimerTask() {
        // Replaces any running timer with one that first fires after 1000 ms and then every 300000
        // ms (5 minutes). An exception while scheduling cancels the timer.
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            //1s后开始执行，每隔5分钟执行一次
            mTimer.schedule(new AcquireTopAppTask(), 1000, 300000);
            PLog.v(TASKTAG, " initTimerTask() ");
        } catch (Exception e) {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

    private OSSProgressCallback<ResumableUploadRequest> onprogress = new OSSProgressCallback<ResumableUploadRequest>() {
        @Override
        public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {

            PLog.d("manny", "当前进度" + currentSize + "=======总" + totalSize);

            // Example: 512 of 2048 bytes gives 512*100/2048 = 25. The multiply happens in long
            // before dividing, so small fractions do not round to zero early.
            progress = (int) (currentSize * 100 / totalSize);
            final NumChangeBean bean = new NumChangeBean();
            bean.isuplodenum = false;
            // A fresh bean is built on every call, so this compares against the bean's starting
            // rate, not against the last value posted.
            if (progress > bean.rate) {
                bean.rate = progress;
                EventBus.getDefault().post(bean);
            }

        }

    };

    /**
     * 阿里云断点续传
     *
     * @param imageFiles
     * @param context
     * @param userPK
     */
    public void UploadOOSForIdNoThumbnailProgress(ArrayList<String> imageFiles, Context context,
                                                  String userPK, OSSProgressCallback<ResumableUploadRequest> progress, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> uploadResultOSSCompletedCallback) {
        //记录断点续传相关信息的记录文件存放路径
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        // Resumable uploads keep their checkpoint records in this directory so an interrupted
        // upload can resume; the directory is created if missing.
        File file = new File(recordDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }

        OSS oss;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次

        OSSLog.enableLog();
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        // Each call builds a new OSS client with the settings above.
        oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);


        // Each path starts its own asynchronous upload. With the concurrency limit of 5, up to
        // five can run at once, and the completion callback fires per file.
        for (String path : imageFiles) {
            ObjectMetadata meta = new ObjectMetadata();
            // Each object is stored with a public-read access header.
            meta.setHeader("x-oss-object-acl", "public-read");

            //文件后缀
            String fileSuffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            //文件名
            String fileName = path.substring(path.lastIndexOf("/"), path.lastIndexOf(".") + 1);

            // Example: path /sdcard/p/a.JPG gives suffix jpg and fileName /a., so the key ends in
            // userPK/a.jpg after the date folder. An empty or "null" userPK uses CommonFile
            // instead.
            String uid;

            // The base name is kept in the key, so a thumbnail named with thumbnail_ keeps that
            // marker, which onSuccess relies on to tell files apart.
            if (!TextUtils.isEmpty(userPK) && !"null".equals(userPK)) {
                //按照日期创建云端文件夹
                uid = DateUtil.getSimpleDateToFolder() + userPK + fileName + fileSuffix;
            } else {
                uid = DateUtil.getSimpleDateToFolder() + "CommonFile" + fileName + fileSuffix;
            }

            ResumableUploadRequest request = null;
            //如果是缩略图，不设置进度回调
            if (path.contains("thumbnail_")) {
                // Thumbnails get no progress callback, so progress and its events reflect only the
                // main files.
                request = new ResumableUploadRequest(Constants.MYBUCKET, uid, path, meta, recordDirectory);
                request.setProgressCallback(null);
            } else {
                request = new ResumableUploadRequest(Constants.MYBUCKET, uid, path, meta, recordDirectory);
                request.setProgressCallback(progress);
            }
            // task keeps only the most recently started upload, since each loop pass overwrites
            // it.
            task = oss.asyncResumableUpload(request, uploadResultOSSCompletedCallback);
        }
    }

}
