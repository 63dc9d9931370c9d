/*
 * Lets the user type a log message and pick up to nine images, then uploads the newest local log
 * file followed by the picked images and posts a form describing them. Picked paths are kept in
 * two lists: dragImages backs the grid, where a long press starts a drag and a bar below shows the
 * delete state. Pressing save fills the input map on a FixedThreadPoolManager task and calls
 * uploadPathByType with type 3. When that upload batch completes, saveResultHttp stores the log
 * key as apppath and starts a type 4 upload of prevImages. That second batch stores qitapath and
 * posts input to Constants.INSERTRIZHI. Both batches share number, fileList, isDeleteUpdata and
 * one progress dialog.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class UploadLogActivity extends BaseActivity {
    private static final String TAG = "UploadLogActivity";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv)
    TextView tv;
    private AImageAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Both lists receive the same picked paths. prevImages also bounds how many more images the
     * selector allows and is the list uploaded as type 4.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private Unbinder mUnbinder;
    private Context mContext;
    private MyCallBack myCallBack;
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's cancel button; when true, a finished batch skips saveResultHttp, so the
     * chain stops there.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Form fields collected across prepare and both saveResultHttp steps, then posted in a single
     * request once the type 4 step runs.
     */
    private HashMap<String, String> input = new HashMap<>();
    @BindView(R.id.et_log_msg)
    EditText etLogMsg;
    private String userName;
    private int uptype;
    /**
     * Count of successful upload callbacks in the current batch, compared with the batch size to
     * detect completion.
     */
    private int number;
    /**
     * Object keys returned by successful uploads in the current batch, joined by saveResultHttp.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList= new ArrayList<>();

    /**
     * Message 2018 refreshes the grid after new images are appended. Returning false only lets the
     * Handler's own handleMessage run as well.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log);
        // Binding has to follow setContentView, since the views are looked up in the layout it
        // inflates.
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        tvSave.setText("上传");
        mContext = this;
        tvSave.setBackgroundResource(R.drawable.call_police_bg);
        initView();

    }

    /**
     * 初始化View视图
     */
    private void initView() {
        // The adapter shows dragImages directly, so appending to that list plus a notify is enough
        // to show new images.
        aImageAdapter = new AImageAdapter(dragImages, this, true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(staggeredGridLayoutManager);
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // MyCallBack gets the adapter and both lists. Its DragListener, set below, drives the tv
        // bar.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // A long press hands the holder to itemTouchHelper to start a drag. A plain tap is
        // ignored.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {


            }
        });
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {  // 删除时的状态，改变删除区域背景颜色等
                // The bar turns dark red with the post_delete_tv_s text while deleteState is true,
                // and light red with post_delete_tv_d otherwise.
                if (isDelete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }

            }

            @Override
            public void dragState(boolean isStart) {   // 开始拖曳时底部区域显示，拖曳结束底部消失。
                if (isStart) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }
        });
        // 限制视图类型0的缓存数量
        RecyclerView.RecycledViewPool viewPool = rcvImg.getRecycledViewPool();
        // Caps the pool at 10 recycled holders for view type 0 and sets it back on the
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(viewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片插入照片
     */
    @OnClick(R.id.image_add)
    public void onViewClicked() {
        // Asks only for the remaining slots out of 9. For example, with 3 images already picked
        // the selector allows 6. Request code 1006 is matched in onActivityResult.
        MultiImageSelector.create().showCamera(true)
                .count(9 - prevImages.size()).multi()
                .start(this, 1006);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // The selector returns the chosen absolute paths under the select_result extra.
            ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
            for (int i = 0; i <= imgs.size() - 1; i++) {
                File f2 = new File(imgs.get(i));
                // Hyphens are removed from the whole path, not only the file name. The list keeps
                // the new path only when renameTo succeeds.
                String imgName = imgs.get(i).replace("-", "");
                boolean b = f2.renameTo(new File(imgName));
                Log.i("manny", b + "");
                if (b) {
                    imgs.set(i, imgName);
                }
            }
            // Appending to both lists keeps the grid and the later type 4 upload in step.
            prevImages.addAll(imgs);
            dragImages.addAll(imgs);

            // The refresh is delayed 800 ms through message 2018 instead of notifying at once.
            mhandler.sendEmptyMessageDelayed(2018, 800);
        }
    }

    /**
     * Uploads one batch of paths through FTPUtils.uploadPoint and, after the last success, hands
     * the collected keys to saveResultHttp with the same type. The cast requires path to be an
     * ArrayList at runtime. Every caller here passes one.
     */
    protected void upLoadPictureToOOS(final List<String> path, final int type) {
        // Resets the shared batch state, so a new batch never counts callbacks from an earlier
        // one.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and reused by both batches. When it is already showing,
                // it is neither shown again nor reset.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(UploadLogActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancelling only raises the flag. Uploads that are
                                            // already running still call back and update number.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();

                                            }

                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).build();
                    // A touch outside the dialog does not close it, so the dialog stays up until a
                    // batch ends.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        return;
                    }
                    mProgressDialog.show();
                    // Progress goes back to 0 each time the dialog is shown for a new batch.
                    mProgressDialog.setProgress(0);
                }
            }
        });
        FTPUtils.uploadPoint((ArrayList<String>) path, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }
            @Override
            public void onSuccess(CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys containing thumbnail_ are left out, and a key already in fileList
                        // is not added again.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // number counts successful callbacks across one batch, and the batch
                        // counts as done when it reaches path.size(). onFailure never increments
                        // it: a failed item closes the dialog and leaves the batch unfinished, and
                        // the next batch starts counting from 0.
                        number++;
                        // Only a type 4 batch closes the dialog. It stays up while the type 3 log
                        // upload hands over to the image upload.
                        if (number >= path.size()) {
                            PLog.d(TAG, "uoSSForOtherFile ,type" + type);
                            if (!isDeleteUpdata) {
                                if (mProgressDialog != null && type == 4) //其他附件上传完成才隐藏进度框
                                {
                                    mProgressDialog.dismiss();
                                }
                                // saveResultHttp joins fileList into a string before it returns,
                                // so clearing the list just below does not lose the keys.
                                saveResultHttp(fileList, type);
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
            @Override
            public void onFailure(ObsException obsException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure closes the dialog and resets the counters without calling
                        // saveResultHttp, then reports error code 50 with the serve_fail text
                        // through handleError.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        number = 0;
                        fileList.clear();
                    }
                });
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }

    /**
     * Joins the keys with commas, for example ["a","b"] gives "a,b", and null or empty gives "".
     * Type 3 stores the result as apppath and chains the image upload. Type 4 stores it as
     * qitapath and posts the whole form.
     */
    protected void saveResultHttp(ArrayList<String> fileList, int type) {
        StringBuilder stringbuilder = new StringBuilder();
        if (fileList != null) {
            int temp = fileList.size();
            for (int i = 0; i < temp; i++) {
                stringbuilder.append(fileList.get(i));
                if (i != temp - 1) {
                    stringbuilder.append(",");
                }
            }
        }
        switch (type) {
            case 4:
                input.put("qitapath", stringbuilder.toString());
                PLog.d(TAG, "  HttpWorkUtils ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog();
                        // On success the server message is shown, RESULT_OK is set and the
                        // activity finishes. On failure the loading dialog closes and the
                        // serve_fail error is reported.
                        HttpWorkUtils.getInstance().post(Constants.INSERTRIZHI, input, new BeanCallBack<GetBaseBean>() {
                                    @Override
                                    public void onSuccess(final GetBaseBean bean) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PLog.d(TAG, "  onSuccess ");
                                                disDialog();
                                                Util.postMessae(UploadLogActivity.this, bean.message);
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(final com.sylavex.topline.Base.Error e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                disDialog();
                                                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                                                handleError(error);
                                            }
                                        });
                                    }
                                }, GetBaseBean.class);
                            }

                });
                break;
            case 3:
                input.put("apppath", stringbuilder.toString());
                // Starts the second step. If prevImages is empty, uploadPathByType goes straight
                // to saveResultHttp(null, 4), which posts with an empty qitapath.
                uploadPathByType(prevImages,4);
                break;
            default:
                break;
        }
    }
    /**
     * 按文件修改时间从小到大顺序列出文件
     */
    public static List<String> listFileSortByModifyTime(String folderPath) {
        List<File> files = getFiles(folderPath, new ArrayList<File>());
        List<String> absoluteFiles =new ArrayList<>();
        if (files != null && files.size() > 0) {
            Collections.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    if (f1.lastModified() < f2.lastModified()) {
                        return -1;
                    } else if (f1.lastModified() == f2.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        for(File file:files){
            absoluteFiles.add(file.getAbsolutePath());
        }
        return absoluteFiles;
    }

    // 递归查找文件
    public static List<File> getFiles(String realpath, List<File> files) {
        File realFile = new File(realpath);
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            if (subfiles == null) {
                return files;
            }
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), files);
                } else {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Lists only the top level of path, subfolders included as entries. Returns null rather than
     * an empty list when listFiles fails, for example when the path is missing or is not a
     * directory.
     */
    public static ArrayList<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            PLog.e(TAG," no log file");
            return null;
        }
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            data.add(files[i].getAbsolutePath());
        }
        return data;
    }

    @OnClick(R.id.tv_save)
    public void saveLog(){
       // Two separate tasks go to FixedThreadPoolManager. prepare does not read userName, so it
       // does not rely on the first task having run.
       FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
           @Override
           public void run() {
               // Court id and user name joined with no separator, each defaulting to "".
               userName = AESSPUtils.getString(Constants.GET_COURT_ID, "") + AESSPUtils.getString(Constants.USERNAME, "");
               PLog.d(TAG, "HSVideoSDK  upload userName="+userName);
           }
       });


        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                prepare();
            }
        });
    }

    /**
     * Fills the form with the trimmed message, unit code, unit name, user id, user name and app
     * version, then starts the log upload from the plog folder on external storage.
     */
    protected void prepare() {
        String unitCode = ContextApplicationLike.getUserInfo(this).unit_code;
        String trim = etLogMsg.getText().toString().trim();
        input.put("miaoshu", trim);
        input.put("fydm", unitCode);
        input.put("fymc", ContextApplicationLike.userInfoBean.unit);
        input.put("fgid", ContextApplicationLike.userInfoBean.user_id);
        input.put("fgmc", ContextApplicationLike.userInfoBean.user_Name);
        input.put("bbh", Util.getVersionName(this));
        uploadPathByType(listFileSortByModifyTime(Environment.getExternalStorageDirectory() + "/lawinforce/plog/"), 3);
    }

    /**
     * Type 4 uploads every path given. Type 3 uploads only the last one, which is the newest after
     * the sort. With no paths, the upload is skipped and saveResultHttp runs with null. For
     * example, with no log files apppath becomes "" and the image step still follows.
     */
    private void uploadPathByType(List<String> path, int type) {
        PLog.d(TAG, "uploadPathByType  path.size = " + path.size() + ",type" + type);
        switch (type) {
            case 4:
                if (path != null && path.size() > 0) {
                    upLoadPictureToOOS(path, type);
                } else {
                    saveResultHttp(null, type);
                }
                break;
            case 3:
                // 只上传最新的一个日志文件
                if (path != null && path.size() > 0) {
                    List<String> list = new ArrayList<>();
                    list.add(path.get(path.size() - 1));
                    upLoadPictureToOOS(list, type);
                } else {
                    saveResultHttp(null, type);
                }

                break;
            default:
                break;
        }
    }


}
