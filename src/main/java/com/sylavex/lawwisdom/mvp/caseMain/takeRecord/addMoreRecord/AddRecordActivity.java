/*
 * Shows the locally stored media files that are not yet uploaded, lets the user select, delete or
 * upload them, and afterwards reports the uploaded names to the server for the case given by the
 * "pk" intent extra. The presenter reads the rows from the database and hands them back through
 * loadUNUploadFile. An upload runs on a pool thread: it watermarks and thumbnails the selected
 * files, sends them to OSS, and counts callbacks in number until every object of the batch has
 * reported. Only then, and only if nothing failed and the user did not cancel, does it call
 * uploadFileHttp; the presenter answers that with updata, which marks the paths uploaded and
 * reloads the list. The fields fileList, thumbnailList, number, uploadFailed and isDeleteUpdata
 * are shared by the pool thread, the OSS callbacks and the UI thread.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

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
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MediaFileAdapter;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own OSS progress listener, so onProgress drives the one progress dialog for
 * whichever object reported last.
 */
public class AddRecordActivity extends MvpActivity<AddRecordPersenter> implements AddRecordView, OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.lv_add_record)
    ListView list;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;
    /**
     * Delete confirmation dialog, built lazily in delete() and set back to null in onPause, so the
     * next delete builds it again.
     */
    MaterialDialog mDialog;
    MediaFileAdapter mAdapter;
    String pk;//案件标识;
    /**
     * Set when the user presses the progress dialog's button; upload() clears it at the start of
     * each batch, and the completion step then skips the server submit.
     */
    boolean isDeleteUpdata = false;
    /**
     * Built on the first upload and reused for later batches; it is shown and reset from the UI
     * thread.
     */
    MaterialDialog mProgressDialog;
    /**
     * Count of OSS success and failure callbacks for the current batch; reset to 0 when the batch completes.
     */
    private int number;
    /**
     * Set by any OSS failure in the batch, checked by the completion step and reset there for the
     * next batch.
     */
    private boolean uploadFailed;
    private ArrayList<String> fileList = new ArrayList<>();//上传后的文件名集合
    private ArrayList<String> thumbnailList = new ArrayList<>();///上传后的缩略图名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_record);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The adapter must exist before getFiles, because the model queries at once and the
     * presenter's callback calls loadUNUploadFile, which uses mAdapter; pk is only needed later,
     * when an upload completes.
     */
    void init() {
        topview.setFinishActivity(this);
        mAdapter = new MediaFileAdapter(this, 0,false);
        mAdapter.initializedSetters(list);/*加载选择变化监听*/
        mvpPresenter.getFiles();
        pk = getIntent().getStringExtra("pk");
    }

    @Override
    protected AddRecordPersenter createPresenter() {
        return new AddRecordPersenter(this,this);
    }

    /**
     * Clears the selection and the items before adding the new ones, so a reload after an upload
     * replaces the list instead of appending to it.
     */
    @Override
    public void loadUNUploadFile(List<MediaFileBean> fileList) {
        mAdapter.clearStatus();
        mAdapter.clear();
        mAdapter.addHolders(fileList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only when at least one item is selected; confirming removes the selected items through
     * the adapter, and cancelling just closes the dialog.
     */
    public void delete() {
        if(mAdapter!=null&&mAdapter.isSelectPicture()) {
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(AddRecordActivity.this)
                        .content("确定删除?删除后不可恢复")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (mAdapter != null)
                                    mAdapter.deleteSelect();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build();
            }
            mDialog.show();
        }else{
            AvToast.makeText(this,"请至少选择一个要上传的文件");
        }
    }

    /**
     * Drops every selection mark but keeps the items in the list.
     */
    public void clearAll() {
        if (mAdapter != null) mAdapter.clearStatus();
    }

    /**
     * Chooses what the select-all button does next: false selects everything, true clears the
     * selection; it flips on each press.
     */
    boolean isSelectAll = false;


    /**
     * Runs on a pool thread (see onViewClicked), so dialog work is posted with runOnUiThread,
     * while the watermark and thumbnail work runs here, off the UI thread.
     */
    public void upload() {
        PLog.e("0");
        if(mAdapter!=null&&mAdapter.isSelectPicture()) {
            // Snapshot of the selection, final so that the completion callback can hand
            // returns.paths to the presenter later.
            final MediaSelectReturn        returns = mAdapter.getSelectFiles();
            // Both flags are cleared before the batch starts, so a cancel or failure from an
            // earlier batch doesn't carry over.
            isDeleteUpdata = false;
            uploadFailed = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mProgressDialog == null){
                        mProgressDialog = new MaterialDialog.Builder(AddRecordActivity.this)
                                .title("上传进度")
                                .progress(false, 100)
                                .positiveText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        switch (which) {
                                            case NEGATIVE:
                                                break;
                                            case POSITIVE:
                                                // The positive button only marks the batch and
                                                // closes the dialog; transfers already handed to OSS
                                                // go on, but the completion step won't submit their
                                                // names.
                                                isDeleteUpdata = true;
                                                if(mProgressDialog != null) mProgressDialog.dismiss();
                                                break;
                                        }
                                    }
                                })
                                .build();
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    mProgressDialog.show();
                    // Starts the bar at 1 of 100 until the first onProgress call reports.
                    mProgressDialog.setProgress(1);
                }
            });
            String unit_code = ContextApplicationLike.getUserInfo(this).unit_code;
            // The returned list is what goes to OSS, and its size is the number of callbacks the
            // completion check waits for; returns.upahao.get(0) needs the selection to hold at
            // least one entry.
            ArrayList<String>list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(),returns.paths,returns.upahao.get(0)));
            FTPUtils.OSSForIdNoThumbnailProgress(list,this, unit_code,this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // A key without "thumbnail_" is a main file; the contains check keeps a
                    // repeated callback for the same key from adding it twice.
                    if (!request.getObjectKey().contains("thumbnail_")&&!fileList.contains(request.getObjectKey())){
                        fileList.add(request.getObjectKey());
                    }
                    // When the key is already a recorded thumbnail, the latest recorded thumbnail
                    // name is appended to the names sent to the server.
                    if (thumbnailList.contains(request.getObjectKey())){
                        fileList.add(thumbnailList.get(thumbnailList.size()-1));
                    }
                    // Each new thumbnail key is recorded once.
                    if(request.getObjectKey().contains("thumbnail_")&&!thumbnailList.contains(request.getObjectKey())){
                        thumbnailList.add(request.getObjectKey());
                    }
                    // Success and failure both add one, so with 4 objects in list the fourth
                    // callback, whichever kind, runs the completion step.
                    number++;
                    if (number>= list.size()){
                        AddRecordActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null)
                                    mProgressDialog.dismiss();
                                if (uploadFailed) {
                                    AvToast.makeText(AddRecordActivity.this, "上传失败");
                                } else if (!isDeleteUpdata) {
                                    // Sends the local paths and the collected object names for
                                    // case pk, then posts a DeleFileBean holding the generated
                                    // list on the EventBus.
                                    mvpPresenter.uploadFileHttp(returns.paths, fileList, pk);
                                    EventBus.getDefault().post(new DeleFileBean(list));
                                }
                                // Resets the counter, the failure flag and the names so the next
                                // batch starts from zero; thumbnailList keeps its entries.
                                number = 0;
                                uploadFailed = false;
                                fileList.clear();
                            }
                        });
                    }

                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Counts this object as reported so the batch completes; the submit is skipped.
                    uploadFailed = true;
                    onSuccess(request, null);
                }
            });
        }else{
            AvToast.makeText(this,"请至少选择一个要上传的文件");
        }
    }

    /**
     * Percentage of the object now reporting, worked out in long arithmetic: 512 of 2048 bytes
     * gives 100 * 512 / 2048 = 25. The bar therefore follows single objects, not the whole batch.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }


    /**
     * Called after the server accepts the names. Marking the paths uploaded takes them out of the
     * next getFiles query, which only returns rows with isUpload false. An SQLException is
     * printed, and the reload and RESULT_OK still happen.
     */
    @Override
    public void updata(ArrayList paths) {
        CustomToast.showToast("文件上传完成");
        try {
            DatabaseHelper.modifyUploadStatus(paths,this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mvpPresenter.getFiles();
        setResult(RESULT_OK,new Intent());
    }

    /**
     * The delete dialog is dismissed and set to null so that no shown dialog is left on a paused
     * activity; delete() rebuilds it when needed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }



    /**
     * Empties the adapter's cache before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if(mAdapter != null){
            if(mAdapter.mCache != null) mAdapter.mCache.evictAll();
        }
        super.onDestroy();
    }



    @OnClick({R.id.ll_delete,R.id.ll_upload,R.id.ll_allselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                delete();
                break;
            case R.id.ll_upload:
                // Checks the network before queueing anything, so no pool task starts while
                // offline.
                if(!NetWorkUtils.checkEnable(this)){
                    CustomToast.showToast(this,"暂无网络连接");
                    return;
                }
                // Upload is moved off the UI thread because it watermarks and thumbnails the files
                // before sending them.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });
                break;
            case R.id.ll_allselect:
                // The button label names the action the next press will take.
                if(!isSelectAll) {
                    mTVSelectAll.setText("全不选");
                    if(mAdapter!=null){
                        mAdapter.selectAll();
                    }
                }else{
                    mTVSelectAll.setText("全选");
                    if(mAdapter!=null){
                        mAdapter.clearStatus();
                    }
                }
                isSelectAll = !isSelectAll;
                break;
        }
    }

}
