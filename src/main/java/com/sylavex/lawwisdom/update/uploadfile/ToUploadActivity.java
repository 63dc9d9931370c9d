/*
 * Lists the files still waiting to upload, lets the user select or delete them, and uploads the
 * first selected file with a progress popup. The upload path is: upload tap, then showProgress,
 * then uploadOss, then OOSForIdNoThumbnailProgress. When every put request for a file has
 * succeeded, the file is either merged into its remaining uuid group and handed back to
 * BackGroundTaskService, or reported to the server through http, getAddPK and upToHttp (or
 * addFRGetPK). The handlers share data, selected, fileList, number, task and popupWindow. Progress
 * events posted on EventBus refresh the list while uploads run.
 */
package com.sylavex.lawwisdom.update.uploadfile;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mediaselector.bean.DeleteBean;
import com.sylavex.lawwisdom.services.BackGroundTaskService;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToUploadActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.rv_To_upload)
    RecyclerView rvToUpload;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.iv_to_upload_all)
    ImageView ivToUploadAll;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    /**
     * Released in onDestroy after the views are no longer needed.
     */
    private Unbinder mUnbinder;
    UploadFileBeanDao dao;
    ToUploadAdapter adapter;
    /**
     * Rows returned by queryAllUpload(1), shared with the adapter; replaced by a fresh query after
     * a delete or an upload-over event.
     */
    private List<UploadFileBean> data;
    /**
     * Rebuilt in list order on each item toggle, so element 0 is always the topmost selected row,
     * and that row is the one uploaded.
     */
    private List<UploadFileBean> selected = new ArrayList<>();
    private List<UploadFileBean> noSelected = new ArrayList<>();
    private Context mContext;
    private String TAG = "ToUploadActivity";
    /**
     * Count of successful put callbacks for the current file; it reaches imagList.size() only when
     * every request for that file succeeded, then resets to 0.
     */
    private int number;
    /**
     * Object keys of finished non-thumbnail uploads for the current file; cleared once the whole
     * batch is handled.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Toggled only by the select-all controls; toggling single items changes the icon but leaves
     * this flag as it was.
     */
    private boolean isSelectAll = false;
    /**
     * Assigned in showProgress and written by onprogress, so showProgress must run before any
     * upload reports progress.
     */
    ZzHorizontalProgressBar progressBar;
    TextView textViewProgressBar;
    PopupWindow popupWindow;
    /**
     * Holds the last request started by OOSForIdNoThumbnailProgress, because each loop pass
     * overwrites it; cancelling it affects only that request.
     */
    OSSAsyncTask task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this screen is open so uploads are not interrupted by the
        // display sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_to_upload_layout);
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTitle.setText("待上传文件明细");
        tvRight.setText("");
        mContext = this;
        initData();
        initAdapter();
        // Starts the background upload service only when it is not already running; from API 26 a
        // service started this way must go through startForegroundService.
        if (!LawUtils.isServiceRunning(this, "com.sylavex.lawwisdom.services.BackGroundTaskService")) {
            Intent intent = new Intent(this, BackGroundTaskService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                PLog.i("upload_debug", "  regeisterScreenONReceiver  onReceive ");
                this.startForegroundService(intent);
            } else {
                this.startService(intent);
            }
        }
    }

    private void initData() {
        dao = new UploadFileBeanDao(this);
        data = new ArrayList<>();
        // The first assignment is immediately replaced by the DAO result.
        data = dao.queryAllUpload(1);
        // The empty view is shown here only at creation; onProgress shows it again when a later
        // query comes back empty.
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    private void initAdapter() {
        // The adapter and this activity use the same list, so changes to item fields show after
        // setNewData.
        adapter = new ToUploadAdapter(R.layout.item_to_upload_layout, data);
        rvToUpload.setLayoutManager(new LinearLayoutManager(this));
        rvToUpload.setAdapter(adapter);
        rvToUpload.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Falls through, so tapping the checkbox icon and tapping the right-hand area
                    // toggle the selection the same way.
                    case R.id.iv_to_upload_normal:
                        //添加删除选中的条目
                    case R.id.ll_right:
                        // A non-zero progress marks a row already uploading; such rows cannot be
                        // toggled, and the break skips the list rebuild.
                        if (data.get(position).progress != 0) {
                            CustomToast.showToast("不能选择正在上传的任务，请选择其他待上传任务");
                            break;
                        }
                        if (data.get(position).isSelected) {
                            data.get(position).isSelected = false;
                        } else {
                            data.get(position).isSelected = true;
                        }
                        adapter.setNewData(data);
                        // Both lists are rebuilt from scratch rather than edited, which keeps
                        // selected in the same order as data.
                        selected.clear();
                        noSelected.clear();
                        //将未选中的和选中的分别添加到两个list中
                        for (UploadFileBean list : data) {
                            if (list.isSelected) {
                                selected.add(list);
                            } else {
                                noSelected.add(list);
                            }
                        }
                        // The all-selected icon shows only when every row is selected, for example
                        // 2 of 3 selected gives the normal icon.
                        if (selected.size() != data.size()) {
                            ivToUploadAll.setImageResource(R.drawable.to_upload_normal);
                        } else {
                            ivToUploadAll.setImageResource(R.drawable.to_upload_selected);
                        }
                        break;
                    case R.id.iv_upload_thumb:
                        // The viewer is chosen from the file type of the stored path; a path
                        // matching none of the three types does nothing.
                        String mediaPath = data.get(position).path;
                        if (FTPUtils.isPicture(mediaPath)){
                            //查看图片大图
                            IntentUtils.playImage(ToUploadActivity.this,mediaPath);
                        }else if (FTPUtils.isVideo(mediaPath)){
                            //查看视频
                            PlayActivity.intentTo(mContext,mediaPath,"");
                        }else if(FTPUtils.isAudio(data.get(position).path)){
                            //查看音频
                            IntentUtils.playAudio(ToUploadActivity.this,mediaPath,"", Constants.MEDIA_TYPE_3GP);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Row taps are handled only through the child views above; a plain row tap does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops progress events from reaching a destroyed activity and its unbound
        // views.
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
                //全选
                if (!isSelectAll) {
                    selected.clear();
                    noSelected.clear();
                    ivToUploadAll.setImageResource(R.drawable.to_upload_selected);
                    for (int i = 0; i < data.size(); i++) {
                        if(data.get(i).progress == 0){
                            data.get(i).isSelected = true;
                            selected.add(data.get(i));
                        }
                    }
                    isSelectAll = true;
                } else {
                    //取消全选
                    selected.clear();
                    noSelected.clear();
                    ivToUploadAll.setImageResource(R.drawable.to_upload_normal);
                    // Deselecting also skips uploading rows, so their selection flag is left
                    // unchanged.
                    for (int i = 0; i < data.size(); i++) {
                        if(data.get(i).progress == 0){
                            data.get(i).isSelected = false;
                            noSelected.add(data.get(i));
                        }
                    }
                    isSelectAll = false;
                }
                adapter.setNewData(data);
                break;
            case R.id.tv_delete:
                // A toast is shown and nothing is deleted when no row is selected.
                if (selected.size() == 0) {
                    CustomToast.showToast("请至少选择一个需要删除的文件");
                    return;
                }
                // DeleteBean is posted to subscribers before the selected rows are removed from
                // the database.
                EventBus.getDefault().post(new DeleteBean());
                for (UploadFileBean bean : selected) {
                    dao.delete(bean);
                }
                selected.clear();
                noSelected.clear();
                // Re-querying rather than removing items keeps the list equal to what the database
                // now holds.
                data = dao.queryAllUpload(1);
                adapter.setNewData(data);
                break;
            case R.id.tv_upload:
                //没有选中的文件时不上传
                if (selected.size() == 0) {
                    return;
                }
                // The whole current list is posted as the event object to any List subscriber.
                EventBus.getDefault().post(data);
                // showProgress has to run first because the progress callback writes into the bar
                // and label it creates.
                showProgress();
                uploadOss();
                break;
            default:
                break;
        }
    }

    private void showProgress() {
        // The popup describes only selected.get(0), because each upload tap sends just that file.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_show_progress, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tvFileName = view.findViewById(R.id.tv_file_name);
        TextView tvUploadTime = view.findViewById(R.id.tv_upload_time);
        TextView tvFileSize = view.findViewById(R.id.tv_file_size);
        ImageView ivThumb = view.findViewById(R.id.iv_upload_thumb);
        ImageView ivPlayVideo = view.findViewById(R.id.play__video);
        progressBar = view.findViewById(R.id.pb_progressbar);
        textViewProgressBar = view.findViewById(R.id.tv_progress_number);
        tvFileName.setText(LawUtils.getFileName(selected.get(0).path));
        // createTime is parsed with Long.valueOf here, so it must hold a numeric value.
        tvUploadTime.setText(DataUtil.getLongToForStr(Long.valueOf(selected.get(0).createTime)));
        tvFileSize.setText(LawUtils.getFileSize(selected.get(0).path));
        ivPlayVideo.setVisibility(View.GONE);
        if (FTPUtils.isAudio(selected.get(0).path)){
            //设置音频图标
            ivThumb.setImageResource(R.drawable.default_audio);
        }else if (FTPUtils.isPicture(selected.get(0).path)){
            //设置图片
            LawUtils.loadNetImage(ivThumb,selected.get(0).path);
        }else if (FTPUtils.isVideo(selected.get(0).path)){
            //设置视频图标
            ivPlayVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(selected.get(0).path).into(ivThumb);
        }
        // The cancel button dismisses the popup, cancels the last request and hands uploading back
        // to the service when the network is up.
        TextView deleteAll = view.findViewById(R.id.delete_all);
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the dismiss listener below, which repeats the cancel and
                // the service start.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (task != null){
                    task.cancel();
                }

                if (NetWorkUtils.checkEnable(mContext)) {
                    Intent intent = new Intent(mContext, BackGroundTaskService.class);
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }
            }
        });

        // The popup is centred over the window and the background is dimmed to 0.4; the dismiss
        // listener restores it to 1.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (task != null){
                    task.cancel();
                }
                // When the network is available, the remaining uploads go back to
                // BackGroundTaskService after any dismissal, whether by touch, back or the cancel
                // button.
                if (NetWorkUtils.checkEnable(mContext)) {
                    Intent intent = new Intent(mContext, BackGroundTaskService.class);
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }
                LawUtils.backgroundAlpha(ToUploadActivity.this, 1f);

            }
        });
    }

    /**
     * Called on the main thread by EventBus. An upload-over event reloads the list; any other
     * event writes its progress into data.get(0), so the row being uploaded is expected first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ProgressBean bean) {
        if (bean.isUploadOver){
            data = dao.queryAllUpload(1);
        }else{
            data.get(0).progress = bean.progress;
        }
        // tvRight is hidden in both branches; the speed text is only stored on it.
        if (data.size() == 0) {
            tvRight.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
            if (bean.speed != null && !"".equals(bean.speed)){
                tvRight.setText(bean.speed);
            }
        }
        adapter.setNewData(data);
        PLog.i("upload_debug", " ToUploadActivity " + bean.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressSpeed(ProgressSpeedEvent progressSpeedEvent) {
                tvRight.setVisibility(View.GONE);
    }

    /**
     * @describe 上传的进度
     */
    int p = 0;
    /**
     * Integer percent for the main file. For example, 512 of 2048 bytes gives 51200 / 2048 = 25,
     * shown as "25%". The division truncates, and a totalSize of 0 would throw.
     */
    private OSSProgressCallback<PutObjectRequest> onprogress = new OSSProgressCallback<PutObjectRequest>() {
        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            //百分比显示
            long sizeP = (long) (currentSize * 100 / totalSize);
            int result = ((int) sizeP);
            progressBar.setProgress(result);
            textViewProgressBar.setText(result + "%");
        }
    };

    //获取图片路径 响应点击事件
    private void uploadOss() {
        // Resets the per-upload counter field before a new file starts.
        p = 0;
        ArrayList<String> imag = new ArrayList<>();
        // Only the first selected file goes into this batch.
        imag.add(selected.get(0).path);
        // The watermarked, thumbnail-processed list is what gets uploaded; its size is the number
        // of success callbacks this upload waits for.
        ArrayList<String> imagList = (ArrayList<String>) FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, imag, selected.get(0).ah));
        OOSForIdNoThumbnailProgress(imagList, mContext, selected.get(0).unitCode, onprogress, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Thumbnail keys are skipped and duplicate keys ignored, so fileList collects each
                // main file key once.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                    //记录上传完成的文件路径
                    fileList.add(request.getObjectKey());
                }
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                // Only successes are counted, so a failed request keeps the batch from ever
                // reaching the completion branch.
                number++;

                if (number >= imagList.size()) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    //上传服务器
                    StringBuilder files = new StringBuilder();
                    //这里要判断之前的文件是否存在
                    if (TextUtils.isEmpty(selected.get(0).httpPath)) {
                        files.append(fileList.get(0));
                    } else {
                        files.append(selected.get(0).httpPath);
                        files.append(",");
                        files.append(fileList.get(0));
                    }
                    //这里要判断上传的图片是不是第一张  在查询一下所有的附件数量
                    long uuid = selected.get(0).uuid;
                    //根据UUID获取所有文件
                    List<UploadFileBean> uploadFileBeans = dao.queryAllByUuid(uuid);
                    // If other rows of the group remain, this row is removed and the rest are
                    // renumbered. For example, 3 rows become 2, with positions 1 and 2 and a total
                    // of 2 on each.
                    if (uploadFileBeans.size() > 1) {
                        //还存在多个待上传的文件  从数据库删除一张
                        dao.delete(selected.get(0));
                        uploadFileBeans = dao.queryAllByUuid(uuid);
                        //初始值
                        uploadFileBeans.get(0).httpPath = files.toString();
                        //处理position和total
                        int t = uploadFileBeans.size();
                        for (int i = 0; i < t; i++) {
                            uploadFileBeans.get(i).position = i + 1;
                            uploadFileBeans.get(i).total = t;
                            dao.update(uploadFileBeans.get(i));
                        }
                        // The second selected item also receives the accumulated paths and is
                        // saved.
                        if (selected.size() > 1) {
                            selected.get(1).httpPath = files.toString();
                            dao.update(selected.get(1));
                        }
                        // The service continues with the group's remaining files when the network
                        // is available.
                        if (NetWorkUtils.checkEnable(mContext)) {
                            Intent intent = new Intent(mContext, BackGroundTaskService.class);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                        }
                    } else {
                        //只存在一个待上传文件
                        selected.get(0).httpPath = files.toString();
                        selected.get(0).upload_state = 3;
                        dao.update(selected.get(0));
                        http(selected.get(0).httpPath);
                    }
                    // Resetting here lets the next file start counting and collecting keys from
                    // empty.
                    number = 0;
                    fileList.clear();

                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                LogUtils.e(TAG, clientException + "" + serviceException);
            }
        });

    }


    /**
     * @param uploadObjectPathList  上传的文件列表
     * @param context               当前上下文
     * @param unitCode              OSS上传的文件夹
     * @param completedCallback     上传的进度回调
     * @param osscompletedcallback1 上传完成的回调
     * @describe 未压缩图片上传， 上传多种图片 带进度的OSS回调
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> uploadObjectPathList, Context context, String unitCode,
                                             OSSProgressCallback<PutObjectRequest> completedCallback,
                                             OSSCompletedCallback<PutObjectRequest, PutObjectResult> osscompletedcallback1) {
        // Each upload builds its own client with 15-second connect and socket timeouts, at most 5
        // concurrent requests and 3 retries.
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数，5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数，3次
        conf.setMaxErrorRetry(3);
        // 开启OSS请求日志
        OSSLog.enableLog();

        // The client is authenticated with the plain-text key pair held in Constants.
        OSS oss = new OSSClient(context, Constants.WEBPOINT, new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET), conf);
        // One asynchronous put is started per path without waiting, so completions can arrive in
        // any order.
        for (String str : uploadObjectPathList) {
            // 构造上传请求
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");  // 设置文件为公共读
            // The suffix is the lowercased text after the last dot, and the name runs from the
            // last slash through the dot. For example, "/sdcard/a/IMG_1.JPG" gives "jpg" and
            // "/IMG_1.", so the key is folder + unit + "/IMG_1.jpg". A path with no dot after its
            // last slash makes the second substring throw.
            String imageSuffix = str.substring(str.lastIndexOf(".") + 1).toLowerCase();//截取得到 图片 的 后缀 类型
            String filterName = str.substring(str.lastIndexOf("/"), str.lastIndexOf(".") + 1);//截取得到 文件的名称

            String ObjectKey = "";
            // A blank unitCode, or the literal text "null", sends the file to the CommonFile
            // folder.
            if (!TextUtils.isEmpty(unitCode) && !"null".equals(unitCode)) {
                ObjectKey = DataUtil.getSimpleDateToFolder() + unitCode + filterName + imageSuffix;//文件保存的名称
            } else {
                ObjectKey = DataUtil.getSimpleDateToFolder() + "CommonFile" + filterName + imageSuffix;//文件保存的名称
            }
            PutObjectRequest put = null;
            // Thumbnails get no progress callback, so the bar reflects only the main file.
            if (str.contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, ObjectKey, str, metadata);
                put.setProgressCallback(null);
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, ObjectKey, str, metadata);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(completedCallback);
            }

            task = oss.asyncPutObject(put, osscompletedcallback1);
        }
    }

    /**
     * Collects the submission fields from the uploaded record, then looks up the location before
     * posting.
     */
    private void http(String files) {
        //新增 法庭科学勘验记录的附件
        final HashMap<String, String> input = new HashMap<>();
        final UserInfoBean userInfo = ContextApplicationLike.getUserInfo(mContext);

        input.put("files", files);
        input.put("createtime", DataUtil.getLongToForStr(selected.get(0).createTime));//创建时间
        input.put("ccreator", userInfo.user_PK);//创建用户

        input.put("ajbs", selected.get(0).ajbs);//获取案件标识
        input.put("measuretype", selected.get(0).measureType);//类型
        input.put("measurename", selected.get(0).measureName);//举证分类
        input.put("ah", selected.get(0).ah);//提交的案号
        input.put("sbhm", Utils.getDivicesNumbr(this));//上传的设备号
        // The record being submitted: the selection may change before the answers arrive.
        final UploadFileBean submitted = selected.get(0);

        //获取当前位置信息
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String addr) {
                PLog.v(TAG, " getLoacattion = address" + addr);
                // The location is used only when both coordinates are non-zero and an address
                // exists; otherwise empty strings are sent. Every path ends in getAddPK.
                if ((lat != 0) && (lon != 0) && !TextUtils.isEmpty(addr)) {
                    input.put("vposition", addr);//上传的位置
                    input.put("vlat", String.valueOf(lat));
                    input.put("vlng", String.valueOf(lon));
                    getAddPK(input, submitted);
                } else {
                    //没有获取到坐标 直接上传
                    input.put("vposition", "");//上传的位置
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getAddPK(input, submitted);
                }
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                //没有获取到坐标 直接上传
                input.put("vposition", "");//上传的位置
                input.put("vlat", "");
                input.put("vlng", "");
                getAddPK(input, submitted);
            }
        });
    }

    /**
     * Uses the record key stored on the row when present; otherwise it asks the server for one,
     * and if that yields nothing it creates a new record through addFRGetPK.
     */
    private void getAddPK(final HashMap<String, String> input, final UploadFileBean submitted) {
        if (TextUtils.isEmpty(submitted.pk_forensic_record)){
            //重新查询法庭科学勘验记录的唯一标识
            final HashMap<String, String> judgeIDMaps = new HashMap<>();
            // The lookup identifies the user by user_id, while http sends user_PK as the creator.
            judgeIDMaps.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
            judgeIDMaps.put("ajbs", submitted.ajbs);
            judgeIDMaps.put("measuretype", submitted.measureType);
            // The lookup matches on the creation day, while the submission sends the full creation
            // time.
            judgeIDMaps.put("createtime", DataUtil.getLongToForStrDAY(submitted.createTime));
            HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, judgeIDMaps, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                @Override
                public void onSuccess(TheOnsiteForensicsAddBean bean) {
                    PLog.v(TAG, " getAddPK onSuccess" + bean.data);
                    // A usable key needs no error flag and non-empty data; anything else falls
                    // back to creating the record.
                    if (!bean.iserror && (bean != null) && !TextUtils.isEmpty(bean.data)) {
                        input.put("frPK", bean.data);
                        upToHttp(input, submitted);
                    } else {
                        //如果还是没有 获取到PK 重新添加一次
                        addFRGetPK(input, submitted);
                    }
                }

                @Override
                public void onFail(Error e) {
                    PLog.v(TAG, " getAddPK  onFail" + e.errorMessage);
                    addFRGetPK(input, submitted);
                }
            }, TheOnsiteForensicsAddBean.class);
        }else{
            input.put("frPK", submitted.pk_forensic_record);
            upToHttp(input, submitted);
        }
    }

    /**
     * Posts the attachment with its record key. Only a non-error reply deletes the submitted row
     * and restarts the service; failures are logged and leave the row in the database.
     */
    private void upToHttp(HashMap<String, String> input, final UploadFileBean submitted) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean data) {
                PLog.v(TAG, " upToHttp onResponse");
                // Any exception raised while handling a successful reply is printed and swallowed.
                try {
                    if (!data.iserror) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(data.message);
                            }
                        };
                        // The toast is posted through AppUtils.runOnUIThread because this callback
                        // is not assumed to run on the main thread.
                        AppUtils.runOnUIThread(runnable);
                        //更新完成 删除一张数据库
                        dao.delete(submitted);
                        //网络请求完成后 继续上传文件
                        if (NetWorkUtils.checkEnable(mContext)) {
                            Intent intent = new Intent(mContext, BackGroundTaskService.class);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error e) {
                PLog.v(TAG, " upToHttp onFailure");
                LogUtils.i(TAG, "" + e);
            }
        }, GetBaseBean.class);
    }

    /**
     * 重新添加一次勘验记录
     */
    public void addFRGetPK(final HashMap<String, String> input, final UploadFileBean submitted) {
        // Sends the same input map, with its files, location and case fields, to the add-record
        // endpoint and uses the returned key for the attachment. A failure or an empty key ends
        // the chain silently, leaving the row in the database with state 3.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                if (!bean.iserror && (bean != null) && !TextUtils.isEmpty(bean.data)) {
                    input.put("frPK", bean.data);
                    upToHttp(input, submitted);
                }
            }

            @Override
            public void onFail(Error e) {

            }
        }, TheOnsiteForensicsAddBean.class);

    }
}
