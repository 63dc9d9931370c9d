/*
 * Builds a case remark from trimmed text plus up to nine images, shown in a three-column grid
 * where a long press starts a drag that can reorder or delete. Saving checks for content and a
 * network connection, then fills a parameter map keyed by the "ajbs" extra of the launching
 * intent. Without images the map goes to the presenter at once; with images they are watermarked,
 * thumbnailed and uploaded to OSS on a pool thread behind a progress dialog, and the collected
 * object keys become a comma-joined "vpath" entry before submitting. A batch counter makes
 * callbacks from an earlier upload do nothing, and a non-error presenter result finishes the
 * screen with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OSSProgressCallback so that upload progress reaches onProgress, which moves the
 * dialog's bar.
 */
public class AddCaseRemarkActivity extends MvpActivity<AddCaseRemarkPresenter> implements
        AddCaseRemarkContract.View, OSSProgressCallback<PutObjectRequest> {


    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_add_document)
    TextView tvAddDocument;
    @BindView(R.id.rl_add_document)
    RelativeLayout rlAddDocument;

    /**
     * These request codes, together with REQUEST_PIC, select the branch taken in onActivityResult,
     * so they must all differ.
     */
    private static final int IMAGE = 100;  //相册获取图片的标志
    private static final int CAMERA = 101; //拍照获取图片的标志
    private static final int DOCUMENT = 102;
    /**
     * Appended to a random UUID, so every capture gets its own file name and never overwrites an
     * earlier one.
     */
    private static final String IMAGE_FILE_NAME = "caseremark_image.jpg";//定义一个拍照获取到的照片的名字
    /**
     * Receives each Document returned for the DOCUMENT request; that document's path also goes
     * into picPaths.
     */
    private List<Document> mList = new ArrayList<>();
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * The same list object is handed to AImageAdapter and MyCallBack and read by the upload, so
     * entries are added to it in place.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * Cached camera check: -1 means not yet known and 1 means a camera was found; a failed scan
     * leaves -1, so the next call scans again.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * Base directory for camera files, read once when the activity is constructed.
     */
    private String pct = Environment.getExternalStorageDirectory().getAbsolutePath();//获取存储目录

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;

    private File tempFile;
    private AImageAdapter aImageAdapter;
    /**
     * Only ever appended to by getVPath, which never resets it.
     */
    private String vpaths = "";
    private ItemTouchHelper itemTouchHelper;

    /**
     * Counts success callbacks of the current batch; the batch is complete when it reaches the
     * size of the uploaded list.
     */
    private int number;
    /**
     * Raised once per upload; each callback compares its captured copy against it and does nothing
     * if a newer batch has started.
     */
    private int uploadBatch;
    MyCallBack myCallBack;
    /**
     * Set by the dialog's cancel button; the uploads keep running, but the final submit is
     * skipped.
     */
    private boolean isDeleteUpdata = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case_remark);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
    }

    /**
     * Wires the image grid: the adapter displays picPaths, and an ItemTouchHelper driven by
     * MyCallBack handles dragging.
     */
    private void initView() {
        aImageAdapter = new AImageAdapter(picPaths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // MyCallBack gets the adapter and both path lists, so it can edit them while a drag
        // reorders or deletes an item.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, picPaths);            // 回调函数
        itemTouchHelper = new ItemTouchHelper(myCallBack);      // 用于RecycleView的拖拽或侧滑删除
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // Drags start only from a long press, handled here by hand; a plain click does nothing.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });
        // Uses tv as a delete zone: it is visible only while a drag runs, and it turns darker red
        // with different text while the drag is over it.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {                 //当拖拽图片的时候
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean start) { //开始拖拽图片
                if (start) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }
        });
        // Lets the shared pool keep up to 10 spare holders for view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        //ViewType=0时的最大item数量
        int maxRecycledViews = 0;
        recycledViewPool.setMaxRecycledViews(maxRecycledViews, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected AddCaseRemarkPresenter createPresenter() {
        // The activity is passed twice, once as the context and once as the contract View that
        // receives results.
        return new AddCaseRemarkPresenter(this, this);
    }

    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        // Hides the keyboard before finishing.
        Util.hideInputMethod(et_content, this);
        finish();
    }

    private HashMap<String, String> input;

    @OnClick(R.id.tv_save)
    void tv_save() {
        // Trimmed, so text made only of spaces counts as empty; the check below passes when either
        // the text or the images are present.
        String s = et_content.getText().toString().trim();
        if (picPaths.size() == 0 && TextUtils.isEmpty(s)) {
            CustomToast.showToast("请至少输入一项备忘录内容");
            return;
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }
        // A fresh map on each save, so a value left from an earlier attempt, such as "vpath", is
        // not carried over.
        input = new HashMap<>();
        input.put("ajbs", getIntent().getStringExtra("ajbs"));
        input.put("caseComment", s);
        // Cleared so that a cancel pressed during an earlier upload cannot block this save.
        isDeleteUpdata = false;
        // With images, submitting waits until the upload has finished so that "vpath" can be
        // added; without them, the map is sent with no "vpath" key.
        if (picPaths != null && picPaths.size() > 0) {
            uploadToOss();
        } else {
            mvpPresenter.addCaseComment(new ArrayList<>(), input);
        }
    }

    private MaterialDialog mProgressDialog;

    private void uploadToOss() {
        // The dialog is built on first use and reused; a touch outside it does not close it, so
        // the cancel button is the only way out.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only the positive button, labelled as cancel, does anything. It sets
                            // isDeleteUpdata and closes the dialog, but it does not stop the
                            // uploads already running.
                            switch (which) {
                                case POSITIVE:  //正向
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                                case NEUTRAL:
                                    break;
                                case NEGATIVE:
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        // Sets the bar back to zero, since the reused dialog may still show the last value of an
        // earlier batch.
        mProgressDialog.setProgress(0);
        // Captured by the callbacks below; a later save raises uploadBatch, and callbacks from
        // this batch then return early.
        final int batch = ++uploadBatch;
        number = 0;
        // Only fileList is cleared here; thumbnailList keeps its entries from earlier batches.
        fileList.clear();
        // Read on the UI thread before the work moves to the pool thread.
        String unitcode = ContextApplicationLike.getUserInfo(this).unit_code;
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread: each picture gets a watermark using the "caseBeanAh"
                // extra, then thumbnails are made, and the size of the final list is the number of
                // success callbacks to wait for.
                ArrayList<String> list1 = BitmapUtils.addWaterMark(getBaseContext(), picPaths, getIntent().getStringExtra("caseBeanAh"));
                final ArrayList<String> list = FTPUtils.generalThumbnail(list1);
                FTPUtils.OSSForIdNoThumbnailProgress(list, AddCaseRemarkActivity.this, unitcode, AddCaseRemarkActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (batch != uploadBatch) {
                            return;
                        }
                        // Keys without "thumbnail_" are added to fileList once; a repeated key is
                        // skipped.
                        if (!request.getObjectKey().contains("thumbnail_")) {   //判断返回是否为缩略图
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        // When the key is already in thumbnailList, the newest thumbnail key is
                        // appended to fileList, with no duplicate check.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(request.getObjectKey())) {
                                thumbnailList.add(request.getObjectKey());
                            }
                        }

                        // With a four-entry list, for example, the fourth counted success closes
                        // the dialog and assembles the result.
                        number++;
                        if (number >= list.size()) {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            // Joins the keys with commas, e.g. ["a.jpg", "b.jpg"] becomes
                            // "a.jpg,b.jpg"; the trailing-comma trim only matters if an entry
                            // itself ends with a comma.
                            StringBuilder stringBuilder = new StringBuilder();
                            if (fileList != null) {
                                int size = fileList.size();
                                for (int i = 0; i < size; i++) {
                                    stringBuilder.append(fileList.get(i));
                                    if (i != size - 1) {
                                        stringBuilder.append(",");
                                    }
                                }
                                if (stringBuilder.toString().endsWith(",")) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                }
                            }
                            // Written on the callback thread, before the UI-thread submit reads
                            // the map.
                            input.put("vpath", stringBuilder.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A cancel pressed during the upload stops only this submit
                                    // and the DeleFileBean event; the files have already been
                                    // uploaded.
                                    if (!isDeleteUpdata) {
                                        mvpPresenter.addCaseComment(new ArrayList<>(), input);
                                        // Posts the generated file list on EventBus, so any
                                        // subscriber can act on those local files.
                                        EventBus.getDefault().post(new DeleFileBean(list));
                                    }
                                }
                            });
                            // Reset so that a later callback of this batch starts counting from
                            // zero.
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure does not count toward number; it only closes the dialog and
                        // shows a toast.
                        if (batch != uploadBatch) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because a new batch may start between posting this
                                // runnable and running it.
                                if (batch != uploadBatch) {
                                    return;
                                }
                                if (mProgressDialog != null) mProgressDialog.dismiss();
                                CustomToast.showToast("附件上传失败");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Both lists are filled by the OSS callbacks, not on the UI thread.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Created when the activity is constructed, so it runs on the main thread; returning false
     * lets the Handler's own handleMessage run afterwards.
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
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplies before dividing so the integer result is a whole percent, e.g. 512 of 2048
        // bytes gives 51200 / 2048 = 25; the long type keeps large file sizes from overflowing.
        // The value covers only the request being reported.
        long l = currentSize * 100 / totalSize;
        int i2 = (int) l;
        mProgressDialog.setProgress(i2);
    }

    /**
     * Builds a comma list from the file name of each path, e.g. "/a/x.jpg" and "/b/y.jpg" give
     * "/xcqz/photo/x.jpg,/xcqz/photo/y.jpg", and appends it to whatever vpaths already holds.
     */
    private void getVPath() {
        if (picPaths != null && picPaths.size() > 0) {
            int picSize = picPaths.size();
            for (int i = 0; i < picSize; i++) {
                String[] split = picPaths.get(i).split("/");
                if (i == picSize - 1) {
                    vpaths += "/xcqz/photo/" + split[split.length - 1];
                } else {
                    vpaths += "/xcqz/photo/" + split[split.length - 1] + ",";
                }
            }
        }
    }

    /**
     * Request code for the MultiImageSelector pick, which onActivityResult handles after the other
     * branches.
     */
    public static final int REQUEST_PIC = 1006;


    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        // Stops at nine images; otherwise only the free slots can be picked, e.g. four images
        // already present allow five more.
        if (uplodSise(picPaths)) {
            return;
        }
        MultiImageSelector.create()
                .showCamera(true)
                .count(9 - picPaths.size())
                .multi()
                .start(this, REQUEST_PIC);
    }

    /**
     * Returns true, after showing a toast, when the list already holds nine or more entries.
     */
    protected boolean uplodSise(ArrayList<String> list) {
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加照片文件 Pop
     */
    public void initDocumentPop() {

        // 获取自定义布局文件的视图
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the popup fills the screen through its MATCH_PARENT
        // size.
        avatorView = inflater.inflate(R.layout.pop_case_remark_choose, null, false);
        // 创建PopupWindow实例,宽度和高度均为MATCH_PARENT
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Together with the background and focus set just below, this lets a touch outside the
        // popup or the back key close it.
        avatorPopupWindow.setOutsideTouchable(true); //设置PopupWindow外部可触摸
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable()); //要为popWindow设置一个背景才有效
        avatorPopupWindow.setFocusable(true);

        // The inflated view itself is given as the anchor, since showAtLocation only needs it to
        // find a window token.
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 控件事件绑定
        // 拍照
        CardView pop_take_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        // 从本地选取
        CardView pop_local_img = (CardView) avatorView.findViewById(R.id.pop_local_img);
        // 添加文档
        CardView pop_document_img = (CardView) avatorView.findViewById(R.id.pop_document_img);
        // 取消
        CardView pop_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);

        // 3.1.拍照
        pop_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(AddCaseRemarkActivity.this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // 3.2.从本地选取
        pop_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", false);
                intent.putExtra("select_mode", 1);
                intent.putExtra("max_num", 9);
                // This result is handled in the IMAGE branch of onActivityResult, which reads the
                // "picker_result" list.
                startActivityForResult(intent, IMAGE);
            }
        });

        // 添加文档
        pop_document_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, DocumentListActivity.class);
                // The picked document comes back as a Parcelable "bean" extra in the DOCUMENT
                // branch.
                startActivityForResult(intent, DOCUMENT);
            }
        });

        // 取消
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });


    }

    private void chooseFromCamera() {
        // Closes the popup first, so it is gone even when the camera check fails.
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(this)) {
            Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置文件保存路径这里放在跟目录下
            File path = new File(pct);
            if (!path.exists()) {
                path.mkdirs();
            }
            // A UUID-named file under pct; the camera writes into it, and the non-OK branch of
            // onActivityResult reads its path back.
            tempFile = new File(path, UUID.randomUUID() + IMAGE_FILE_NAME);
            // Without the CAMERA permission, this only asks for it and does not start the camera.
            if (ContextCompat.checkSelfPermission(AddCaseRemarkActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddCaseRemarkActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // Passes the target file as a file URI, so the picture is written straight to
                // tempFile.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                startActivityForResult(intent, CAMERA);
            }
        }
    }

    private boolean isSupportCameraFeature(Context context) {
        // Scans every feature the system reports and logs each name; only a match is cached.
        if (mIsSupportCameraFeature == -1) {
            PackageManager packageManager = context.getPackageManager();
            FeatureInfo[] systemAvailableFeatureInfos = packageManager.getSystemAvailableFeatures();
            for (FeatureInfo tempFeatureInfo : systemAvailableFeatureInfos) {
                Log.v("featurecheck", "f" + tempFeatureInfo.name);
                if (tempFeatureInfo.name.equals(PackageManager.FEATURE_CAMERA)) {
                    mIsSupportCameraFeature = 1;
                    return true;
                }
            }
        } else {
            if (mIsSupportCameraFeature == 1)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * True only while external storage reports MEDIA_MOUNTED.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK branches need both an OK result and a non-null intent; every other case falls
        // into the else branch below.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA) {
                File path = new File(pct);
                if (!path.exists()) {
                    path.mkdirs();
                }
                // Adds a newly generated UUID path, not the path held in tempFile.
                File file = new File(pct, UUID.randomUUID() + IMAGE_FILE_NAME);
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE) {

                if (data != null) {
                    // Each picked file is copied next to itself under a UUID name with the same
                    // extension, e.g. "/d/a.jpg" becomes "/d/<uuid>.jpg", and the path of the file
                    // returned by Utils.scal is what gets added.
                    ArrayList<String> imgsPaths = data.getStringArrayListExtra("picker_result");
                    for (String paths : imgsPaths) {
                        File file = new File(paths);
                        // A missing file ends the whole method; paths added before it stay in
                        // picPaths, and the grid is not refreshed.
                        if (!file.exists()) {
                            AvToast.makeText(getApplicationContext(), "文件不存在");
                            return;
                        }
                        // This needs a dot in the path; with none, lastIndexOf returns -1 and
                        // substring throws.
                        String hou = paths.substring(paths.lastIndexOf("."));
                        String qian = UUID.randomUUID() + hou;
                        String str = paths.substring(0, paths.lastIndexOf("/") + 1) + qian;
                        FTPUtils.copySdcardFile(paths, str);
                        File file1 = Utils.scal(str);
                        picPaths.add(file1.getAbsolutePath());
                    }
                    horizontalListViewAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == DOCUMENT) {
                Document document = data.getParcelableExtra("bean");
                mList.add(document);
                picPaths.add(document.path);
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        } else {
            // Reached when the result is not OK or the intent is null; for CAMERA, the path of the
            // file named before launch is added.
            if (requestCode == CAMERA) {
                picPaths.add(tempFile.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        }
        //图片选择
        if (resultCode == RESULT_OK) {
            // Checked separately, after the branches above, since REQUEST_PIC is none of the other
            // request codes.
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> images = null;
                images = data.getStringArrayListExtra("select_result");
                for (int i = 0; i <= images.size() - 1; i++) {
                    File oldfile = new File(images.get(i));
                    // Removes every hyphen from the whole path, directories included, and renames
                    // the file on disk to match, e.g. "/d/IMG-01.jpg" becomes "/d/IMG01.jpg". If the
                    // rename fails, the original path is kept.
                    String str = images.get(i).replace("-", "");
                    boolean renamed = oldfile.renameTo(new File(str));
                    Log.i("imgrename", "" + renamed);
                    if (renamed) {
                        images.set(i, str);
                    }
                }
                // The same paths go into both lists, so the drag callback and the grid see the
                // same images.
                picPaths.addAll(images);
                dragImages.addAll(images);
            }
            // Any OK result schedules a grid refresh one second later through mhandler.
            mhandler.sendEmptyMessageDelayed(2018, 1000);
        }
    }

    @Override
    public void addCaseComment(GetBaseBean bean) {
        if (!bean.iserror) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
