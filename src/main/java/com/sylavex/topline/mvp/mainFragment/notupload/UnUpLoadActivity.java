/*
 * Lists media files stored in the local database whose isUpload flag is false, and lets the user
 * select, delete or upload them. upload() checks the selection and shows a progress dialog, then a
 * pool task watermarks each file, makes thumbnails and uploads them through FTPUtils.uploadPoint.
 * Each success or failure is counted on the UI thread. Once every file has reported and the batch
 * was neither cancelled nor failed, http() sends one request per selection: getAddPK resolves frPK
 * and upToHttp posts the attachment, marks the paths uploaded and reloads the list. NumChangeBean
 * events from EventBus either reload the list or set a progress rate, and the location fetched at
 * start fills the position fields of each request.
 */
package com.sylavex.topline.mvp.mainFragment.notupload;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.MediaFileAdapter;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnUpLoadActivity extends BaseActivity {

    /**
     * Flipped by ll_uploadallselect after each tap, so it decides whether the next tap selects all
     * or clears.
     */
    boolean isSelectAll = false;

    public static final String IS_UPLOADED = "is_uploaded";
    /**
     * initView sets this to false, so update() loads only rows with isUpload false.
     */
    private boolean isUploaded;
    private MediaFileAdapter mAdapter;
    private ListView unuploadlist;
    private MaterialDialog mDialog;
    public static final int UPLOAD = 1;
    private TextView mTVSelectAll;
    Context mcontext;
    /**
     * lat and lng stay empty until getlocation reports a non-empty address, and are sent as vlat
     * and vlng.
     */
    private String lat = "";
    private String lng = "";
    private SensorManager mSensorManager;
    public static double latitude, longitude;
    private String strAddress;
    /**
     * Static, so a location found by one instance stays visible to later ones; sent as vposition.
     */
    public static String addressstr = "";
    private int rate = 0;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView emptyView;
    DatabaseHelper helper;
    Dao<MediaFileBean, Integer> dao;
    /**
     * Set by the cancel button of the progress dialog; while true, the finished batch is not
     * submitted.
     */
    private boolean isDeleteUpdata = false;
    private boolean uploadFailed;
    /**
     * Filled per selection in http() and read through this field by getAddPK, so getAddPK must run
     * right after the map is filled.
     */
    HashMap<String, String> input;
    MaterialDialog mProgressDialog;
    /**
     * paths and returns hold the selection taken when upload started; http() and upToHttp use them
     * later, after the network calls.
     */
    ArrayList<String> paths;
    MediaSelectReturn returns;
    /**
     * Rows from the last update(). getAddPK searches them by path, and progress events write into
     * the first row.
     */
    private List<MediaFileBean> beans = null;
    /**
     * Object keys gathered from upload callbacks, which http() pairs by index with the selection.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Tag under which the upload task is submitted to the pool and removed again.
     */
    private static final String UPLOADTASK = "2003";

    Handler handler;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Number of upload callbacks, success or failure, that have reported in the current batch.
     */
    private int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unupload_layout);
        ButterKnife.bind(this);
        mcontext = this;
        initView();
        // Registered after initView, so mAdapter exists before any NumChangeBean reaches
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    private void initView() {

        topview.setFinishActivity(this);
        unuploadlist = (ListView) findViewById(R.id.unploadlists);
        mTVSelectAll = (TextView) findViewById(R.id.tv_uploadselect_all);
        // With no helper, initView returns before update(), so the list stays empty.
        helper = DatabaseHelper.getDaoHelp(this);

        isUploaded = false;

        // The location request starts here so an address can arrive before http() reads it.
        getlocation();

        mAdapter = new MediaFileAdapter(this, 0,false);
        mAdapter.initializedSetters(unuploadlist);
        if (helper == null) {
            return;
        } else {
            update();
        }
    }

    /**
     * The dialog is built once and reused; onPause dismisses it and sets it to null, so the next
     * call builds it again. Confirming removes the adapter's selected files.
     */
    public void delete() {
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this)
                    .content("确定删除?删除后不可恢复")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (mAdapter != null) {
                                mAdapter.deleteSelect();
                            }
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        mDialog.show();
    }

    /**
     * Rows are ordered by createTime ascending, so beans.get(0) is the oldest one. Progress events
     * depend on that.
     */
    public void update() {

        if (helper == null) {
            return;
        }
        try {
            // The two queries differ only in the isUpload value they match.
            dao = helper.getDao(MediaFileBean.class);
            if (isUploaded) {
                beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isUpload", true).query();
            } else {
                beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isUpload", false).query();
            }
            // Adapter changes are posted to the UI thread, because update() is also reached from
            // network callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The empty view is attached only when there are no rows, but the adapter is
                    // still cleared, so old rows disappear either way.
                    if (beans.size() == 0) {
                        emptyView.setText("暂无数据");
                        unuploadlist.setEmptyView(emptyView);
                    }
                    mAdapter.clearStatus();
                    mAdapter.clear();
                    mAdapter.addHolders(beans);
                    mAdapter.notifyDataSetChanged();

                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the adapter's cache before the activity is torn down.
        if (mAdapter != null && mAdapter.mCache != null) {
            mAdapter.mCache.evictAll();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ll_uploadallselect)
    void ll_uploadallselect() {
        //        全选
        if (!isSelectAll) {
            mTVSelectAll.setText("全不选");
            selectAll();
        } else {
            mTVSelectAll.setText("全选");
            clearAll();
        }
        isSelectAll = !isSelectAll;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumChangeBean numChangeBean) {
        // A true isuplodenum resets rate and reloads from the database. Otherwise the event
        // carries a rate for the oldest row, and the adapter is refreshed from beans.
        if (numChangeBean.isuplodenum) {
            if (helper == null) {
                return;
            } else {
                rate=0;
                update();
                PLog.v("UploadFileTaskManager", " update = " + numChangeBean.isuplodenum);

            }
        } else {
            beans.get(0).rate = numChangeBean.rate;
            PLog.v("UploadFileTaskManager", " onEventMainThread = " + numChangeBean.rate);
            mAdapter.addHolders(beans, true);
            mAdapter.notifyDataSetChanged();
            if (beans.size() == 0) {
                emptyView.setText("暂无数据");
                unuploadlist.setEmptyView(emptyView);
            }
        }

    }

    @OnClick(R.id.ll_uploadupload)
    void ll_uploadupload() {
        if (unuploadlist != null) {
            upload();
        }
    }

    @OnClick(R.id.ll_uploaddelete)
    void ll_uploaddelete() {
        // Delete asks for confirmation only when the adapter reports a selection; otherwise a
        // toast asks for one.
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            delete();
        } else {
            AvToast.makeText(this, "请至少选择一个要删除的文件");

        }
    }


    public void upload() {
        PLog.e("0");
        if (mAdapter == null || !mAdapter.isSelectPicture()) {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
            return;
        }
        returns = mAdapter.getSelectFiles();
        paths = returns.paths;
        // At most 5 files per batch, checked before any work starts.
        if (paths.size() > 5) {
            CustomToast.showToast("单次选择选择数量超过上传限额，最多可以选择5个");
            return;
        }
        long sizeAll = 0;
        int videoNumber = 0;
        // Only videos count toward sizeAll. Non-video files add nothing.
        for (int i = 0; i < returns.paths.size(); i++) {
            if (FTPUtils.isVideo(returns.paths.get(i))) {
                videoNumber++;
                File file = null;
                file = new File(returns.paths.get(i));
                sizeAll = sizeAll + file.length();
            }

        }
        // The size check runs only with two or more videos, so a single video of any size passes.
        // Integer division truncates to whole GiB: 5.9 GiB gives 5 and passes, 6 GiB gives 6 and
        // is rejected.
        if (videoNumber>1) {
            if ((sizeAll/1024/1024/1024)>5) {
                CustomToast.showToast("已选视频的大小超过5G，请分次选择单个上传");
                return;
            }

        }
        // Per-batch state is reset before the dialog shows, since the callbacks of the previous
        // batch set these values.
        isDeleteUpdata = false;
        uploadFailed = false;
        number = 0;
        fileList.clear();
        showDialogUpload();


        // Watermarking, thumbnail creation and uploading run off the UI thread in the pool task.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {


                input = new HashMap<>();
                // Each file is watermarked with its own selection's upahao. The local fileList
                // shadows the field; its size is the number of successful callbacks needed before
                // submission.
                ArrayList<String> marked = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    // upahao must have at least as many entries as paths, because each index i
                    // reads one.
                    marked.addAll(BitmapUtils.addWaterMark(getBaseContext(), paths.subList(i, i + 1), returns.upahao.get(i)));
                }
                final ArrayList fileList = FTPUtils.generalThumbnail(marked);


                FTPUtils.uploadPoint(fileList,
                    new HuaweiCallback() {
                        @Override
                        public void onprogress(final int progress) {
                            mProgressDialog.setProgress(progress);
                        }

                        @Override
                        public void onSuccess(final CompleteMultipartUploadResult result) {
                            // Counting and list changes run on the UI thread, so number and the
                            // lists are only changed from that one thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each non-thumbnail key is added once; a repeat report of the
                                    // same key does not add it twice.
                                    if (!result.getObjectKey().contains("thumbnail_")) {
                                        if (!UnUpLoadActivity.this.fileList.contains(result.getObjectKey())) {
                                            UnUpLoadActivity.this.fileList.add(result.getObjectKey());
                                        }
                                    }
                                    // This check runs before the key is recorded below, so a
                                    // thumbnail key appends the most recent thumbnail key only if
                                    // it was already seen, for example in an earlier batch, since
                                    // upload() does not clear thumbnailList.
                                    if (thumbnailList.contains(result.getObjectKey())) {
                                        UnUpLoadActivity.this.fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                    }
                                    if (result.getObjectKey().contains("thumbnail_")) {
                                        if (!thumbnailList.contains(result.getObjectKey())) {
                                            thumbnailList.add(result.getObjectKey());
                                        }
                                    }
                                    number++;
                                    // fileList here is the local list from generalThumbnail; with
                                    // 4 entries, the fourth callback ends the batch.
                                    if (number >= fileList.size()) {
                                        if (mProgressDialog!=null){
                                            mProgressDialog.dismiss();
                                        }
                                        // A failure from an earlier file is reported here when the
                                        // last callback is a success.
                                        if (uploadFailed) {
                                            CustomToast.showToast("上传失败");
                                        }
                                        // If the user pressed cancel on the progress dialog, or
                                        // an upload failed, nothing is submitted. number and the
                                        // field list are also reset at each upload.
                                        if (!isDeleteUpdata && !uploadFailed){
                                            // The field list, not the local one, goes to http(),
                                            // whose index j pairs each key with the j-th
                                            // selection.
                                            http(UnUpLoadActivity.this.fileList);

                                            // Subscribers receive the local list of files that
                                            // were uploaded.
                                            EventBus.getDefault().post(new DeleFileBean(fileList));
                                            number = 0;
                                            UnUpLoadActivity.this.fileList.clear();
                                        }


                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(ObsException exception) {
                            // A failure counts toward the batch; once the last file has
                            // reported, the dialog closes and the user is told.
                            LogUtils.e("tag", exception + "" + exception);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is set before counting, so the success path also
                                    // sees it when a later success ends the batch.
                                    uploadFailed = true;
                                    number++;
                                    if (number >= fileList.size()) {
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                        CustomToast.showToast("上传失败");
                                    }
                                }
                            });
                        }
                    });
                // Removes the task registered under UPLOADTASK once uploadPoint has returned.
                FixedThreadPoolManager.getInstance().removeRunnable(UPLOADTASK);
            }
        }, UPLOADTASK);
    }



    public void selectAll() {
        if (mAdapter != null) {
            mAdapter.selectAll();
        }
    }

    public void clearAll() {
        if (mAdapter != null) {
            mAdapter.clearStatus();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting mDialog to null makes delete() build a fresh dialog after the activity resumes.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK reloads the list from the database.
        if (resultCode == RESULT_OK) {
            update();

        }
    }

    /**
     * Sends one request per selected pk. A new input map is built on each pass.
     * fileList.get(j) pairs the j-th collected key with the j-th selection, so fileList needs at
     * least returns.pk.size() entries.
     */
    private void http(ArrayList<String> fileList) {
        showDialog();
        LogUtils.i("files", "" + returns.pk.size());
        for (int j = 0; j < returns.pk.size(); j++) {
            // The user info is read again on every pass and supplies ccreator.
            UserInfoBean userInfo = ContextApplicationLike.getUserInfo(this);
            input = new HashMap<>();
            input.put("files", fileList.get(j));
            input.put("date", Util.getNowTime());
            input.put("ccreator", userInfo.user_PK);
            input.put("sbhm", Utils.getDivicesNumbr(this));
            input.put("ajbs", returns.upajbs.get(j));
            input.put("measuretype", returns.upmeasurevalue.get(j));
            input.put("measurename", returns.upcuoshi.get(j));
            input.put("ah", returns.upahao.get(j));
            // itype is the numeric prefix FTPUtils assigns to the selection's media type.
            input.put("itype", String.valueOf(FTPUtils.getPrefixByType(returns.mediaType.get(j))));
            input.put("vposition", addressstr);
            input.put("vlat", lat);
            // getAddPK reads this.input, so it must follow the filling of the map in the same
            // pass.
            input.put("vlng", lng);
            //先获取frPK
            getAddPK(returns.paths.get(j));

        }
    }

    /**
     * Resolves frPK. It uses the stored pk of the row at path if there is one. Otherwise it asks
     * the server by judge, case, measure type and creation day. If the server returns no pk or the
     * call fails, a new record is created instead. With no such row, nothing is sent.
     */
    private void getAddPK(String path) {
        // Copies the current map into a final local, so the callbacks keep this pass's map after
        // http() builds the next one.
        final HashMap<String, String> input = this.input;
        MediaFileBean bean = null;
        // The loop skips a null beans; when several rows share the path, the last match wins.
        for (int i = 0; beans != null && i < beans.size(); i++) {
            if (beans.get(i).path.equals(path)) {
                bean = beans.get(i);
            }
        }
        if (bean != null) {
            if (TextUtils.isEmpty(bean.pk)) {
                HashMap<String, String> keymap = new HashMap<>();
                keymap.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
                keymap.put("ajbs", bean.ajbs);
                keymap.put("measuretype", bean.measureType);
                // createTime is reduced to its day, which is part of the server lookup key.
                keymap.put("createtime", DateUtil.getLongToForStrDAY(bean.createTime));

                HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, keymap, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                    @Override
                    public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {
                        PLog.v("manny", " getAddPK onSuccess" + (theOnsiteForensicsAddBean != null ? theOnsiteForensicsAddBean.data : null));
                        // The server's pk is used only when there is no error and data is
                        // non-empty; anything else creates a new record through addFRGetPK.
                        if (theOnsiteForensicsAddBean != null && !theOnsiteForensicsAddBean.iserror && !TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                            input.put("frPK", theOnsiteForensicsAddBean.data);
                            upToHttp(input);
                        } else {
                            addFRGetPK(input);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        PLog.v("manny", " getAddPK  onFail" + error.errorMessage);
                        addFRGetPK(input);
                    }
                }, TheOnsiteForensicsAddBean.class);
            } else {
                input.put("frPK", bean.pk);
                upToHttp(input);
            }
        }
    }


    /**
     * On success with data, this continues to the attachment request. Otherwise it calls
     * disDialog().
     */
    public void addFRGetPK(final HashMap<String, String> input) {
        // The whole input map, file fields included, is sent to create the record; its returned pk
        // becomes frPK.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {
                if (theOnsiteForensicsAddBean != null && !theOnsiteForensicsAddBean.iserror && !TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                    input.put("frPK", theOnsiteForensicsAddBean.data);
                    upToHttp(input);
                } else {
                    disDialog();
                }
            }
            @Override
            public void onFail(Error error) {
                disDialog();
            }
        }, TheOnsiteForensicsAddBean.class);
    }


    private void upToHttp(HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // The dialog shown in http() is closed on both outcomes of each request.
                disDialog();
                PLog.v("manny", " upToHttp onResponse");
                try {
                    // On success every path of the batch is marked uploaded, once per successful
                    // request, and the list is reloaded.
                    if (getBaseBean.iserror == false) {
                        DatabaseHelper.modifyUploadStatus(paths, UnUpLoadActivity.this);
                        update();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                PLog.v("manny", " upToHttp onFailure");
            }
        }, GetBaseBean.class);
    }

    private void getlocation() {
        // onFail does nothing, so the last known position, or the empty defaults, stay in use.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                // 地址为空时不更新位置
                if (!TextUtils.isEmpty(address)) {
                    addressstr = address;
                    UnUpLoadActivity.this.lat = String.valueOf(lat);
                    UnUpLoadActivity.this.lng = String.valueOf(String.valueOf(lng));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 显示进度弹窗
     */
    public void  showDialogUpload() {
        // The dialog is built once with a maximum of 100. Its positive button sets isDeleteUpdata;
        // upload() sets it back to false at each upload.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata=true;
                                    if (mProgressDialog!=null){
                                        mProgressDialog.dismiss();
                                    }

                                    break;
                            }
                        }
                    })
                    .build();
        }
        // Taps outside do not close it, so only the cancel button or the end of the batch
        // dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            // The reused dialog starts again at 0 for each batch.
            mProgressDialog.setProgress(0);
        }
    }

}
