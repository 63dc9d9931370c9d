/*
 * Shows the pending-upload rows that UploadFileBeanDao returns for queryAllUpload(1), and lets the
 * user select, delete or upload them. An upload sends only the first selected row:
 * FTPUtils.uploadPoint sends its watermarked file and the derived extra paths, and the callbacks
 * count finished parts in the shared fields number, fileList and uploadFailed. When the count is
 * reached, a row that shares its uuid with others hands its remote path on to them. The last row
 * of such a group is submitted to the server instead: a location lookup, then a forensic-record
 * key lookup or creation, then the attachment post, which deletes the row. BackGroundTaskService
 * is restarted after each step and reports progress back through EventBus events handled on the
 * main thread.
 */
package com.sylavex.topline.update.uploadfile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mediaselector.bean.DeleteBean;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待上传界面
 */
public class ToUploadActivity extends BaseActivity {
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Context mContext;
    @BindView(R.id.rv_To_upload)
    RecyclerView rvToUpload;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.iv_to_upload_all)
    ImageView ivToUploadAll;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    /**
     * Rows shown by the adapter. This field is replaced from the dao after a delete or a finished
     * upload, so each replacement must be followed by adapter.setNewData.
     */
    private List<UploadFileBean> data;
    UploadFileBeanDao dao;
    ToUploadAdapter adapter;
    /**
     * Rebuilt in data order on every toggle, so selected.get(0), the only row uploadOss sends, is
     * the topmost selected row.
     */
    private List<UploadFileBean> selected = new ArrayList<>();
    private List<UploadFileBean> noSelected = new ArrayList<>();
    private Unbinder mUnbinder;
    private String TAG = "ToUploadActivity";
    TextView textViewProgressBar;
    ZzHorizontalProgressBar progressBar;
    /**
     * Object keys of the non-thumbnail parts finished in the current batch; fileList.get(0)
     * becomes the remote path that is stored.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private int number;
    /**
     * Set by onFailure and checked once the last part of the batch has finished, so one failed
     * part stops the whole submission.
     */
    private boolean uploadFailed;
    /**
     * Flipped only by the select-all controls; toggling a single row changes the icon but not this
     * flag.
     */
    private boolean isSelectAll = false;
    int uploadIndex = 0;
    /**
     * Created by showProgress. The upload callbacks dismiss it without a null check, so
     * showProgress must run before uploadOss.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_to_upload_layout);
        mUnbinder = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; it lets onProgress and onProgressSpeed receive
        // events from the upload service.
        EventBus.getDefault().register(this);
        tvTitle.setText("待上传文件明细");
        tvRight.setText("");
        mContext = this;
        // initData must run first, because initAdapter binds the adapter to the list that initData
        // loads.
        initData();
        initAdapter();
        //开启上传服务
        if (!LawUtils.isServiceRunning(ToUploadActivity.this, "com.sylavex.topline.services.BackGroundTaskService")) {
            Intent intentService = new Intent(this, BackGroundTaskService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                PLog.i("uploadlog", "  regeisterScreenONReceiver  onReceive ");

                this.startForegroundService(intentService);
            } else {
                this.startService(intentService);
            }
        }
    }

    private void initData() {
        dao = new UploadFileBeanDao(ToUploadActivity.this);
        data = new ArrayList<>();
        // The list from the dao replaces the empty list created just above. The empty view is only
        // turned on here when no rows come back.
        data = dao.queryAllUpload(1);
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    private void initAdapter() {
        adapter = new ToUploadAdapter(R.layout.item_to_upload_layout, data);
        rvToUpload.setLayoutManager(new LinearLayoutManager(this));
        rvToUpload.setAdapter(adapter);
        // Clicks on a row's checkbox area toggle its selection; a click on the thumbnail opens the
        // file in a viewer that matches its type.
        rvToUpload.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_right:
                    case R.id.iv_to_upload_normal:
                        // A nonzero progress marks a row the service is already sending, so it
                        // cannot be selected.
                        if (data.get(position).progress != 0) {
                            CustomToast.showToast("不能选择正在上传的任务，请选择其他待上传任务");
                            return;
                        }
                        if (data.get(position).isSelected) {
                            data.get(position).isSelected = false;
                        } else {
                            data.get(position).isSelected = true;
                        }
                        adapter.setNewData(data);
                        // Both lists are rebuilt from every row rather than patched, so they stay
                        // consistent with the isSelected flags. For example, with 3 rows and 2 of
                        // them selected, the sizes differ and the icon shows unselected; once all
                        // 3 are selected, it shows selected.
                        selected.clear();
                        noSelected.clear();
                        for (UploadFileBean uploadFileBean : data) {
                            if (uploadFileBean.isSelected) {
                                selected.add(uploadFileBean);
                            } else {
                                noSelected.add(uploadFileBean);
                            }
                        }
                        if (selected.size() != data.size()) {
                            ivToUploadAll.setImageResource(R.drawable.to_upload_normal);
                        } else {
                            ivToUploadAll.setImageResource(R.drawable.to_upload_selected);
                        }
                        break;
                    // Pictures go to the image viewer, videos to PlayActivity, and audio is played
                    // as MEDIA_TYPE_3GP. A file of any other type does nothing.
                    case R.id.iv_upload_thumb:
                        String path = data.get(position).path;
                        if (FTPUtils.isPicture(path)) {
                            IntentUtils.playImage(ToUploadActivity.this, path);
                        } else if (FTPUtils.isVideo(path)) {
                            PlayActivity.intentTo(mContext, path, "");
                        } else if (FTPUtils.isAudio(data.get(position).path)) {
                            IntentUtils.playAudio(ToUploadActivity.this, path, "", Constants.MEDIA_TYPE_3GP);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep delivering progress events to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.iv_to_upload_all, R.id.tv_delete, R.id.tv_upload, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_upload_all:
            case R.id.tv_select_all:
                // Select-all skips rows with nonzero progress. For example, with 4 rows and one of
                // them uploading, selected holds 3 rows, yet the icon shows all selected.
                if (!isSelectAll) {
                    selected.clear();
                    noSelected.clear();
                    ivToUploadAll.setImageResource(R.drawable.to_upload_selected);
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).progress == 0) {
                            data.get(i).isSelected = true;
                            selected.add(data.get(i));
                        }
                    }
                    isSelectAll = true;
                } else {
                    selected.clear();
                    noSelected.clear();
                    ivToUploadAll.setImageResource(R.drawable.to_upload_normal);
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).progress == 0) {
                            data.get(i).isSelected = false;
                            noSelected.add(data.get(i));
                        }
                    }
                    isSelectAll = false;
                }
                adapter.setNewData(data);
                break;
            case R.id.tv_delete:
                // Rows are deleted from the dao and the list is then reloaded from it, rather than
                // removed from data in place.
                if (selected.size() == 0) {
                    CustomToast.showToast("请至少选择一个需要删除的文件");
                } else {
                    EventBus.getDefault().post(new DeleteBean());
                    for (UploadFileBean uploadFileBean : selected) {
                        dao.delete(uploadFileBean);
                    }
                    selected.clear();
                    noSelected.clear();
                    data = dao.queryAllUpload(1);
                    adapter.setNewData(data);
                }
                break;
            case R.id.tv_upload:
                // The whole row list is posted on EventBus before the empty-selection check, so it
                // is sent even when nothing is selected.
                EventBus.getDefault().post(data);
                if (selected.isEmpty()) {
                    break;
                }
                // showProgress comes first because the upload callbacks dismiss the popupWindow it
                // creates.
                showProgress();
                uploadOss();
                break;
        }
    }

    /**
     * The popup shows the first selected file, the one uploadOss sends. Its delete_all button
     * starts the upload service when the network is available.
     */
    private void showProgress() {
        //动态加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_progress, null);
        //初始化popWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // 使其聚集
        popupWindow.setFocusable(true);
        TextView fileName = contentView.findViewById(R.id.tv_file_name);
        TextView uploadTime = contentView.findViewById(R.id.tv_upload_time);
        TextView fileSize = contentView.findViewById(R.id.tv_file_size);
        ImageView imgFile = contentView.findViewById(R.id.iv_upload_thumb);
        ImageView imgPlay = contentView.findViewById(R.id.play__video);
        progressBar = contentView.findViewById(R.id.pb_progressbar);
        textViewProgressBar = contentView.findViewById(R.id.tv_progress_number);
        fileName.setText(LawUtils.getFileName(selected.get(0).path));
        uploadTime.setText(DataUtil.getLongToForStr(Long.valueOf(selected.get(0).createTime)));
        fileSize.setText(LawUtils.getFileSize(selected.get(0).path));
        imgPlay.setVisibility(View.GONE);
        // The thumbnail follows the file type: audio shows a fixed icon, a picture is loaded from
        // its path, and a video shows its frame loaded through Glide with the play overlay
        // visible.
        if (FTPUtils.isAudio(selected.get(0).path)) {
            imgFile.setImageResource(R.drawable.default_audio);

        } else if (FTPUtils.isPicture(selected.get(0).path)) {
            LawUtils.loadNetImage(imgFile, selected.get(0).path);
        } else if (FTPUtils.isVideo(selected.get(0).path)) {
            imgPlay.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(selected.get(0).path).into(imgFile);

        }


        //关闭弹窗
        TextView delete_all = contentView.findViewById(R.id.delete_all);
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (NetWorkUtils.checkEnable(mContext)){
                    Intent intentService = new Intent(mContext, BackGroundTaskService.class);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intentService);
                    }else {
                        startService(intentService);
                    }
                }
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 while the popup shows; the dismiss listener sets it back to 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                LawUtils.backgroundAlpha(ToUploadActivity.this, 1f);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ProgressBean progressBean) {
        // A finished upload reloads the rows, since the service may have deleted some. Otherwise
        // the progress is written into row 0, which assumes the file being sent is the first row
        // listed.
        if (progressBean.isUploadOver) {
            data = dao.queryAllUpload(1);
        } else {

            data.get(0).progress = progressBean.progress;
        }
        if (data.size() == 0) {
            tvRight.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
            // The speed text is updated, but tvRight stays hidden in both branches.
            if (progressBean.speed != null && !"".equals(progressBean.speed)) {
                tvRight.setText(progressBean.speed);
            }
        }
        adapter.setNewData(data);
        PLog.i("uploadlog", " ToUploadActivity " + progressBean.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressSpeed(ProgressSpeedEvent progressSpeedEvent) {
        // Only hides tvRight; the event's contents are not read.
        tvRight.setVisibility(View.GONE);

    }

    private void uploadOss() {
        // Resets the batch state, because the previous batch may have ended on the failure path,
        // which returns before number is reset.
        uploadIndex = 0;
        number = 0;
        uploadFailed = false;
        fileList.clear();
        ArrayList<String> oneSelect = new ArrayList<>();
        oneSelect.add(selected.get(0).path);
        // The row's ah value is passed to addWaterMark together with the single file path.
        String bas64 = selected.get(0).ah;
        ArrayList<String> normal = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, oneSelect, bas64));
        FTPUtils.uploadPoint(normal, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // Keys containing "thumbnail_" are left out, and a repeated key is not added
                // twice, so fileList.get(0) is the main file's key.
                if (!result.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(result.getObjectKey())) {
                        fileList.add(result.getObjectKey());
                    }
                }

                if (thumbnailList.contains(result.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }

                // number counts finished parts (failed ones too) across callbacks and is reset at
                // the start of each batch. With two paths in normal (for example, a file and its
                // thumbnail), the second onSuccess makes number 2, which is at least 2, so the
                // submission step runs once.
                number++;
                if (number >= normal.size()) {
                    // Dismissed on the UI thread (this callback runs on the upload thread); the
                    // dismiss listener restores the background.
                    runOnUiThread(popupWindow::dismiss);
                    // On failure the row keeps its state in the dao, so it stays listed for
                    // another try.
                    if (uploadFailed) {
                        runOnUiThread(() -> CustomToast.showToast("上传失败"));
                        return;
                    }
                    // The new key is appended to any path already carried by the group. For
                    // example, httpPath "a/1.jpg" and a new key "a/2.jpg" give "a/1.jpg,a/2.jpg";
                    // an empty httpPath gives just "a/2.jpg".
                    StringBuilder sb = new StringBuilder();
                    if (TextUtils.isEmpty(selected.get(0).httpPath)) {
                        sb.append(fileList.get(0));
                    } else {
                        sb.append(selected.get(0).httpPath);
                        sb.append(",");
                        sb.append(fileList.get(0));
                    }
                    long key_uuid = selected.get(0).uuid;
                    // Rows with the same uuid form one multi-file record, and only the last one
                    // left is submitted to the server.
                    List<UploadFileBean> filesAllUpload = dao.queryAllByUuid(key_uuid);
                    // Not the last one: this row is deleted, and the joined path moves to the
                    // first remaining row. For example, with 3 rows, 2 remain and get position 1
                    // and 2 and total 2. The service is then restarted to send the next row.
                    if (filesAllUpload.size() > 1) {
                        dao.delete(selected.get(0));
                        List<UploadFileBean> restUpload = dao.queryAllByUuid(key_uuid);
                        //修改多图中其他图片的httppath 和 顺序
                        restUpload.get(0).httpPath = sb.toString();
                        int maxCount = restUpload.size();
                        for (int i = 0; i < maxCount; i++) {
                            restUpload.get(i).position = i + 1;
                            restUpload.get(i).total = maxCount;
                            dao.update(restUpload.get(i));
                        }
                        if (NetWorkUtils.checkEnable(mContext)){
                            Intent intentService = new Intent(mContext, BackGroundTaskService.class);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intentService);
                            }else {
                                startService(intentService);
                            }
                        }
                    } else {
                        // The last row of the group keeps the joined path and is stored with
                        // upload_state 3 before http submits it.
                        selected.get(0).httpPath = sb.toString();
                        selected.get(0).upload_state = 3;
                        dao.update(selected.get(0));
                        http(selected.get(0).httpPath);
                    }

                    // Reset so that later callbacks in the same batch begin a fresh count.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(ObsException error) {
                LogUtils.e(TAG, "" + error + error);
                // The counter is advanced here too, so the batch still finishes when a part fails.
                // If this is the last part, the popup is dismissed and the failure is shown here;
                // if not, the last onSuccess sees uploadFailed and stops.
                uploadFailed = true;
                number++;
                if (number >= normal.size()) {
                    runOnUiThread(() -> {
                        popupWindow.dismiss();
                        CustomToast.showToast("上传失败");
                    });
                }
            }

            @Override
            public void onprogress(int progress) {

            }
        });

    }

    /**
     * Builds the form fields from the first selected row, the logged-in user and the device
     * number, then adds location before handing off to getAddPK.
     */
    private void http(String httpPath) {
        HashMap<String, String> map = new HashMap<>();
        UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(mContext);
        map.put("files", httpPath);
        map.put("createtime", DataUtil.getLongToForStr(selected.get(0).createTime));
        map.put("ccreator", userInfoBean.user_PK);
        map.put("ajbs", selected.get(0).ajbs);
        map.put("measuretype", selected.get(0).measureType);
        map.put("measurename", selected.get(0).measureName);
        map.put("ah", selected.get(0).ah);
        map.put("sbhm", Utils.getDivicesNumbr(this));
        // The record being submitted: the selection may change before the answers arrive.
        final UploadFileBean submitted = selected.get(0);
        // 附带定位信息，定位失败时位置字段留空
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                PLog.v(TAG, " getLoacattion = address" + address);
                // A latitude or longitude of exactly 0.0, or an empty address, counts as no fix,
                // and the same empty location fields as onFail are sent. Each branch calls
                // getAddPK once.
                if (latitude != 0.0 && longitude != 0.0 && !TextUtils.isEmpty(address)) {
                    map.put("vposition", address);
                    map.put("vlat", String.valueOf(latitude));
                    map.put("vlng", String.valueOf(longitude));
                    getAddPK(map, submitted);
                } else {
                    map.put("vposition", "");
                    map.put("vlat", "");
                    map.put("vlng", "");
                    getAddPK(map, submitted);
                }
            }

            @Override
            public void onFail(int code, String message) {
                map.put("vposition", "");
                map.put("vlat", "");
                map.put("vlng", "");
                getAddPK(map, submitted);
            }
        });

    }

    /**
     * Uses the row's stored pk_forensic_record when it has one. Otherwise it asks the server for a
     * record key, sending the creation time at day granularity, and falls back to addFRGetPK when
     * the answer is an error, has empty data, or the request fails.
     */
    private void getAddPK(HashMap<String, String> map, UploadFileBean submitted) {
        if (TextUtils.isEmpty(submitted.pk_forensic_record)) {
            HashMap<String, String> mapPK = new HashMap<>();
            mapPK.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            mapPK.put("ajbs", submitted.ajbs);
            mapPK.put("measuretype", submitted.measureType);
            mapPK.put("createtime", DataUtil.getLongToForStrDAY(submitted.createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, mapPK, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean entity) {
                    PLog.v(TAG, " getAddPK onSuccess" + entity.data);
                    if (!entity.iserror && entity != null && !TextUtils.isEmpty(entity.data)) {
                        map.put("frPK", entity.data);

                        upToHttp(map, submitted);
                    } else {
                        addFRGetPK(map, submitted);

                    }
                }

                @Override
                public void onFail(Error error) {
                    PLog.v(TAG, " getAddPK  onFail" + error.errorMessage);

                    addFRGetPK(map, submitted);

                }
            }, TheOnsiteForensicsAddBean.class);
        } else {
            map.put("frPK", submitted.pk_forensic_record);
            upToHttp(map, submitted);

        }
    }

    /**
     * Posts the attachment fields, including frPK. On a non-error answer the row is deleted and
     * the service is restarted. A failure is only logged, so the row stays in the dao with
     * upload_state 3.
     */
    private void upToHttp(HashMap<String, String> map, UploadFileBean submitted) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean entity) {
                PLog.v(TAG, " upToHttp onResponse");
                try {
                    if (!entity.iserror) {
                        // The toast is posted through AppUtils.runOnUIThread so that it is shown
                        // on the UI thread.
                        AppUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(entity.message);
                            }
                        });

                        dao.delete(submitted);
                        if (NetWorkUtils.checkEnable(mContext)){
                            Intent intentService = new Intent(mContext, BackGroundTaskService.class);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intentService);
                            }else {
                                startService(intentService);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Error error) {
                PLog.v(TAG, " upToHttp onFailure");
                LogUtils.i(TAG, "" + error);

            }
        }, GetBaseBean.class);
    }

    /**
     * Creates a forensic record from the same field map, which already holds the attachment
     * fields. Its key is added as frPK and upToHttp follows; an error or a failed request ends the
     * chain without a message.
     */
    public void addFRGetPK(HashMap<String, String> map1, UploadFileBean submitted) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, map1, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean entity) {
                if (!entity.iserror && entity != null && !TextUtils.isEmpty(entity.data)) {
                    map1.put("frPK", entity.data);
                    upToHttp(map1, submitted);
                }
            }

            @Override
            public void onFail(Error error) {
            }
        }, TheOnsiteForensicsAddBean.class);
    }
}
