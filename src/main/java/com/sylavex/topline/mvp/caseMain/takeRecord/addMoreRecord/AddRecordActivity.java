/*
 * Lists media files that are still pending upload, lets the user select, delete or upload them,
 * and attaches the uploaded object keys to the record named by the "pk" intent extra. The
 * presenter reads the pending rows and hands them to loadUNUploadFile, which fills the adapter.
 * The upload button runs upload() on a thread pool: it watermarks and thumbnails the selected
 * files, sends them through FTPUtils.uploadPoint, and collects the reported keys in fileList. When
 * every entry has reported with no failure or cancel, the presenter posts the keys, and updata
 * marks the local paths uploaded, reloads the list and sets RESULT_OK.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.MediaFileAdapter;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddRecordActivity extends MvpActivity<AddRecordPersenter> implements AddRecordView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.lv_add_record)
    ListView list;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;
    /**
     * Holds the rows and their selection state; isSelectPicture and getSelectFiles on it decide
     * whether delete and upload do anything.
     */
    MediaFileAdapter mAdapter;
    /**
     * Built on the first delete tap and dropped in onPause, so the next delete after a pause
     * builds a fresh dialog.
     */
    MaterialDialog mDialog;
    /**
     * Set when the cancel button on the progress dialog is pressed. It is read only once every
     * upload has reported, to decide whether the keys get attached.
     */
    boolean isDeleteUpdata = false;
    /**
     * Built once and reused for every later upload batch; its only button sets isDeleteUpdata.
     */
    MaterialDialog mProgressDialog;
    /**
     * Decides whether the next tap on the select-all button selects every row or clears the
     * selection.
     */
    boolean isSelectAll = false;
    /**
     * Keys sent to the server: each distinct non-thumbnail key, plus the last thumbnail key
     * whenever a key already in thumbnailList reports again. Cleared after each batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Every distinct reported key containing "thumbnail_". It is never cleared here, so keys carry
     * over into later batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private int number;//记录消息上传完成次数
    /**
     * Set by any onFailure in the batch. Cleared when a batch starts and again after it finishes.
     */
    private boolean uploadFailed;
    /**
     * Read in init and passed unchanged as the "pk" parameter of the attach request.
     */
    String pk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_record);

        // Must run before init, which uses topview and list.
        ButterKnife.bind(this);
        init();
    }

    /**
     * The adapter is created before getFiles because getFillList calls back at once, and
     * loadUNUploadFile fills mAdapter.
     */
    void init() {
        topview.setFinishActivity(this);
        mAdapter = new MediaFileAdapter(this, 0, false);
        mAdapter.initializedSetters(list);
        mvpPresenter.getFiles();

        pk = getIntent().getStringExtra("pk");
    }

    /**
     * Deletes only when at least one row is selected, and only after the user confirms. Otherwise
     * it shows a toast.
     */
    public void delete() {
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(AddRecordActivity.this)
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
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
            }
            mDialog.show();
        } else {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        }
    }

    public void clearAll() {
        if (mAdapter != null) {
            mAdapter.clearStatus();
        }
    }

    //点击上传按钮，文件上传到服务器上
    public void upload() {
        PLog.e("0");
        // Runs on a pool thread, started from onViewClicked. Dialog work is posted to the UI
        // thread, and the watermark and thumbnail work stays on this thread.
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            final MediaSelectReturn returns = mAdapter.getSelectFiles();
            // Reset before each batch so a cancel or failure in the previous batch does not block
            // this one.
            isDeleteUpdata = false;
            uploadFailed = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog == null) {
                        mProgressDialog = new MaterialDialog.Builder(AddRecordActivity.this)
                                .title("上传进度")
                                .progress(false, 100)
                                .positiveText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        switch (which) {
                                            case POSITIVE:
                                                // Only sets the flag. Uploads in flight keep running
                                                // and reporting; their keys are just not attached at
                                                // the end.
                                                isDeleteUpdata = true;
                                                if (null != mProgressDialog)
                                                    mProgressDialog.dismiss();
                                                break;
                                        }
                                    }
                                }).build();
                        // Outside taps are ignored, so the dialog closes only through its button
                        // or the finish block.
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    mProgressDialog.show();
                    // Starts at 1 out of a maximum of 100.
                    mProgressDialog.setProgress(1);
                }
            });
            // Every selected path gets the watermark built from the first upahao entry. The list
            // returned here sets how many reported uploads count as "all done".
            final ArrayList<String> list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(),
                    returns.paths, returns.upahao.get(0)));
            FTPUtils.uploadPoint(list, new HuaweiCallback() {
                @Override
                public void onprogress(int progress) {
                    mProgressDialog.setProgress(progress);
                }

                @Override
                public void onSuccess(CompleteMultipartUploadResult result) {
                    // Skips a key that is already in the list, so a repeated report does not add
                    // it twice.
                    if (!result.getObjectKey().contains("thumbnail_")) {//不是缩略图
                        if (!fileList.contains(result.getObjectKey()))
                            fileList.add(result.getObjectKey());
                    }
                    //原图和缩略图都有了
                    if (thumbnailList.contains(result.getObjectKey())) {
                        // Appends the last entry of thumbnailList, whatever key triggered this
                        // branch.
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    // A thumbnail key's first report is recorded here. A later report of the same
                    // key goes through the branch above.
                    if (result.getObjectKey().contains("thumbnail_")) {
                        if (!thumbnailList.contains(result.getObjectKey())) {
                            thumbnailList.add(result.getObjectKey());
                        }
                    }
                    countReported();
                }

                // onSuccess and onFailure both advance the count, so the finish block runs once
                // every entry of list has reported.
                private void countReported() {
                    // Example: list holds 4 entries, 3 succeed and 1 fails. number reaches 4,
                    // which is at least 4, so the finish block runs; uploadFailed is true, so it
                    // shows a toast and submits nothing.
                    ++number;
                    if (number >= list.size()) {//所有文件上传完毕
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null)
                                    mProgressDialog.dismiss();
                                if (uploadFailed) {
                                    AvToast.makeText(AddRecordActivity.this, "上传失败");
                                } else if (!isDeleteUpdata) {
                                    //传到性能上后，改变上传状态,刷新界面
                                    mvpPresenter.uploadFileHttp(returns.paths, fileList, pk);
                                    // Sends the watermarked and thumbnail path list to EventBus
                                    // subscribers as a DeleFileBean.
                                    EventBus.getDefault().post(new DeleFileBean(list));
                                }
                                // Reset so the next batch counts from zero with an empty key list.
                                number = 0;
                                uploadFailed = false;
                                fileList.clear();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(ObsException exception) {
                    // Counts this object as reported so the batch completes; the submit is skipped.
                    uploadFailed = true;
                    countReported();
                }
            });
        } else {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        }
    }

    @Override
    protected AddRecordPersenter createPresenter() {
        // The activity is passed as both the view and the BaseActivity. The presenter uses the
        // second to post HTTP results to the UI thread.
        return new AddRecordPersenter(this, this);
    }

    @Override
    public void loadUNUploadFile(List<MediaFileBean> uploadFileBeans) {
        mAdapter.clearStatus();
        mAdapter.clear();
        mAdapter.addHolders(uploadFileBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updata(ArrayList list) {
        CustomToast.showToast("文件上传完成");
        try {
            DatabaseHelper.modifyUploadStatus(list, this);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        mvpPresenter.getFiles();
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onPause() {
        // The delete dialog is dismissed and nulled here, so delete() rebuilds it next time.
        super.onPause();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    // 释放缓存
    @Override
    public void onDestroy() {
        // Empties the adapter's cache before the activity is torn down.
        if (mAdapter != null && mAdapter.mCache != null) {
            mAdapter.mCache.evictAll();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_delete, R.id.ll_upload, R.id.ll_allselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                delete();
                break;
            case R.id.ll_upload: {
                // Checked on the UI thread; when offline, nothing is submitted to the pool.
                if (!NetWorkUtils.checkEnable(this)) {
                    CustomToast.showToast(this, "暂无网络连接");
                    return;
                }

                // upload() runs on a pool thread, so the watermarking does not block the main
                // thread.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });

            }

            break;
            case R.id.ll_allselect:
                if (!isSelectAll) {//没有全选
                    mTVSelectAll.setText("全不选");
                    if (mAdapter != null) {
                        mAdapter.selectAll();
                    }
                } else {
                    mTVSelectAll.setText("全选");
                    if (mAdapter != null) {
                        mAdapter.clearStatus();
                    }
                }
                // Flipped after the action, so the label always names what the next tap will do.
                isSelectAll = !isSelectAll;
                break;
        }
    }
}
