/*
 * Lets the user submit a clue made of a contact phone number, a text of at most 200 characters and
 * up to nine photo or video attachments, tagged with the device location and any case identifiers
 * passed in the launching intent. onCreate registers a location listener, builds the attachment
 * list, and pre-fills the phone field first from the login name and then from the user's most
 * recent clue. Pressing OK runs tvOk, which validates the input and then either calls httpPost at
 * once or, when attachments exist, uploads them through uploadOss. uploadOss collects the uploaded
 * object keys and then hands them to httpPost as one comma-joined string. The attachment list, the
 * upload counter and the cancel flag are shared by these steps, and all their callbacks run on the
 * UI thread.
 */
package com.sylavex.lawwisdom.mvp.reception;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.mediaselector.MediaActivity;
import com.sylavex.lawwisdom.mvp.reception.adapter.MediaNetDeleteAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.GetCluesBean;
import com.sylavex.lawwisdom.mvp.reception.bean.GetRecentBean;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.ExecuteLocationUtils;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the upload progress callback: uploadOss passes this activity to the upload helper,
 * so onProgress drives the progress dialog.
 */
public class AddPerformCluseActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.view_teo)
    View viewTeo;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    //最多上传200个字
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming the Editable here calls this watcher again; the second pass sees exactly
            // 200 characters and only refreshes the counter. For example, pasting 250 characters
            // deletes positions 200 to 249 and shows "200/200".
            if (s.length() > 200) {
                s.delete(200, s.length());
            }
            tvNum.setText(s.length() + "/200");
        }
    };
    /**
     * Set when the user cancels the progress dialog or a file fails. Checked once the last upload
     * callback arrives, so that batch is never posted; reset at the start of every uploadOss call.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Attachment paths shown by the adapter and uploaded on submit. Adding, deleting, previewing
     * and the completion check in uploadOss all read this same list.
     */
    private List<String> list;
    private MediaNetDeleteAdapter mAdapter;
    private Context mContext;
    private MaterialDialog mProgressDialog;
    /**
     * Object keys of the files uploaded so far in the current batch, in callback order; joined
     * into the vpaths value once all callbacks have arrived.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Collects the createTime value from each successful upload's callback parameters; cleared
     * together with fileList.
     */
    private ArrayList<String> fileCreateList = new ArrayList<>();

    //定位部分
    String longitude;
    /**
     * Latitude, longitude and address stay null until the location listener stores a usable fix,
     * and httpPost sends whatever they hold at submit time.
     */
    String latitude;
    String address;
    BDAbstractLocationListener listen;
    //卷宗相关
    private String cbrId;
    /**
     * Case fields copied from the launching intent; each stays null when its extra is missing, and
     * ah and ajbs are sent to the server as is.
     */
    private String ah;
    private String ajbs;
    private String cbrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_perform_clues);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        etMessage.addTextChangedListener(watcher);
        mContext = this;
        addAudio.setVisibility(View.GONE);
        //和卷宗相关的传参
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
        // Registered before anything else so a location fix can arrive while the user is still
        // typing.
        initLocation();
        initAdapter();
        // Pre-fills the phone field with the login name; getRecentClueByUserId may replace it with
        // the number used in the last clue.
        String loginName = ContextApplicationLike.getNewsLoginBean(this).getData().getLoginName();
        if (!TextUtils.isEmpty(loginName)) {
            etPhone.setText(loginName);
            etPhone.setSelection(loginName.length());
        }
        // throttleFirst lets only the first tap in each two-second window reach tvOk, so a quick
        // double tap cannot start two submissions or two upload batches.
        addDisposable(RxView.clicks(tvOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    tvOk();
                }));
        //拿到上次的电话号码
        getRecentClueByUserId();
    }


    /**
     * 初始化定位
     */
    public void initLocation() {
        // Each field is updated on its own, so a fix with an address but zero coordinates still
        // updates the address and keeps the previous latitude and longitude.
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && bdLocation.getAddress() != null) {
                    // Addresses that are empty or contain the text "null" are ignored, so an
                    // earlier valid address is kept.
                    if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                        address = bdLocation.getAddress().address;
                    }
                    // Zero is treated as "no value", so a zero latitude or longitude never
                    // overwrites an earlier one.
                    if (bdLocation.getLatitude() != 0) {//纬度
                        latitude = bdLocation.getLatitude() + "";
                    }
                    if (bdLocation.getLongitude() != 0) {//经度
                        longitude = bdLocation.getLongitude() + "";
                    }
                }
            }
        };
        //注册定位监听
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters when initLocation actually created a listener.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
    }

    /**
     * 初始化附件列表
     */
    private void initAdapter() {
        list = new ArrayList<>();
        // Vertical scrolling is turned off so the single horizontal row of thumbnails only scrolls
        // sideways inside the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMedia.setLayoutManager(layoutManager);
        mAdapter = new MediaNetDeleteAdapter(R.layout.delete_media_file, list);
        mAdapter.addUrl(false);
        rvMedia.setAdapter(mAdapter);
        // The adapter holds the same list object, so removing an entry from list here is what
        // removes it from the screen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rv_delete) {
                    list.remove(position);
                }
                // Runs for every child click, not just delete, and simply redraws the row.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the thumbnail itself opens a preview of that attachment.
                lookOver(list.get(position));
            }
        });
    }

    /**
     * 本地视频图片预览界面
     */
    public void lookOver(String localsrc) {
        // The type checks run in order: video first, then documents and other files, then
        // pictures; a file type that matches none of them only shows a toast.
        if (FTPUtils.isVideo(localsrc)) {
            //隐藏预览界面，调起原生播放器
            PlayActivity.intentTo(mContext, localsrc, "");
        } else if (FTPUtils.isWordOrOthers(localsrc, mContext)) {

        } else if (FTPUtils.isPicture(localsrc)) {
            Intent picIntent = new Intent(mContext, com.sylavex.lawwisdom.activitys.ViewPagerActivity.class);
            List<String> pics = new ArrayList<>();
            pics.add(localsrc);
            picIntent.putExtra("pics", (Serializable) pics);
            picIntent.putExtra("isAddUrl", false);
            // Paths containing the image server prefix are marked as remote (isloact false);
            // anything else is treated as a local file.
            if (localsrc.contains(Constants.HTTPIMAGEURL)) {
                picIntent.putExtra("isloact", false);
            } else {
                picIntent.putExtra("isloact", true);
            }
            mContext.startActivity(picIntent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    //上传
    public void tvOk() {

        String phone = etPhone.getText().toString().trim();
        String law = etMessage.getText().toString().trim();
        // Validation stops at the first failure and shows one toast; isPhone handles its own
        // feedback for a malformed number.
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("请输入正确的手机号码");
            return;
        }
        //校验手机号码是否正确
        if (!com.sylavex.lawwisdom.utils.Utils.isPhone(mContext, phone))
            return;
        if (TextUtils.isEmpty(law)) {
            CustomToast.showToast("请输入线索内容");
            return;
        }
        // With no attachments the clue is posted at once with an empty vpaths value, and no upload
        // dialog appears.
        if (list.size() == 0) {
            httpPost("");
            return;
        }

        // The same list is passed in, so the completion check in uploadOss compares against the
        // count that is being uploaded.
        uploadOss(mContext, (ArrayList) list);
    }

    //提示弹窗，暂未使用
    void show(String msg) {

        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_message_tips, null);
        // The popup is 85% of the screen width; for example, on a 1080-pixel-wide display it is
        // 918 pixels wide.
        double width = getWindowManager().getDefaultDisplay().getWidth() * 0.85;
        final PopupWindow popupWindow = new PopupWindow(view, (int) width, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //点击空白处时，隐藏掉popWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // The window is dimmed to 50% while the popup is open, and the dismiss listener sets it
        // back to full opacity however the popup closes.
        LawUtils.backgroundAlpha(this, 0.5f);
        //设置PopupWindow的View点击事件
        TextView content = (TextView) view.findViewById(R.id.tv_content_tips);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        content.setText(msg);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddPerformCluseActivity.this, 1f);
            }
        });
        tv_ok.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.add_photo, R.id.add_video, R.id.add_local})
    public void onViewClicked(View view) {
        // The nine-attachment limit is checked before any picker opens, so all three buttons are
        // blocked once nine files are attached.
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持添加9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                Intent intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("isBack", true);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                Intent intent1 = new Intent(this, VideoCameraActivity.class);
                intent1.putExtra("isBack", true);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.add_local:
                Intent intent2 = new Intent(this, MediaActivity.class);
                intent2.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                intent2.putExtra("is_interview", true);
                intent2.putExtra("is_ishow_video", true);
                intent2.putExtra("upload_type", 0);
                // The picker is limited to the free slots: MAXPICSELECT minus the attachments
                // already listed, so with three attached it allows three fewer.
                intent2.putExtra("maxPicSelect", Constants.MAXPICSELECT - list.size());
                startActivityForResult(intent2, 1002);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and picker screens return without RESULT_OK and leave the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            // Each request code matches the extra its screen returns: 1006 photo (take_photo),
            // 1001 video (take_video), 1002 picker (an IMG_LIST array), and 1003 a single IMG_LIST
            // string.
            if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    String picSrc = data.getStringExtra("IMG_LIST");
                    list.add(picSrc);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    String picSrc = data.getStringExtra("take_photo");
                    list.add(picSrc);

                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                //视频里面
                if (data.hasExtra("take_video")) {
                    String videoSrc = data.getStringExtra("take_video");
                    list.add(videoSrc);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                // The picker can return several paths at once, so they are all added together and
                // shown with one refresh.
                ArrayList<String> IMG_LIST = (ArrayList<String>) data.getStringArrayListExtra("IMG_LIST");


                list.addAll(IMG_LIST);

                mAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Counts finished upload callbacks, both successes and failures, for the current batch; it is
     * reset to 0 when the count reaches list.size().
     */
    private int number = 0;

    /**
     * 批量上传阿里云oss
     *
     * @param mContext
     * @param img_list 图片集合
     */
    public void uploadOss(Context mContext, ArrayList<String> img_list) {
        // Cleared at the start of each batch so a cancel or failure from an earlier batch does not
        // block this one.
        isDeleteUpdata = false;
        // The dialog is built once and reused, so its cancel handler always refers to the same
        // mProgressDialog field.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // Cancelling only sets the flag and hides the dialog; uploads
                                    // already running still report back, and the flag stops the
                                    // final post.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        mProgressDialog.show();
        // The dialog runs from 0 to 100, the range onProgress writes.
        mProgressDialog.setProgress(0);
        FTPUtils.OSSForIdNoThumbnailTimeProgress(img_list, img_list, mContext, "", this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        // Success callbacks are moved to the UI thread, so number, fileList and
                        // the dialog are only touched from one thread.
                        fileList.add(request.getObjectKey());
                        // Assumes the helper attached a String map with a createTime entry as the
                        // request's callback parameters.
                        Map<String, String> map = (Map<String, String>) request.getCallbackParam();
                        PLog.d("OSSForIdNoThumbnailTimeProgress" + map.get("createTime") + request.getObjectKey());
                        fileCreateList.add(map.get("createTime"));
                        number++;
                        // The post happens only when the last callback arrives. For three
                        // attachments, the third callback reaches number 3, which is at least
                        // list.size() of 3.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }

                            //表示没有手动取消
                            if (!isDeleteUpdata) {
                                // Joins the keys with commas and no trailing comma; for example,
                                // keys a, b and c become "a,b,c", and a single key has no comma at
                                // all.
                                StringBuffer fileName = new StringBuffer();
                                for (int i = 0; i < fileList.size(); i++) {
                                    fileName.append(fileList.get(i));
                                    if (i != fileList.size() - 1) {
                                        fileName.append(",");
                                    }

                                }
                                String allFilePath = fileName.toString();
                                AddPerformCluseActivity.this.httpPost(allFilePath);
                            }


                            // Resetting here lets the next submit start a new batch with an empty
                            // key list and a counter of zero.
                            number = 0;
                            fileList.clear();
                            fileCreateList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Failure callbacks are also moved to the UI thread so they update the same
                // counter as successes without racing them.
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // 服务端异常时clientException为空
                        if (clientException != null) {
                            CustomToast.showToastMultipleClicks(clientException.getMessage());
                        } else if (serviceException != null) {
                            CustomToast.showToastMultipleClicks(serviceException.getMessage());
                        }
                        // A failed file stops this batch from being posted; it still counts as
                        // finished so the counter and key lists are reset once the batch ends.
                        isDeleteUpdata = true;
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // A failed file still counts toward the batch, so the state is reset once
                        // every file has reported back.
                        number++;
                        if (number >= list.size()) {
                            number = 0;
                            fileList.clear();
                            fileCreateList.clear();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // Scales to 0–100 using long arithmetic before casting; for example, 512 of 2048 bytes
        // gives 100 * 512 / 2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /**
     * Sends the clue; vpath is empty when there are no attachments, or the comma-joined object
     * keys from uploadOss.
     */
    public void httpPost(String vpath) {
        // 提交
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Location values are whatever the listener last stored and may be null if no usable fix
        // has arrived.
        params.put("vposition", address);
        params.put("vlng", longitude);
        params.put("vlat", latitude);
        params.put("anhao", ah);
        params.put("anjianbiaoshi", ajbs);
        params.put("clueDetails", etMessage.getText().toString().trim());      // 内容
        params.put("vpaths", vpath);
        params.put("shoujihaoma", etPhone.getText().toString().trim());      // 联系电话
        // Creator name and id come from the execution user info, while the analytics user id below
        // comes from the news login bean.
        params.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        params.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUDHEAD_FORPARTY, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                // Only code 0 counts as success: the result is set to OK, a GetCluesBean event is
                // posted on EventBus and the screen closes. Any other code shows the server
                // message and leaves the form filled in so the user can submit again.
                if (executeBaseBean.getCode() == 0) {
                    CustomToast.showToastMultipleClicks(executeBaseBean.getMsg());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new GetCluesBean());
                    AddPerformCluseActivity.this.finish();
                } else {
                    CustomToast.showToastMultipleClicks(executeBaseBean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

        //umeng
        Map<String, Object> mapEvent = new HashMap<>();
        // The analytics event is logged as soon as the request is sent, whatever the server later
        // answers.
        mapEvent.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
        mapEvent.put("device", com.sylavex.lawwisdom.utils.Utils.getDivicesNumbr(mContext));
        mapEvent.put("touch", "新增执行线索");
        MobclickAgent.onEventObject(mContext, "touch", mapEvent);
    }

    @OnClick(R.id.ll_phone)
    public void onViewClicked() {
        // Makes the message field focusable again and places the cursor at the end of the existing
        // text.
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        etMessage.setSelection(etMessage.length());
        // The keyboard request is delayed 100 ms so it runs after the focus change has been
        // handled.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMessage, 0);
            }
        }, 100);
    }

    /**
     * 查询上一次的手机号码
     */
    public void getRecentClueByUserId() {
        // The loading dialog is shown during the lookup; both callbacks close it.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_RECENTCLUE_BYUSERID, params, new BeanCallBack<GetRecentBean>() {
            @Override
            public void onSuccess(GetRecentBean getRecentBean) {
                disDialog();
                // The field is only overwritten when the server returns a non-empty number, so the
                // login name stays otherwise.
                if (getRecentBean.getData() != null) {
                    if (!TextUtils.isEmpty(getRecentBean.getData().getShoujihaoma())) {
                        etPhone.setText(getRecentBean.getData().getShoujihaoma());
                        etPhone.setSelection(etPhone.getText().length());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
                disDialog();
            }
        }, GetRecentBean.class);
    }
}
