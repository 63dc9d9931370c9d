/*
 * Lets the user write a case memo, attach up to nine pictures or documents, and submit it through
 * the presenter. tv_save checks that there is text or at least one picture and that the network is
 * up. It then either submits at once, or calls uploadToOss, which watermarks the pictures, makes
 * thumbnails, uploads them and submits only after the success callbacks reach the upload list
 * size. picPaths is the shared list of local paths: onActivityResult fills it, the drag-enabled
 * grid shows and reorders it, and the upload reads it. A non-error addCaseComment result returns
 * RESULT_OK and closes the screen.
 */
package com.sylavex.topline.mvp.mainFragment.remark.add;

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
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：添加案件备忘功能界面
 */
public class AddCaseRemarkActivity extends MvpActivity<AddCaseRemarkPresenter> implements AddCaseRemarkContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.tv_add_document)
    TextView tvAddDocument;
    @BindView(R.id.rl_add_document)
    RelativeLayout rlAddDocument;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Documents picked from DocumentListActivity; each one's path is also added to picPaths, which
     * is what gets uploaded.
     */
    private List<Document> mList = new ArrayList<Document>();
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * Request codes for startActivityForResult; they differ from REQUEST_PIC (1006), so
     * onActivityResult can tell each source apart.
     */
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    private static final int IMAGE = 100;
    /**
     * Camera output target set by chooseFromCamera; onActivityResult reads it back when the camera
     * result arrives without RESULT_OK data.
     */
    private File tempFile;
    private static final String IMAGE_FILE_NAME = "caseremark_image.jpg";
    /**
     * Cached result of isSupportCameraFeature: -1 means not yet known and 1 means a camera was
     * found.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * Root of external storage; camera image files are created directly under it.
     */
    private String pct = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The same list instance is handed to AImageAdapter and MyCallBack, so adding, reordering or
     * deleting here and then notifying keeps the grid in step.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Passed to MyCallBack together with picPaths; REQUEST_PIC results are appended to both.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    public static final int REQUEST_PIC = 1006;
    private AImageAdapter aImageAdapter;
    private MaterialDialog mProgressDialog;
    /**
     * Filled by getVPath, which appends to it without clearing it first, so repeated calls keep
     * extending the string.
     */
    private String vpaths = "";
    /**
     * Counts success callbacks of the current upload batch; completion is declared when it reaches
     * the upload list size.
     */
    private int number;
    /**
     * Incremented for each upload; callbacks compare their captured value with it and ignore
     * themselves once a newer upload has started.
     */
    private int uploadBatch;
    /**
     * Set by the progress dialog's button so that a finished upload skips the submit; tv_save
     * resets it for each new save.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Object keys of the non-thumbnail uploads, later joined into the "vpath" parameter.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen so far; unlike fileList, it is not cleared when an upload starts
     * or ends.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Request parameters built in tv_save; uploadToOss adds "vpath" once the upload completes.
     */
    private HashMap<String, String> input;
    private ItemTouchHelper itemTouchHelper;
    MyCallBack myCallBack;
    /**
     * Message 2018 refreshes the image grid; onActivityResult sends it with a 1 s delay. Returning
     * false lets the Handler's own handleMessage run too.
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
        setContentView(R.layout.activity_add_case_remark);
        // Binding must come before topview and initView are used, because the annotated fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
    }

    @Override
    protected AddCaseRemarkPresenter createPresenter() {
        // The activity is passed twice, once as the Context and once as the contract View that
        // receives addCaseComment results.
        return new AddCaseRemarkPresenter(this, this);
    }

    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        // Hides the soft keyboard before closing so it does not stay open over the previous
        // screen.
        Util.hideInputMethod(et_content, this);
        finish();
    }

    @OnClick(R.id.tv_save)
    void tv_save() {
        String content = et_content.getText().toString().trim();
        // Content is trimmed first, so text made only of spaces counts as empty and, with no
        // pictures, blocks the save.
        if (picPaths.size() == 0 && TextUtils.isEmpty(content)) {
            CustomToast.showToast("\u8bf7\u81f3\u5c11\u8f93\u5165\u4e00\u9879\u5907\u5fd8\u5f55\u5185\u5bb9");
            return;
        }
        // 检查网络连接
        if (!NetWorkUtils.checkEnable(AddCaseRemarkActivity.this)) {
            CustomToast.showToast(AddCaseRemarkActivity.this, "\u6682\u65e0\u7f51\u7edc\u8fde\u63a5");
            return;
        }
        // A fresh map for each save. getStringExtra gives null for "ajbs" when the launching
        // intent lacks that extra.
        input = new HashMap<>();
        input.put("ajbs", getIntent().getStringExtra("ajbs"));
        input.put("caseComment", content);
        // Clears a cancel from an earlier upload, so it cannot suppress this save's submit.
        isDeleteUpdata = false;
        if (picPaths != null && picPaths.size() > 0) {
            uploadToOss();
        }else {
            // Without pictures the comment goes out with an empty file list and no "vpath" key.
            mvpPresenter.addCaseComment(new ArrayList<String>(), input);
        }
    }

    private void uploadToOss() {
        // The dialog is built once and reused. Its single button only sets isDeleteUpdata and
        // dismisses the dialog; the completion handler checks that flag to skip the submit.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(AddCaseRemarkActivity.this)
                    .title("\u4e0a\u4f20\u8fdb\u5ea6")
                    .progress(false, 100)
                    .positiveText("\u53d6\u6d88")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }

                        }
                    })
                    .build();
            // Outside taps cannot close the dialog, so the button is the only path that sets the
            // cancel flag.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        // Captures this upload's batch number. For example, the first save gets 1, and a second
        // save gets 2; any late callback from batch 1 then sees 1 != 2 and returns.
        final int batch = ++uploadBatch;
        number = 0;
        fileList.clear();
        // Pictures are watermarked with the "caseBeanAh" extra, then thumbnails are generated. The
        // resulting list is what gets uploaded, and its size is the success count that ends the
        // batch.
        final ArrayList<String> showAddwaterlist = BitmapUtils.addWaterMark(getBaseContext(), picPaths, getIntent().getStringExtra("caseBeanAh"));
        final ArrayList<String> list = FTPUtils.generalThumbnail(showAddwaterlist);
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(int i) {
                // Forwards the upload percentage to the dialog, whose range was set to 0–100.
                mProgressDialog.setProgress(i);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult resultList) {
                if (batch != uploadBatch) {
                    return;
                }
                /**
                 * 因为云存储回回调两次obksKey=123.jpg、obksKey=thumbnail_123.jpg
                 * 需要过滤收集obksKey=123.jpg
                 * 判断是否包含tumbnail_字符 如果包含 则过滤掉
                 */
                if (!resultList.getObjectKey().contains("thumbnail_")) {
                    // Skips a key already collected, so a repeated report of the same original
                    // does not list it twice.
                    if (!fileList.contains(resultList.getObjectKey())) {
                        fileList.add(resultList.getObjectKey());
                    }
                }
                /**
                 * 通过包含的thumbnail_资源 获取对应索引的资源
                 */
                if (thumbnailList.contains(resultList.getObjectKey())) {
                    // This check runs before the key is recorded below. So the first report of a
                    // thumbnail key only records it, and a later repeat appends the most recently
                    // recorded thumbnail key to fileList.
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (resultList.getObjectKey().contains("thumbnail_")) {
                    if (!thumbnailList.contains(resultList.getObjectKey())) {
                        thumbnailList.add(resultList.getObjectKey());
                    }
                }
                // Every success counts, thumbnail or not; with a four-entry list, the fourth
                // success completes the batch.
                number++;
                if (number >= list.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // Joins the keys with commas, for example ["a.jpg", "b.jpg"] becomes
                    // "a.jpg,b.jpg". The endsWith check drops a trailing comma, which only appears
                    // when the last key itself ends in one.
                    StringBuilder value = new StringBuilder();
                    if (fileList != null) {
                        int size = fileList.size();
                        for (int i = 0; i < size; i++) {
                            value.append(fileList.get(i));
                            if (i != size - 1) {
                                value.append(",");
                            }
                        }
                        if (value.toString().endsWith(",")) {
                            value.deleteCharAt(value.length() - 1);
                        }
                    }
                    input.put("vpath", value.toString());
                    // runOnUiThread makes the submit and the EventBus post run on the main thread,
                    // whichever thread delivered the callback. DeleFileBean carries the uploaded
                    // local list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDeleteUpdata) {
                                mvpPresenter.addCaseComment(new ArrayList<String>(), input);
                                EventBus.getDefault().post(new DeleFileBean(list));
                            }
                        }
                    });
                    // Resets the counter and keys, so further success callbacks of the same batch
                    // begin a new count.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(ObsException obsException) {
                if (batch != uploadBatch) {
                    return;
                }
                // The batch is checked again inside the Runnable because a newer upload may start
                // between posting and running. A failure only closes the dialog and shows a toast;
                // nothing is submitted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (batch != uploadBatch) {
                            return;
                        }
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        CustomToast.showToast("\u9644\u4ef6\u4e0a\u4f20\u5931\u8d25");
                    }
                });
            }
        });
    }

    private void getVPath() {
        if (picPaths != null && picPaths.size() > 0) {
            int size = picPaths.size();
            for (int i = 0; i < size; i++) {
                String[] split = picPaths.get(i).split("/");
                if (i == size - 1) {
                    vpaths = vpaths + ("/xcqz/photo/" + split[split.length - 1]);
                } else {
                    vpaths = vpaths + ("/xcqz/photo/" + split[split.length - 1]) + ",";
                }
            }
        }
    }

    private void initView() {
        aImageAdapter = new AImageAdapter(picPaths, this);
        // Shows the pictures as a three-column vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // The callback receives the adapter and both path lists, so drag reorders and deletes act
        // directly on the lists the grid displays.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, picPaths);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // A long press starts a drag of that item; plain taps do nothing.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        //拖拽监听
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                // tv is the delete bar: dark red with one text while the drag is in the delete
                // state, light red with the other text otherwise.
                if (isDelete) {
                    //删除阶段 显示的红色
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    //拖动阶段 显示的浅色
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // The bar is visible only while a drag is in progress.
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
        // Raises the recycled-holder cap for view type 0 to 10, from RecyclerView's default of 5.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * 选择备忘录附件
     */
    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        //最多支持9张
        if(uplodSise(picPaths)) return;
        // 打开多选图库
        MultiImageSelector.create()
                .showCamera(true)
                .count(9 - picPaths.size()) // 最多选择图片的个数
                .multi()
                .start(AddCaseRemarkActivity.this, REQUEST_PIC);
    }

    /**
     * 校验是否超出上传限制
     */
    protected boolean uplodSise(ArrayList<String> model_documents) {
        // Nine is the cap. rl_add_document returns early when this returns true, and otherwise
        // asks the selector for 9 - size images; with 4 attached, 5 more may be chosen.
        if (model_documents.size()>=9) {
            CustomToast.showToast("\u6700\u591a\u652f\u6301\u4e0a\u4f209\u4e2a\u9644\u4ef6");
            return true;
        }
        return false;
    }


    /**
     * Shows a full-screen popup with four choices: camera, gallery, document and cancel. Each
     * launch uses its own request code, which onActivityResult uses to route the result.
     */
    public void initDocumentPop() {
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_case_remark_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the content or the back key can dismiss the popup.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView take_photo = avatorView.findViewById(R.id.pop_take_photo);
        CardView local_img = avatorView.findViewById(R.id.pop_local_img);
        CardView document_img = avatorView.findViewById(R.id.pop_document_img);
        CardView take_cancel = avatorView.findViewById(R.id.pop_cancel);
//拍照
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is offered only when external storage is mounted, because the photo
                // file is created there.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(AddCaseRemarkActivity.this, "\u6ca1\u6709SD\u5361", Toast.LENGTH_SHORT).show();
                }
            }
        });
//图片选择
        local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the picker opens. The picker allows 9 images no matter
                // how many are already attached.
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", false);
                intent.putExtra("select_mode", 1);
                intent.putExtra("max_num", 9);
                startActivityForResult(intent, IMAGE);
            }
        });
        //文件选择
        document_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
            }
        });
        take_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * Closes the popup, then launches the camera only when the device has a camera and the CAMERA
     * permission is granted. Otherwise it shows a toast or requests the permission, and the camera
     * is not started.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(this)) {
            Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mPath = new File(pct);
            if (!mPath.exists()) {
                mPath.mkdirs();
            }
            // The UUID prefix keeps each capture distinct, producing names like
            // "<uuid>caseremark_image.jpg".
            tempFile = new File(mPath, UUID.randomUUID() + IMAGE_FILE_NAME);


            boolean isPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // EXTRA_OUTPUT tells the camera app to write the photo into tempFile instead of
                // returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                startActivityForResult(intent, CAMERA);
            }
        }

    }

    // 判断是否支持摄像头功能
    private boolean isSupportCameraFeature(final Context context) {
        // Only a positive answer is cached, so on a device without a camera the feature list is
        // scanned again on every call.
        if (mIsSupportCameraFeature != -1) {
            return (mIsSupportCameraFeature == 1);
        }
        PackageManager packageManager = context.getPackageManager();
        FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
        for (FeatureInfo featureInfo : featureInfos) {
            Log.v("remark_dev", "f" + featureInfo.name);
            if (featureInfo.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;

    }


    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        // Only the fully mounted state counts; read-only or removed storage returns false.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA) {
                File mPath = new File(pct);
                if (!mPath.exists()) {
                    mPath.mkdirs();
                }
                // The camera branch with data adds a newly named path under pct, not tempFile.
                File tempFile = new File(mPath, UUID.randomUUID()+IMAGE_FILE_NAME);
                picPaths.add(tempFile.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE) {
                if (data != null) {
                    for (String s : data.getStringArrayListExtra("picker_result")) {
                        File file = new File(s);
                        if (file.exists()) {
                            // Each picked file is copied into its own directory under a UUID name
                            // with the same suffix, for example "/sd/DCIM/x.jpg" becomes
                            // "/sd/DCIM/<uuid>.jpg". The path returned by Utils.scal for that copy
                            // is what gets added.
                            String suffix = s.substring(s.lastIndexOf("."));
                            String targetPath = UUID.randomUUID() + suffix ;
                            String targetCamsungPath = s.substring(0, s.lastIndexOf("/") + 1)+targetPath;
                            FTPUtils.copySdcardFile(s, targetCamsungPath);
                            File file2 = Utils.scal(targetCamsungPath);
                            picPaths.add(file2.getAbsolutePath());
                        } else {
                            // One missing file stops the loop. Files already added stay in
                            // picPaths, but the adapter refresh below is skipped.
                            AvToast.makeText(getApplicationContext(), "\u6587\u4ef6\u4e0d\u5b58\u5728");
                            return;
                        }
                    }
                    horizontalListViewAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == DOCUMENT) {
                // The returned Document is kept in mList, and its path joins picPaths like a
                // picture.
                Document document = data.getParcelableExtra("bean");
                mList.add(document);
                picPaths.add(document.path);

                horizontalListViewAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == CAMERA) {
            // Reached for CAMERA whenever the result is not OK or carries no data, and adds the
            // path prepared in chooseFromCamera.
            picPaths.add(tempFile.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                // Hyphens are removed from the whole path, directories included, for example
                // "/sd/a-b.jpg" becomes "/sd/ab.jpg". The file is renamed to that path. If the
                // rename fails, the original path is kept.
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                for (int i = 0; i <= select_result.size() - 1; i++) {
                    File file = new File(select_result.get(i));
                    String s = select_result.get(i).replace("-", "");
                    boolean b = file.renameTo(new File(s));
                    Log.i("rename_dev", b + "");
                    if (b) {
                        select_result.set(i, s);
                    }
                }
                // Selected paths, renamed where the rename worked, are added to both the displayed
                // list and the drag list.
                picPaths.addAll(select_result);
                dragImages.addAll(select_result);
            }
            // Any OK result schedules a grid refresh one second later through message 2018.
            mhandler.sendEmptyMessageDelayed(2018,1000);
        }
    }

    @Override
    public void addCaseComment(GetBaseBean bean) {
        // Only a non-error result closes the screen with RESULT_OK; on error the screen stays open
        // with its input intact.
        if (!bean.iserror) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
