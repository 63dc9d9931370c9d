/*
 * Uploads pending media files one at a time, oldest first. startTask reads MediaFileBean rows with
 * isUpload false, and uploadOss watermarks the first file and uploads it on a pool thread. http
 * then adds location and record fields to the collected object keys, getAddPK or addFRGetPK
 * supplies a record key, and upToHttp posts the attachment. On success the row is marked and
 * startTask repeats for the next file. Failures call finishTask, and a failed file upload also
 * starts a five-minute retry timer.
 */
package com.sylavex.topline.api;

import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.update.downloadfile.OnProgressListener;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

// 数据库中当前为未上传的文件数据。
public class UploadFileTaskManager extends TaskManager {

    /**
     * Snapshot of pending rows from the last query; every step reads only beans.get(0), so it must
     * stay unchanged until that file's chain ends.
     */
    private List<MediaFileBean> beans;
    private Context mContext;
    DatabaseHelper          helper;
    // 链接FORENSICRECORD_ADDFRATT接口需要用, (多个以 "," 隔开)
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    Dao<MediaFileBean, Integer> dao;
    private final String TASKTAG = "UploadFileTaskManager";
    /**
     * Set true when a file upload fails; the timer task clears it and retries, giving one retry
     * per failure.
     */
    private boolean isStarted;
    /**
     * Counts onSuccess callbacks for the current file; reaching uploadList.size() means every
     * object has finished.
     */
    private int number;
    long lastClickTime;
    /**
     * Static, so a retry timer started by one manager is cancelled by any manager that finds
     * nothing left to upload.
     */
    private static Timer mTimer;
    // 当前上传进度
    int progress = 0;
    /**
     * Gate checked before metadata is sent; the timer clears it before a retry and uploadOss sets
     * it again.
     */
    private boolean isCanUpload = false;

    public UploadFileTaskManager(Service service) {
        super(service);
        mContext = service;
        helper = DatabaseHelper.getDaoHelp(service);
    }


    /**
     * Calls itself after each finished or missing file. The name is only added to the task list
     * once, because super.startTask ignores a name that is already present.
     */
    public void startTask() {
        super.startTask(TASKTAG);
        PLog.d("manny", "startTask  isStarted"+isStarted);
        try {
            dao = helper.getDao(MediaFileBean.class);
            // Ascending createTime puts the oldest file at index 0. If the query throws, beans
            // keeps its previous value, or stays null on the first call.
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isUpload", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (beans != null) {
            if (beans.size() > 0) {
                // A missing file is handed to modifyUploadStatus before recursing; the recursion
                // relies on that taking the row out of the isUpload=false query, otherwise the
                // same path would come back.
                File file = new File(beans.get(0).path);
                if(!file.exists()){
                    CustomToast.showToastLong(beans.get(0).path+"文件不存在,已删除本条记录");
                    ArrayList<String> update = new ArrayList<>();
                    update.add(beans.get(0).path);
                    try {
                        DatabaseHelper.modifyUploadStatus(update,mContext);

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    startTask();
                    return;
                }
                // The upload runs on a pool thread because startTask is also re-entered from
                // network and timer callbacks.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        uploadOss();
                    }
                });

            } else {
                // Nothing pending, so any retry timer is stopped before the task name is released.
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

    private void uploadOss() {
        isCanUpload = true;
        // The counters are reset here because each file starts a fresh round of part callbacks.
        number = 0;
        fileList.clear();
        ArrayList<String> images = new ArrayList<>();
        images.add(beans.get(0).path);
        ArrayList uploadList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, images, beans.get(0).ah));
        FTPUtils.uploadPoint(uploadList, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // 记录所有上传成功的 KEY 名称。 发送时候 以 “，” 隔开
                if (!result.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(result.getObjectKey())) {
                        fileList.add(result.getObjectKey());
                    }
                }
                if (thumbnailList.contains(result.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                number += 1;
                if (number >= uploadList.size() && isCanUpload) {
                    PLog.v(TASKTAG, " fileList= " + fileList.get(0));
                    // http turns the keys into a string before it returns, so clearing fileList
                    // right afterwards does not change the request.
                    http(fileList);
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onprogress(int finaProgress) {
                NumChangeBean numChangeBean = new NumChangeBean();
                // isuplodenum false separates this progress post from the post made after the
                // server accepts a file, which sets it true.
                numChangeBean.isuplodenum = false;
                if (finaProgress > numChangeBean.rate) {
                    numChangeBean.rate = finaProgress;
                    EventBus.getDefault().post(numChangeBean);

                }
            }

            @Override
            public void onFailure(ObsException e) {
                LogUtils.e("UploadFileTaskManager", "" + e+e);
                isStarted = true;
                // A timer is created only when none exists, so repeated failures do not stack
                // timers.
                if (mTimer == null) initTimerTask();
                finishTask(TASKTAG);
            }
        });
    }

    /**
     * Joins the keys with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg". It fills the fields
     * from beans.get(0) and the user info, then waits for a location fix; both location outcomes
     * go on to getAddPK.
     */
    private void http(ArrayList<String> fileList) {
        StringBuilder builderList = new StringBuilder();
        if (fileList != null) {
            int size = fileList.size();
            for (int I = 0; I < size; I++) {
                builderList.append(fileList.get(I));
                if (I != size - 1) {
                    builderList.append(",");
                }
            }
        }
        final HashMap<String, String> input = new HashMap<>();
        UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(mContext);
        input.put("files", builderList.toString());
        input.put("createtime", DateUtil.getLongToForStr(beans.get(0).createTime));
        input.put("ccreator", userInfoBean.user_PK);
        input.put("sbhm", Utils.getDivicesNumbr(mContext));
        input.put("ajbs", beans.get(0).ajbs);
        input.put("measuretype", beans.get(0).measureType);
        input.put("measurename", beans.get(0).measureName);
        input.put("ah", beans.get(0).ah);
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                PLog.v("UploadFileTaskManager", " getLoacattion = address" + address);
                // Position is sent only when latitude, longitude and address are all present; a
                // zero coordinate or an empty address sends empty strings instead.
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
            public void onFail(int code, String error) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");

                getAddPK(input);
            }
        });
    }

    /**
     * Uses the row's own pk when it has one. Otherwise it asks the server for an existing record
     * matching judge, case, measure type and day, and creates one through addFRGetPK if none comes
     * back or the request fails.
     */
    private void getAddPK(final HashMap<String, String> input) {
        if (TextUtils.isEmpty(beans.get(0).pk)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            map.put("ajbs", beans.get(0).ajbs);
            map.put("measuretype", beans.get(0).measureType);
            // This lookup formats the date to the day, while the createtime field built in http
            // uses the full time value.
            map.put("createtime", DateUtil.getLongToForStrDAY(beans.get(0).createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, map, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean bean) {
                    PLog.v("UploadFileTaskManager", " getAddPK onSuccess" + bean.data);

                    if (bean.iserror || bean == null || TextUtils.isEmpty(bean.data)) {
                        addFRGetPK(input);
                    } else {
                        input.put("frPK", bean.data);
                        upToHttp(input);
                    }
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error error) {
                    PLog.v("UploadFileTaskManager", " getAddPK  onFail" + error.errorMessage);
                    addFRGetPK(input);
                }
            }, TheOnsiteForensicsAddBean.class);
        } else {
            input.put("frPK", beans.get(0).pk);
            upToHttp(input);
        }
    }

    /**
     * 执法记录仪 执法记录 附件辅助信息上传
     */
    private void upToHttp(HashMap<String, String> input) {
        // On an accepted response the row is marked uploaded, a count-change event is posted, and
        // startTask moves to the next file. An exception in that block is only printed, and then
        // neither startTask nor finishTask runs.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                PLog.v("UploadFileTaskManager", " upToHttp onResponse");
                try {
                    if (!bean.iserror) {
                        ArrayList<String> update = new ArrayList<>();
                        update.add(beans.get(0).path);
                        DatabaseHelper.modifyUploadStatus(update, mContext);
                        NumChangeBean numChangeBean = new NumChangeBean();
                        numChangeBean.isuplodenum = true;
                        EventBus.getDefault().post(numChangeBean);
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
            public void onFail(com.sylavex.topline.Base.Error error) {
                PLog.v("UploadFileTaskManager", " upToHttp onFailure");
                finishTask(TASKTAG);
                LogUtils.i("UploadFileTaskManager", "" + error);
            }
        }, GetBaseBean.class);
    }

    /**
     * Posts the same field map, files included, to create a record; the returned data becomes frPK
     * for upToHttp.
     */
    public void addFRGetPK(final HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                if (bean != null && !bean.iserror && !TextUtils.isEmpty(bean.data)) {
                    input.put("frPK", bean.data);
                    upToHttp(input);
                } else {
                    finishTask(TASKTAG);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                finishTask(TASKTAG);
            }
        }, TheOnsiteForensicsAddBean.class);
    }


    /**
     * Cancels any earlier timer, then schedules the retry task first after 1 s and then every
     * 5*60*1000 = 300000 ms.
     */
    private void initTimerTask() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            mTimer.schedule(new AcquireTopAppTask(), 1000, 5 * 60 * 1000);
            PLog.v(TASKTAG, " initTimerTask() ");
        } catch (Exception e) {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

    /**
     * Runs on the Timer's own thread and retries only after a failure has set isStarted, and only
     * while progress is between 0 and 99.
     */
    class AcquireTopAppTask extends TimerTask {
        @Override
        public void run() {

            if (progress != -1 && progress < 100) {
                if(isStarted){
                    // Both flags are cleared before startTask, so a later tick does nothing unless
                    // another failure sets isStarted again.
                    isStarted=false;
                    isCanUpload = false;
                    startTask();
                    PLog.v(TASKTAG, " AcquireTopAppTask  progress=" + progress);
                }
            }
        }

    }


    private OnProgressListener onProgressListener;
}
