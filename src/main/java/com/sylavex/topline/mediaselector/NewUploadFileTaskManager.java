/*
 * Works through a local queue of pending media uploads one record at a time, in two stages.
 * startTask first looks for records in state 3, whose file is already stored but whose server
 * record is not yet saved, and sends them down the chain http → getAddPK → (addFRGetPK) →
 * upToHttp. If there are none, it takes a state 1 record, and uploadOss watermarks it, makes
 * thumbnails and uploads it on a thread pool. Each stage ends by calling startTask again for the
 * next record or by calling checkFinish, so the loop runs until the queue is empty or a step
 * fails. The list beans, whose element 0 is the record in progress, and the counters number, p and
 * fileList are shared by all callbacks, which read and reset them.
 */
package com.sylavex.topline.mediaselector;

import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.api.TaskManager;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.events.MessageEvent;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.update.uploadfile.ProgressBean;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on TaskManager's startTask/finishTask pair, both keyed by TASKTAG, to mark a run as
 * active and then done.
 */
public class NewUploadFileTaskManager extends TaskManager {
    /**
     * The same string is passed to super.startTask and to finishTask, so it opens and closes this
     * task's run.
     */
    private final String TASKTAG = "NewUploadFileTaskManager";
    private Context mContext;
    /**
     * Record store for the queue; records are read by upload_state (1 = file still to upload, 3 =
     * file stored and server record pending) and deleted once saved or dropped.
     */
    UploadFileBeanDao dao;
    /**
     * Result of the latest query in startTask; every later step works on element 0, so it must not
     * be replaced while a record is in flight.
     */
    private List<UploadFileBean> beans = null;
    /**
     * p holds the highest progress value already reported for the current file, so repeated or
     * lower callbacks are dropped; uploadOss resets it to 0.
     */
    int progress = 0, p = 0;
    /**
     * Progress value and wall-clock time at the last speed sample; the shown speed is the progress
     * gained since then divided by the elapsed milliseconds.
     */
    long currentSizeOfSpeed = 0, current = 0;
    /**
     * Object keys of finished non-thumbnail uploads for the current record; element 0 becomes the
     * path sent to the server, and the list is cleared after each completion or failure.
     */
    private ArrayList<String> fileList=new ArrayList<>();
    private ArrayList<String> thumbnailList=new ArrayList<>();

    /**
     * Needs a Service, which also backs the DAO and the device and user lookups in http.
     */
    public NewUploadFileTaskManager(Service context) {
        super(context);
        this.mContext = context;
        dao = new UploadFileBeanDao(context);
    }

    /**
     * Head of the loop: it prefers state-3 records, so already stored files get their server
     * record saved before any new file is uploaded; when neither state has a record, the run is
     * finished.
     */
    public void startTask() {
        super.startTask(TASKTAG);
        beans = dao.queryAllUpload(3);
        try {
            if (beans.size() > 0) {
                PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
                PLog.i("manny", "startTask state =3  " + beans.get(0).httpPath);
                http(beans.get(0).httpPath);
                // Counts how often this record has been sent, keyed by its createTime in shared
                // preferences; upToHttp's failure handler drops the record once this count reads
                // 2.
                int time = SpUtils.getInt(beans.get(0).createTime + "", 0);
                SpUtils.putInt(beans.get(0).createTime + "", time + 1);
            } else {
                beans = dao.queryAllUpload(1);
                PLog.d("manny", "queryAllUpload  1 size=" + beans.size());
                if (beans.size() > 0) {
                    File file = new File(beans.get(0).path);
                    // A record whose local file is gone can never be uploaded, so it is removed
                    // and startTask recurses to the next record instead of stalling the queue.
                    if (!file.exists()) {
                        CustomToast.showToastLong(beans.get(0).path + "文件不存在,已删除本条记录");
                        dao.delete(beans.get(0));
                        startTask();
                        return;
                    }
                    // Watermarking, thumbnail creation and the upload run on the shared thread
                    // pool, so startTask returns at once.
                    FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                        @Override
                        public void run() {

                            uploadOss();
                        }
                    });
                } else {
                    checkFinish();
                }
            }
        } catch (Exception e) {
            // Exceptions here are only logged; this path does not call finishTask.
            PLog.e("manny", " BackGroundTaskService Throwable " + Log.getStackTraceString(e));
            PLog.outPutLog(" BackGroundTaskService Throwable " + Log.getStackTraceString(e));
        }
    }

    /**
     * Number of objects from the current upload list that have reported success; the record is
     * complete when this reaches the list size.
     */
    private int number=0;

    /**
     * Uploads the file of beans.get(0): it stamps a time watermark using the record's ah, builds
     * the list of files to send with FTPUtils.generalThumbnail, and passes that list to one upload
     * call whose onSuccess fires once per finished object.
     */
    private void uploadOss() {
        try{
        // Reset so that the first progress callback for this file is always reported.
        p = 0;
        ArrayList<String> mPaths = new ArrayList<>();
        mPaths.add(beans.get(0).path);
        //添加时间水印
        ArrayList<String> resultPaths = BitmapUtils.addWaterMark(mContext, mPaths, beans.get(0).ah);
        final  ArrayList<String> list=FTPUtils.generalThumbnail(resultPaths);
        PLog.d("manny"," uploadOss OSSForIdNoThumbnailProgress");
        // One upload of the list only: a second, concurrent upload of the same files shares the
        // SDK's checkpoint record, and whichever of the two completes second fails.
        FTPUtils.uploadPoint(list,new HuaweiCallback(){

            @Override
            public void onFailure(ObsException e) {
                PLog.outPutLog("NewUploadFileTaskManager uploadOss onFailure " + Log.getStackTraceString(e));
                number = 0;
                fileList.clear();
                checkFinish();
            }
            @Override
            public void onprogress(int progress) {
                // Callbacks that do not advance progress are ignored, which keeps DB writes and
                // events to one per new value.
                if (progress <= p) {
                    return;
                }
                ProgressBean bean = new ProgressBean();
                p = progress;
                bean.uuid = beans.get(0).uuid;
                bean.progress = progress;
                // Speed is computed on every callback but becomes a label only in the one-second
                // branch below; in between, str_speed stays empty.
                long useSizeOfSecond = progress - currentSizeOfSpeed;
                float speed = useSizeOfSecond / (System.currentTimeMillis() - current);
                if (speed < 0) {
                    speed = 0;
                }
                String str_speed = "";
                // Only after more than 1000 ms is a label made and the sample point moved, so each
                // shown speed covers at least one second.
                if ((System.currentTimeMillis() - current) > 1000) {
                    // Above 1024 the value is divided by 1024 and shown with one decimal as M/s
                    // (2048 becomes "2.0M/s"); otherwise it is cut to an integer kb/s label.
                    if (speed > 1024) {
                        speed = speed / 1024;
                        PLog.v("manny测试----网速", " progress= " + String.format("%.1f", speed) + "M/s");
                        str_speed = String.format("%.1f", speed) + "M/s";
                    } else {
                        str_speed = (int) speed  + "kb/s";
                        PLog.v("manny测试----网速", " progress= " + speed + "kb/s");
                    }
                    currentSizeOfSpeed = progress;
                    current = System.currentTimeMillis();
                }
                // The progress is saved on the record and broadcast as a ProgressBean keyed by
                // uuid, so a list screen can show it.
                beans.get(0).progress = progress;
                dao.update(beans.get(0));
                bean.speed = str_speed;
                EventBus.getDefault().post(bean);
                PLog.v("manny", " progress= " + p);
            }
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // Thumbnail objects are recognised by "thumbnail_" in their key and kept out of
                // fileList; a main key is stored only once even if its success is reported twice.
                if(! result.getObjectKey().contains("thumbnail_")){
                    if( ! fileList.contains(result.getObjectKey())){
                        fileList.add(result.getObjectKey());
                    }
                }
                if(thumbnailList.contains(result.getObjectKey())){
                    fileList.add(thumbnailList.get(thumbnailList.size()-1));
                }
                // number counts every finished object, thumbnails included, so the record
                // completes only after the whole list has uploaded.
                number++;
                if(number >= list.size()){
                    StringBuilder builder=new StringBuilder();
                    // The new key is appended to any earlier httpPath with a comma, so a record
                    // can carry several stored keys, e.g. "a.jpg" and then "a.jpg,b.jpg".
                    if(TextUtils.isEmpty(beans.get(0).httpPath)){
                        builder.append(fileList.get(0));
                    }else{
                        builder.append(beans.get(0).httpPath);
                        builder.append(",");
                        builder.append(fileList.get(0));
                    }
                    // 开始拼路径
                    List<UploadFileBean> details = dao.queryAllUploadByUUID(1, beans.get(0).uuid);
                    if (details.size() > 1) {
                        // A non-empty httpPathTime on the first record is appended after a "|"
                        // separator, e.g. "a.jpg,b.jpg|" followed by that value.
                        if (!(details.get(0).httpPathTime == null || "".equals(details.get(0).httpPathTime))) {
                            details.get(1).httpPath = builder.toString() + "|" + details.get(0).httpPathTime;
                        } else {
                            details.get(1).httpPath = builder.toString();
                        }
                        dao.update(details.get(1));
                        dao.delete(details.get(0));
                    } else {
                        // Marking the last record of its group as state 3 lets startTask send it
                        // to http if this run stops before the server record is saved.
                        details.get(0).upload_state = 3;
                        if (!(details.get(0).httpPathTime == null || "".equals(details.get(0).httpPathTime))) {
                            details.get(0).httpPath = builder.toString() + "|" + details.get(0).httpPathTime;
                        } else {
                            details.get(0).httpPath = builder.toString();
                        }
                        dao.update(details.get(0));
                    }
                    //刷新界面数据
                    ProgressBean bean1 = new ProgressBean();
                    bean1.isUploadOver = true;
                    EventBus.getDefault().post(bean1);
                    NumChangeBean numChangeBean = new NumChangeBean();
                    numChangeBean.isuplodenum = true;
                    EventBus.getDefault().post(numChangeBean);
                    // Counters are cleared before the next step, so the following file starts from
                    // zero.
                    number = 0;
                    fileList.clear();
                    // A single record has its server record saved right away; otherwise startTask
                    // picks up the next state-1 record, which now holds the accumulated path.
                    if (details.size() == 1) {
                        http(details.get(0).httpPath);
                    } else {
                        startTask();
                    }
                }
            }
        });

    } catch (Throwable e) {
        e.printStackTrace();
        // An error while watermarking, thumbnailing or starting the upload removes the current
        // record, so a file that keeps failing here does not block the queue.
        if (beans != null) {
            if(beans.size() > 0) dao.delete(beans.get(0));
        }
        PLog.outPutLog( Log.getStackTraceString(e));
        number = 0;
        fileList.clear();
        checkFinish();
    }
 }

    /**
     * Ends this task's run through TaskManager using TASKTAG; the empty queue and every failure
     * path end here.
     */
    private void checkFinish() {
        finishTask(TASKTAG);
    }

    /**
     * 上传服务器 http
     */
    private void http(final String f) {
        // Builds the server record from beans.get(0) and the comma-separated path list f, then
        // waits for a location fix; every location outcome calls getAddPK, so the chain does not
        // stop here.
        final String devId = Utils.getDivicesNumbr(mContext);
        final UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(mContext);
        final HashMap<String, String> input = new HashMap<>();
        input.put("files", f);
        input.put("createtime",  DataUtil.getLongToForStr(beans.get(0).createTime));
        input.put("ccreator", userInfoBean.user_PK);
        input.put("ajbs", beans.get(0).ajbs);
        input.put("measuretype", beans.get(0).measureType);
        input.put("measurename", beans.get(0).measureName);
        input.put("ah", beans.get(0).ah);
        input.put("sbhm", devId);
        PLog.outPutLog("startTask state =3  " + beans.get(0).httpPath);
        PLog.i("manny", "http ");
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                PLog.i("manny", " getLoacattion = address" + address);
                PLog.v("NewUploadFileTaskManager", " getLoacattion = address" + address);
                // A fix counts only when both coordinates are non-zero and an address is present;
                // otherwise the three position fields are sent as empty strings rather than left
                // out.
                if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(address)) {
                     input.put("vposition", address);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                    getAddPK(input);
                }else{
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getAddPK(input);
                }
            }

            @Override
            public void onFail(int erroeCode, String desc) {
                PLog.i("manny", " getLoacattion onFail " + desc);
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getAddPK(input);
            }
        });
    }


    /**
     * 获取pk 查询痕迹表的PK
     */
    private void getAddPK(final HashMap<String, String> input) {
        PLog.i("manny", " getAddPK");
        // A record needs a forensic record key frPK before its attachments can be saved. A stored
        // pk_forensic_record is used directly; otherwise the server is asked for an existing key
        // by judge, ajbs, measure type and day, and if none comes back addFRGetPK creates one.
        if (TextUtils.isEmpty(beans.get(0).pk_forensic_record)) {
            //如果数据库里存储的pk为空就向服务器获取
            HashMap<String, String> inputPK = new HashMap<>();
            inputPK.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            inputPK.put("ajbs", beans.get(0).ajbs);
            inputPK.put("measuretype", beans.get(0).measureType);
            // Sends the day-only form of createTime, while http sends the full timestamp under the
            // same field name.
            inputPK.put("createtime", DataUtil.getLongToForStrDAY(beans.get(0).createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, inputPK, new BeanCallBack<TheOnsiteForensicsAddBean>() {

                @Override
                public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {
                     PLog.i("manny"," getAddPK  onSuccess");
                     PLog.v("NewUploadFileTaskManager", " getAddPK onSuccess" + theOnsiteForensicsAddBean.data);
                    if (!theOnsiteForensicsAddBean.iserror && theOnsiteForensicsAddBean != null && !TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                        input.put("frPK", theOnsiteForensicsAddBean.data);
                        upToHttp(input);
                    } else {
                        addFRGetPK(input);
                    }
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error exception) {
                    PLog.i("manny"," getAddPK  onFail"+exception.errorMessage);
                    PLog.v("NewUploadFileTaskManager", " getAddPK  onFail" + exception.errorMessage);
                    addFRGetPK(input);
                }

            },TheOnsiteForensicsAddBean.class);
        } else {
            //数据存储库已有PK直接上传记录
            input.put("frPK", beans.get(0).pk_forensic_record);
            upToHttp(input);
        }
    }


    /**
     * 保存记录
     */
    private void upToHttp(final HashMap<String, String> input) {
        // Saves the attachment entry with the full input map; on success the record is deleted and
        // startTask moves to the next one, which is where the loop turns.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean getBaseBean) {
                PLog.v("NewUploadFileTaskManager", " upToHttp onResponse");
                try {
                    // A reply flagged as an error ends the run without deleting, so the record
                    // stays in state 3 and the next startTask retries it.
                    if (!getBaseBean.iserror ) {
                        AppUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(getBaseBean.message);
                            }
                        });
                        //删除数据库
                        dao.delete(beans.get(0));
                        //修改UI上上传的个数
                        NumChangeBean numChangeBean = new NumChangeBean();
                        numChangeBean.isuplodenum = true;
                        EventBus.getDefault().post(numChangeBean);
                        //刷新UI列表
                        EventBus.getDefault().post(new MessageEvent(1));
                        startTask();
                    } else {
                        checkFinish();
                    }
                    } catch(Exception e){
                        e.printStackTrace();
                        PLog.outPutLog(TASKTAG + " upToHttp " + Log.getStackTraceString(e));
                        checkFinish();
                    }
            }
            @Override
            public void onFail(final com.sylavex.topline.Base.Error exception) {
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastLong("上传失败"+exception.errorMessage);
                    }
                });
                PLog.v("NewUploadFileTaskManager", "NewUploadFileTaskManager upToHttp onFailure" +exception.errorMessage);
                PLog.outPutLog("NewUploadFileTaskManager upToHttp onFailure" +exception.errorMessage);
                // The send counter that startTask increments decides what happens: at exactly 2
                // the record is dropped and the queue moves on; at any other value the run ends
                // and the record waits for a later start.
                if (SpUtils.getInt(beans.get(0).createTime + "", 0) == 2) {
                    if (beans != null) {
                        if(beans.size() > 0)dao.delete(beans.get(0));
                    }
                    startTask();
                } else {
                    checkFinish();
                }
            }

        },GetBaseBean.class);
    }
    /**
     * 添加痕迹记录 获取PK
     */
    public void  addFRGetPK(final HashMap<String, String> input) {
        PLog.v("NewUploadFileTaskManager", " addFRGetPK");
        // Creates the forensic record on the server from the same input map and uses the returned
        // data as frPK; a failure or empty data ends the run without deleting, so the record is
        // tried again later.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR,input,new BeanCallBack<TheOnsiteForensicsAddBean>(){
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {
                PLog.v("NewUploadFileTaskManager", " addFRGetPK  onSuccess");
                if (!theOnsiteForensicsAddBean.iserror && theOnsiteForensicsAddBean != null && !TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                    input.put("frPK", theOnsiteForensicsAddBean.data);
                    upToHttp(input);
                } else {
                    checkFinish();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error exception) {
                PLog.v("NewUploadFileTaskManager", " addFRGetPK  onFail");
                checkFinish();
                PLog.outPutLog("NewUploadFileTaskManager addFRGetPK onFail"+exception.errorMessage);
            }
        },TheOnsiteForensicsAddBean.class);
    }


    /**
     * Lets callers stop the run; it only ends it through checkFinish, and no upload or request is
     * cancelled here.
     */
    public void deleteTask(){
        checkFinish();
    }
}
