/*
 * Collects a clue submission (a phone number, up to 200 characters of text and up to 9 media
 * attachments) and posts it with the latest location fix to a server endpoint. onCreate reads case
 * identifiers from the launching Intent, starts location updates and prefills the phone field,
 * first from the login data and then from the user's most recent clue on the server. A throttled
 * OK click validates the fields and calls tvOk. tvOk either posts at once with an empty attachment
 * string, or hands the attachments to FTPUtils.uploadPoint and counts its callbacks in number
 * until every file has reported. It then joins the uploaded object keys with commas and calls
 * httpPost. The upload batch is tracked by list, number, fileList and isDeleteUpdata, while show
 * ends the screen with RESULT_OK after a successful post.
 */
package com.sylavex.topline.mvp.reception;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mediaselector.MediaActivity;
import com.sylavex.topline.mvp.reception.adapter.MediaNetDeleteAdapter;
import com.sylavex.topline.mvp.reception.bean.AddCluesBean;
import com.sylavex.topline.mvp.reception.bean.GetCluesBean;
import com.sylavex.topline.mvp.reception.bean.GetRecentBean;
import com.sylavex.topline.takevideo.FastCameraActivity;
import com.sylavex.topline.takevideo.VideoCameraActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.ExecuteLocationUtils;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on BaseActivity for addDisposable, showDialog, disDialog and handleError, which the click
 * pipeline and both network requests below use.
 */
public class AddPerformCluseActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.view_teo)
    View viewTeo;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.view)
    View view;

    /**
     * Set to this in onCreate and used for inflating popups, starting screens and the PermissionX
     * cast.
     */
    private Context mContext;
    // Media Adapter
    private MediaNetDeleteAdapter mAdapter;
    /**
     * Local paths or URLs of the chosen attachments; the same instance backs mAdapter, so each
     * change here must be followed by notifyDataSetChanged; it is also the set tvOk uploads.
     */
    private List<String> list;
    private String cbrId;
    private String ah;
    /**
     * Built lazily on the first upload and reused for later batches; its progress runs 0 to 100.
     */
    private MaterialDialog mProgressDialog;
    private String cbrName;
    /**
     * True once the user taps the dialog's cancel button or any file fails; when the batch count
     * completes with it set, httpPost is skipped. uploadOss clears it at the start of each batch.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Upload callbacks (success or failure) received in the current batch; a batch ends when it
     * reaches list.size(), then it is reset to 0.
     */
    private int number;
    /**
     * Object keys of uploaded files in callback order, joined into the vpaths parameter and
     * cleared when a batch ends.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> fileCreateList = new ArrayList();
    private String ajbs;
    /**
     * Filled by the location listener; they stay null until a usable fix arrives and are posted as
     * they are.
     */
    String address;
    String longitude;
    String latitude;
    /**
     * Kept so onDestroy only unregisters when a listener was registered.
     */
    BDAbstractLocationListener listen;

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // 最多保留200个字符
            if (editable.length() > 200) {
                editable.delete(200, editable.length());
            }
            tvNum.setText(editable.length() + "/200");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_perform_clues);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        etMessage.addTextChangedListener(watcher);
        mContext = this;
        addAudio.setVisibility(View.GONE);
        // The popup is shown after a 200 ms delay so the window is attached before showAtLocation,
        // and only until the saved flag has been set by the popup's cancel button.
        AppUtils.getHandler().postDelayed(() -> {
            if (!AESSPUtils.getBoolean(Constants.ZHI_XING_XIAN_SUO, false)) {
                showPopMessageClue();
            }
        }, 200);

        // Each extra is optional; a missing one leaves its field null, and ah and ajbs are then
        // posted as null.
        Intent intent = getIntent();
        if (intent.hasExtra("cbrId")) {
            cbrId = intent.getStringExtra("cbrId");
        }

        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("cbrName")) {
            cbrName = intent.getStringExtra("cbrName");
        }
        initLocation();
        initAdapter();
        // Login name is only an initial value; getRecentClueByUserId may overwrite it with the
        // phone from the last clue.
        String phone = ContextApplicationLike.getNewsLoginBean(this).getData().getLoginName();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
        // throttleFirst drops further taps for 5 seconds after one is accepted, which keeps a
        // second upload or post from starting while the first runs. Checks run in order: empty
        // phone (toast), Utils.isPhone false (plain return), empty content (toast),
        // Utils.isContainChinese false (toast); only if all pass does tvOk run.
        addDisposable(RxView.clicks(tvOk).throttleFirst(5, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String phoneMsg = etPhone.getText().toString().trim();
            String phoneMsgInput = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(phoneMsg)) {
                CustomToast.showToast("请输入正确的手机号码");
                return;
            }
            if (!Utils.isPhone(mContext, phoneMsg)) {
                return;
            }
            if (TextUtils.isEmpty(phoneMsgInput)) {
                CustomToast.showToast("请输入内容");
                return;
            }
            if (!Utils.isContainChinese(etMessage.getText().toString().trim())) {
                CustomToast.showToast("请输入中文");
                return;
            }
            tvOk();
        }));
        // Runs after the login-name prefill above, so a non-empty phone from the server wins.
        getRecentClueByUserId();
    }

    /**
     * 执行线索
     */
    private void showPopMessageClue() {
        // Intro popup: the close icon and the save button only dismiss it, so it appears again
        // next time; only tv_cancel saves the flag that onCreate checks to stop showing it.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_message_clue, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        //弹窗背景变暗
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消弹窗后背景恢复
                LawUtils.backgroundAlpha(AddPerformCluseActivity.this, 1f);

            }
        });
        final TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        final TextView tv_save = contentView.findViewById(R.id.tv_save);
        ImageView iv_delete = contentView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    AESSPUtils.saveBoolean(Constants.ZHI_XING_XIAN_SUO,
                            true);
                }

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * Registers one listener with the ExecuteLocationUtils singleton. Each fix overwrites a field
     * only when its value is usable: the address is skipped when empty or containing "null", and a
     * coordinate is skipped when exactly 0, so the last usable value is kept.
     */
    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                if (null != bdLocation && !(null == bdLocation.getAddress())
                ) {
                    if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                        address = bdLocation.getAddress().address;
                    }
                    if (bdLocation.getLatitude() != 0) {
                        // Stored as text, e.g. 30.25 becomes "30.25", because httpPost sends a
                        // String map.
                        latitude = bdLocation.getLatitude() + "";
                    }
                    if (bdLocation.getLongitude() != 0) {
                        longitude = bdLocation.getLongitude() + "";
                    }

                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(
                listen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterListener takes no argument, so the guard is what ties it to the registration
        // in initLocation.
        if (listen != null)
            ExecuteLocationUtils.getInstace().unregisterListener();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Horizontal strip with vertical scrolling turned off, so the attachment row never scrolls
        // vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMedia.setLayoutManager(linearLayoutManager);
        mAdapter = new MediaNetDeleteAdapter(R.layout.delete_media_file, list);
        mAdapter.addUrl(false);
        rvMedia.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete child removes an entry, but any child click refreshes the whole
                // list.
                if (view.getId() == R.id.rv_delete) {
                    list.remove(position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the thumbnail itself previews that attachment.
                lookOver(list.get(position));
            }
        });
    }

    /**
     * 打开附件
     *
     * @param fileName
     */
    public void lookOver(String fileName) {
        // Dispatches by file type through FTPUtils checks, tried in order: video, then the
        // isWordOrOthers check, then picture; anything else gets a toast.
        if (FTPUtils.isVideo(fileName)) {
            PlayActivity.intentTo(mContext, fileName, "");
        } else if (FTPUtils.isWordOrOthers(fileName, mContext)) {
        } else if (FTPUtils.isPicture(fileName)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> strings = new ArrayList<>();
            strings.add(fileName);
            // ViewPagerActivity receives a one-item list; isloact is false when the path contains
            // Constants.HTTPIMAGEURL and true otherwise, so a camera file path gets true.
            intent.putExtra("pics", (Serializable) strings);
            intent.putExtra("isAddUrl", false);
            if (fileName.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


    /**
     * 保存
     */
    public void tvOk() {
        // With no attachments the clue is posted directly with an empty vpaths; otherwise posting
        // waits for the upload batch. The raw cast holds because initAdapter creates list as an
        // ArrayList.
        if (list.size() == 0) {
            httpPost("");
        } else {
            uploadOss(mContext, (ArrayList) list);
        }
    }

    void show(String s) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_message_tips, null);
        // Width is 85% of the display width, e.g. 1080 px gives 918 px.
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //弹窗背景变暗
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tvContentTips = contentView.findViewById(R.id.tv_content_tips);
        TextView tvok = contentView.findViewById(R.id.tv_ok);
        tvContentTips.setText(s);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddPerformCluseActivity.this, 1f);
            }
        });
        // Only the confirm button ends the screen: it broadcasts GetCluesBean again, returns
        // RESULT_OK and finishes. A touch outside merely closes the popup and restores the
        // background.
        tvok.setOnClickListener(view -> {
            popupWindow.dismiss();
            setResult(RESULT_OK);
            EventBus.getDefault().post(new GetCluesBean());
            finish();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹窗提示
     */
    private void showMessageRepeat(String message) {
        // No button is wired in this popup, so closing depends on PopupWindow's own dismissal; the
        // listener restores the background whenever that happens.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_message_repeat, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        //弹窗背景变暗
        LawUtils.backgroundAlpha(this, 0.4f);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        tv_tip.setText(message);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消弹窗后背景恢复
                LawUtils.backgroundAlpha(AddPerformCluseActivity.this, 1f);

            }
        });
    }

    @OnClick({R.id.add_local, R.id.add_photo, R.id.add_video})
    public void onViewClicked(View view) {
        // The 9-attachment cap is checked before permissions are requested, so a full list never
        // opens a picker or camera.
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持添加9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_local:
                PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent1 = new Intent(this, MediaActivity.class);
                        intent1.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                        intent1.putExtra("is_interview", true);
                        //是否显示视频
                        intent1.putExtra("is_ishow_video", true);
                        intent1.putExtra("upload_type", 0);
                        //剩余可选数量
                        intent1.putExtra("maxPicSelect", Constants.MAXPICSELECT - list.size());
                        startActivityForResult(intent1, 1002);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.add_video:
                //先申请相机、录音和存储权限
                PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddPerformCluseActivity.this, VideoCameraActivity.class);
                        intent.putExtra("isBack", true);
                        // Request code 1001 pairs with the take_video branch in onActivityResult.
                        startActivityForResult(intent, 1001);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.add_photo:
                //先判断是否允许拍照
                PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddPerformCluseActivity.this, FastCameraActivity.class);
                        intent.putExtra("isBack", true);
                        // Request code 1006 pairs with the take_photo branch in onActivityResult.
                        startActivityForResult(intent, 1006);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; each accepted result appends to list and
        // refreshes the adapter, and the gallery code 1002 appends the whole returned list at
        // once.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    list.add(data.getStringExtra("IMG_LIST"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    list.add(data.getStringExtra("take_photo"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    list.add(data.getStringExtra("take_video"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                ArrayList<String> newList = data.getStringArrayListExtra("IMG_LIST");
                list.addAll(newList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传信息
     *
     * @param list
     */
    public void uploadOss(Context context, ArrayList<String> list) {
        // A new batch starts not cancelled. The cancel button below only sets the flag and
        // dismisses; the counting still completes, but the final post is skipped.
        isDeleteUpdata = false;
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    switch (which) {
                        case POSITIVE:
                            isDeleteUpdata = true;
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                            break;
                    }
                }
            }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);

        // onprogress drives the dialog directly, while onSuccess moves its work to the UI thread
        // through AppUtils.runOnUIThread, so the counter and key list change on one thread.
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {

                // 页面更新工作
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Compares against the activity's list (the parameter shadows it). With 3
                        // files, the third callback makes number 3, the dialog closes, the keys
                        // become "k1,k2,k3" and httpPost runs unless the batch was cancelled or
                        // had a failure.
                        fileList.add(putObjectRequest.getObjectKey());
                        number++;
                        if (number >= AddPerformCluseActivity.this.list.size()) {
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                            // 全部上传完成后，提交线索
                            if (!isDeleteUpdata) {
                                StringBuilder attachment = new StringBuilder();
                                // Commas go only between keys, so a single upload yields just its
                                // key with no trailing comma.
                                for (int i = 0; i < fileList.size(); i++) {
                                    attachment.append(fileList.get(i));
                                    if (i != fileList.size() - 1)
                                        attachment.append(",");
                                }
                                httpPost(attachment.toString());
                            }
                            // Reset whether or not the post was sent, so the next tap of OK starts
                            // a fresh count.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(final ObsException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks(e.getMessage());
                        // A failed file stops this batch from being posted; it still counts as
                        // finished so the counter and keys are reset once the batch ends.
                        isDeleteUpdata = true;
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                        // E.g. 3 files where the second fails: number still reaches 3 on the last
                        // callback; if that one succeeds, the success branch sees the flag set and
                        // only resets.
                        number++;
                        if (number >= AddPerformCluseActivity.this.list.size()) {
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the form for the clue endpoint from the two fields, the location fields (possibly
     * null), the Intent case values, the attachment keys and the user info in
     * ContextApplicationLike.
     */
    public void httpPost(String attStr) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("vposition", address);
        params.put("vlng", longitude);
        params.put("vlat", latitude);
        params.put("anhao", ah);
        params.put("anjianbiaoshi", ajbs);
        params.put("clueDetails", etMessage.getText().toString().trim());
        params.put("vpaths", attStr);
        params.put("shoujihaoma", etPhone.getText().toString().trim());
        params.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        params.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUDHEAD_FORPARTY, params, new BeanCallBack<AddCluesBean>() {
            @Override
            public void onSuccess(AddCluesBean result) {
                disDialog();
                if (result.getData() != null) {
                    // The server reports today's limit (max) and count (num). Equal values give
                    // the limit message; num below max gives a success message with max minus num
                    // left, e.g. max 5 and num 2 leaves 3. If data is null or num exceeds max,
                    // only the loading dialog closes.
                    if (result.getData().getMax() == result.getData().getNum()) {
                        EventBus.getDefault().post(new GetCluesBean());
                        show("您今天已经提交" + result.getData().getMax() + "次。达到上限，请您明天再进行反馈。");
                    } else if (result.getData().getNum() < result.getData().getMax()) {
                        EventBus.getDefault().post(new GetCluesBean());
                        int i = result.getData().getMax() - result.getData().getNum();
                        show("线索添加成功！您今天已经提交" + result.getData().getNum() + "次。还可提交" + i + "次，谢谢。");
                    }
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // handleError comes from BaseActivity; the screen stays open so the user can retry
                // after the 5 second throttle.
                handleError(error);
            }
        }, AddCluesBean.class);
        // Called right after the request is issued, not from either callback, so it runs whatever
        // the outcome.
        Utils.um(mContext, "新增执行线索");
    }

    @OnClick(R.id.tv_attachment_title)
    public void onViewClicked() {
        // Makes the message field take focus and puts the cursor at the end; the keyboard is
        // requested 100 ms later so focus has settled first.
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        etMessage.setSelection(etMessage.length());
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMessage, 0);
            }
        }, 100);
    }

    /**
     * 获取上次提交的线索
     */
    public void getRecentClueByUserId() {
        // Sends the user's id and, when the last clue has a non-empty phone, replaces the field
        // and moves the cursor to the end; a failure leaves the prefilled login name.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_RECENTCLUE_BYUSERID, params, new BeanCallBack<GetRecentBean>() {
            @Override
            public void onSuccess(GetRecentBean result) {
                disDialog();
                if (result.getData() != null && !TextUtils.isEmpty(result.getData().getShoujihaoma())) {
                    etPhone.setText(result.getData().getShoujihaoma());
                    etPhone.setSelection(etPhone.getText().length());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
                disDialog();
            }
        }, GetRecentBean.class);
    }
}
