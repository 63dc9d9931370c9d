/*
 * Runs a lazily loaded personal-centre tab. Once the tab is visible, it reads the cached user
 * record from AESSPUtils and fills the header views: name, department, phone, unit, duty and
 * avatar. It also wires the settings rows either to other screens or to a PersonalInfoPersenter,
 * whose matching view callbacks (setVType, setPost, setAssist, updatePhone, updatePhoto) update
 * the views and the stored record. Avatar changes go from gallery or camera, to a crop screen, to
 * an FTPUtils upload, then to the presenter. Version updates go from a server check, to an upgrade
 * popup, to DownloadIntentService, to DownloadInfo events on EventBus, and end in a
 * signature-checked install. Most handlers use the static mContext, so they rely on lazyLoad
 * having run first.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.j256.ormlite.dao.Dao;
import com.jakewharton.rxbinding2.view.RxView;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.PersonalInfoView;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetUpdateInfo;
import com.sylavex.topline.beans.UpdateInfo;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.events.EventRefreshBean;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserActivity;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.about.AboutActivity;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.PrivacySettingActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.security.SecuritySettingsActivity;
import com.sylavex.topline.newwork.DownloadInfo;
import com.sylavex.topline.presenter.PersonalInfoPersenter;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.services.DownloadIntentService;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.update.UpdateManager;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.CacheDataManager;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.MaterialDialogUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the isInit and isLoad flags of LazyLoadFragment: onCreateView sets isInit, and
 * isCanLoadData uses both flags to choose between lazyLoad and stopLoad.
 */
public class PersonalInfoFragment extends LazyLoadFragment implements PersonalInfoView {
    private static final String TAG = "PersonalInfoFragment";
    /**
     * Static so the Handler and the cache-cleaning thread can reach it. It is assigned only in
     * lazyLoad, so it stays null until the tab has first been shown, and it keeps the last context
     * even after the view is gone.
     */
    public static Context mContext;
    @BindView(R.id.tv_catch)
    TextView tv_catch;
    @BindView(R.id.switch_is_trace)
    ToggleButton switch_is_trace;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_version)
    TextView tvNameVersion;
    @BindView(R.id.cb_is_auto_upload_position)
    AppCompatCheckBox cb_is_auto_upload_position;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_duties)
    TextView tv_duties;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.exit_app)
    TextView exit_app;
    @BindView(R.id.rl_upload_log)
    RelativeLayout rlUploadLog;
    @BindView(R.id.rl_customer_servre_phone)
    RelativeLayout rlCustomerServrePhone;
    @BindView(R.id.rl_case_match)
    RelativeLayout rl_case_match;
    @BindView(R.id.rl_catch)
    RelativeLayout rlCatch;
    @BindView(R.id.is_upload_position)
    RelativeLayout is_upload_position;
    @BindView(R.id.modify_warning_num)
    RelativeLayout modifyWarningNum;
    @BindView(R.id.text_zblh)
    TextView textZblh;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rl_my_collection;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.lay_serurity_setting)
    RelativeLayout laySeruritySetting;
    @BindView(R.id.rl_check_version)
    RelativeLayout checkVersion;
    @BindView(R.id.rl_advice_feedback)
    RelativeLayout rlAdviceFeedback;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.img_shuoming)
    ImageView imgShuoming;
    @BindView(R.id.tv_assest_name)
    TextView tvAssestName;
    @BindView(R.id.tv_bind_or_update_phone)
    TextView tv_bind_or_update_phone;
    @BindView(R.id.is_liuhen)
    RelativeLayout isLiuhen;
    @BindView(R.id.tv_image)
    TextView tvImage;
    /**
     * Created anew on every lazyLoad call. Click handlers and the activity-result path call it
     * directly, so they assume the tab has already loaded.
     */
    PersonalInfoPersenter mvpPresenter;
    /**
     * Assistant list from the last setAssist call, passed as a Serializable extra to
     * AssistUserActivity. setAssist replaces it with whatever the response holds, which may be
     * null.
     */
    List<AssistUserBean> assistUserBean = new ArrayList<>();
    private Unbinder unbinder;
    private int mIsSupportCameraFeature = -1;
    private View view;
    public static String pct = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Comma-joined assistant names built by setAssist. The assistant popup refuses to open while
     * this is empty.
     */
    private String assistText = "";
    MaterialDialog mDialog;
    MaterialDialog mUpdateDialog;
    MaterialDialog mCatchDialog;
    private boolean isFirst = false;
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    //随机数，返回结果码：相册
    private static final int LOCAL_REQUEST_CODE = 160;
    //随机数，返回结果码：相机
    private static final int CAMERA_REQUEST_CODE = 161;
    /**
     * Request code for the crop screen. Its result is read back from userImageUri, not from the
     * returned Intent.
     */
    private static final int RESULT_REQUEST_CODE = 162;

    /**
     * Request code for the unknown-sources settings screen. On return, setInstallPermission checks
     * the grant again.
     */
    private static final int INSTALL_PERMISS_CODE = 1008;
    private static int output_x = 300;
    private static int output_y = 300;

    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * Crop output location set inside cropRawPhoto. The crop branch of onActivityResult decodes
     * the avatar bitmap from it.
     */
    private Uri userImageUri;
    private UserInfoBean bean;
    /**
     * Number typed in the phone popup. It is kept here so updatePhone can copy it into bean once
     * the presenter reports success.
     */
    private String phone;
    /**
     * Cropped avatar bitmap. It is shown in iv_avatar only after updatePhoto reports success.
     */
    private Bitmap bitmap;
    /**
     * Object key of the uploaded avatar. On success, updatePhoto stores it as bean.photo_url.
     */
    private String photo;

    /**
     * Request code for AssistUserActivity. A RESULT_OK reply with data makes the presenter reload
     * the assistant list.
     */
    private static final int CODE_FENAN = 101;
    private List<DownKeepFileBean> beans = null;
    Dao<DownKeepFileBean, Integer> dao;
    private ProgressDialog mProgressDialog;
    private UpdateManager mUpdateManager;
    /**
     * Camera output file created by chooseFromCamera. The camera branch of onActivityResult does
     * nothing while it is null.
     */
    private File tempFile;
    DatabaseHelper helper;
    /**
     * rows holds the duty options in full for the selection dialog. postList holds their trimmed
     * labels in the same order, so a stored job number maps to a label by position.
     */
    private List<IncidentType> rows = new ArrayList<>();
    private List<String> postList = new ArrayList<>();
    /**
     * Handler for the cache-cleaning worker, tied to the looper of the thread that builds the
     * fragment. Message 0 means cleaning reached a zero size, so it shows a toast and re-reads the
     * cache size into tv_catch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                AvToast.makeText(mContext, "清理完成");
                try {
                    tv_catch.setText(CacheDataManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };
    private StringBuilder sbName = new StringBuilder();
    String dir, fileUrl;
    File file;
    String tempApkPath;
    /**
     * Avatar-upload bookkeeping. iconList holds the local files sent and number counts success
     * callbacks. fileList and thumbnailList sort the returned object keys by whether they contain
     * thumbnail_.
     */
    private ArrayList<String> iconList;
    private int number;
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Views of the download progress popup. showProgress stores them so onEventMainThread can
     * update them as progress events arrive.
     */
    private TextView tvToalPre;
    private ProgressBar progressBar;
    private TextView tvPercentage;
    private MaterialDialog dialogProgress;
    /**
     * Last DownloadInfo that asked for installation. setInstallPermission installs from its save
     * path.
     */
    private DownloadInfo info;

    /**
     * EXIT_ACTION is the extra key and action is the broadcast action sent on leaving. The extra
     * holds 1 from changUser and 2 from exitApp.
     */
    public static final String EXIT_ACTION = "EXIT";
    public static final String action = "jason.broadcast.action";

    public PersonalInfoFragment() {
    }

    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isInit must be true before isCanLoadData runs, because that method returns early without
        // it. The views are bound first so lazyLoad can use them.
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        /**初始化view*/
        unbinder = ButterKnife.bind(this, view);
        //活的系统返回的view 惰性加载 数据
        isCanLoadData();
        return view;
    }

    /**
     * 是否当前的fragment 在显示 如果显示加载数据，否则只显示UI
     */
    @Override
    public void isCanLoadData() {
        // Before onCreateView the bound views don't exist, so nothing loads yet.
        // setUserVisibleHint tries again once the tab is shown.
        if (!isInit) {
            return;
        }
        //getUserVisibleHint是否显示中
        if (getUserVisibleHint()) {
            //可见加载
            lazyLoad();
            isLoad = true;
        } else {
            //不可见 正在加载
            if (isLoad) {
                //停止
                stopLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible starts a load here. A hidden tab is handled the next time
        // isCanLoadData runs from onCreateView.
        if (isVisibleToUser) {
            //可见 加载数据
            isCanLoadData();
        }
    }

    @Override
    public void lazyLoad() {
        // The static context is refreshed on each load, so handlers use the context of the latest
        // visible instance.
        mContext = getContext();

        // lazyLoad can run every time the tab becomes visible, and EventBus throws if the same
        // subscriber registers twice. The check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        helper = DatabaseHelper.getDaoHelp(mContext);
        mvpPresenter = new PersonalInfoPersenter(mContext, this);
        // Both requests run through the presenter. Passing false to getVType makes setVType write
        // the current duty into tv_duties instead of opening the picker.
        mvpPresenter.updateAssist();
        mvpPresenter.getVType("sys_user_post", false);
        //直播推送开关
        InitswitchButton();
        Gson gson = new Gson();
        String userInfoStr = AESSPUtils.getString(Constants.USER_STR, null);
        // Defaults to true when the key was never saved, so automatic position upload starts
        // switched on.
        boolean isAotuUploadPosition = AESSPUtils.getBoolean("is_upload_position", true);
        cb_is_auto_upload_position.setChecked(isAotuUploadPosition);
        cb_is_auto_upload_position.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AESSPUtils.saveBoolean("is_upload_position", isChecked);
            }
        });
        // If the record is absent or empty, the header keeps its layout defaults. Malformed JSON
        // is only logged, and bean stays null.
        if (!TextUtils.isEmpty(userInfoStr)) {
            try {
                bean = gson.fromJson(userInfoStr, UserInfoBean.class);
                tv_name.setText(bean.user_Name);
                tv_department.setText(bean.dept_Name);
                if (!TextUtils.isEmpty(bean.tel)) {
                    tv_bind_or_update_phone.setText("修改手机号");
                }
                tv_phone.setText(bean.tel);
                tv_unit.setText(bean.unit);

                tv_version.setText("v" + Util.getVersionName(mContext));
                if (!TextUtils.isEmpty(bean.photo_url)) {
                    String source = bean.photo_url.substring(bean.photo_url.lastIndexOf("/") + 1);
                    String url = bean.photo_url.substring(0, bean.photo_url.lastIndexOf("/"));
                    String imgThumbnail = "thumbnail_" + source;
                    String netPath = url + File.separator + imgThumbnail;
                    final String localPath = PathHolder.CATCH;
                    new FtpAdapterUtils(getActivity(), new FTPUtils());
                    RequestOptions options = new RequestOptions().dontAnimate().error(R.drawable.icon_expert).placeholder(R.drawable.placehold_image);
                    // Glide loads HTTPIMAGEURL plus the stored path. icon_expert is shown when
                    // loading fails and placehold_image while it runs; dontAnimate skips the
                    // cross-fade.
                    Glide.with(getContext()).load(Constants.HTTPIMAGEURL + bean.photo_url).apply(options).into(iv_avatar);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The size text comes from CacheDataManager. Any exception is only logged, and tv_catch
        // keeps its old text.
        try {
            tv_catch.setText(CacheDataManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A forcePosition of 1 hides the auto-upload row, so the user cannot change it here. The
        // stored flag itself is left as it was.
        if (1 == ContextApplicationLike.userInfoBean.forcePosition) {
            is_upload_position.setVisibility(View.GONE);
        }

        //检查更新
        addDisposable(RxView.clicks(checkVersion).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getUpdate();
            }
        }));
        //安全密码设置
        addDisposable(RxView.clicks(laySeruritySetting).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, SecuritySettingsActivity.class));
            }
        }));
        //helpCenter
        addDisposable(RxView.clicks(rlCustomerServrePhone).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //帮助中心
                startActivity(new Intent(mContext, StaffServiceActivity.class));
            }
        }));
        //案件匹配
        addDisposable(RxView.clicks(rl_case_match).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, CaseManchActivity.class));
            }
        }));
    }

    /**
     * Sends the installed versionCode to APP_CHECK_UPDATE and compares the returned value with it.
     * A larger value opens the upgrade popup; an equal or smaller one shows the up-to-date toast.
     * A failed request shows nothing.
     */
    private void getUpdate() {
        final int versionCode = Util.getVersionCode(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        params.put("code", "android.exjudge.version");
        HttpWorkUtils.getInstance().post(Constants.APP_CHECK_UPDATE, params, new BeanCallBack<TheGetUpdateInfo>() {
            @Override
            public void onSuccess(TheGetUpdateInfo update) {
                TheGetUpdateInfo.DataBean data = update.getData();
                // The returned value must parse as an integer. A non-numeric value throws
                // NumberFormatException inside the callback.
                int value = Integer.parseInt(update.getData().getValue());
                if (value > versionCode) {
                    String memoStr = data.getMemo();
                    // memo is split on ##. Part 0 is the download address. With exactly three
                    // parts, part 1 is the force flag and part 2 the release notes. Example:
                    // addr##enforcementUpdate=no##notes gives an optional update showing notes.
                    // Any other middle part makes it forced. One or two parts give an optional
                    // update with empty notes.
                    String[] memos = memoStr.split("##");
                    String downLoadUrl = memos[0];
                    Constants.HOST_DWON = downLoadUrl.substring(0, downLoadUrl.indexOf("a"));
                    String download_url = downLoadUrl.substring(downLoadUrl.indexOf("a") - 1);
                    String content = "";
                    boolean force = false;
                    if (memos != null && memos.length == 3) {
                        String forceVariable = memos[1];
                        if ("enforcementUpdate=no".equals(forceVariable)) {
                            force = false;
                        } else {
                            force = true;
                        }
                         content = memos[2];
                    } else {
                        content = "";
                    }

                    showPopwindowUpdate(download_url, value,content, force);
                } else {
                    CustomToast.showToastLong("已经是最新版本");
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, TheGetUpdateInfo.class);
    }

    /**
     * Hands the download to DownloadIntentService. If the service is already running, it only
     * shows a toast, so repeated taps never start a second download. value travels as download_id
     * and isShowDown as down_show. The file name is the text after the last slash, so a path
     * ending in /app_v5.apk gives app_v5.apk.
     */
    private void startUpload(String download_url, int value, boolean isShowDown) {

        if (LawUtils.isServiceRunning(mContext, DownloadIntentService.class.getName())) {
            CustomToast.showToast("正在下载");
            return;
        }
        Intent downIntent = new Intent(mContext, DownloadIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", download_url);
        bundle.putInt("download_id", value);
        bundle.putBoolean("down_show",isShowDown);
        bundle.putString("download_file", download_url.substring(download_url.lastIndexOf('/')+1));
        downIntent.putExtras(bundle);
        PLog.i("PersonalInfoFragment","startUpload");
        mContext.startService(downIntent);
    }

    /**
     * On Android 8 and later, installing needs the unknown-sources grant. Without it, a dialog
     * leads to the settings screen, whose return comes back here through INSTALL_PERMISS_CODE.
     * With the grant, or on older versions, it installs the file of the last install event. If no
     * event has arrived, nothing happens.
     */
    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
            MaterialDialogUtils.showMesage(mContext, "安装权限", "安装应用需要打开未知来源权限，请去设置中开启权限", false, (dialog, which) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }

            });
        }else {
            if (info!=null) {
                installApk(new File(info.getSavePath()));
            }
        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }
    /**
     * Accepts an APK only if its archive parses, it has at least one signature, its package name
     * equals this app's, and its signature array equals the installed one element by element in
     * order. Any other outcome, including a lookup failure, returns false, which callers treat as
     * a failed check.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File saveFile) {
        // The signature check runs before any installer Intent is built. On a mismatch, the user
        // sees a toast and the installer never opens.
        if (!isSignedLikeThisApp(saveFile)) {
            CustomToast.showToast(mContext, "安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below Android 7 a file Uri may be handed to another app. From 7 on, that throws
        // FileUriExposedException, so a FileProvider content Uri with a read grant is used
        // instead. The authority must match the provider declared as the package name plus
        // .fileprovider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(saveFile), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", saveFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // NEW_TASK is needed because the installer is started from a Context rather than through
        // the fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.exit_app)
    void exit_app() {
        // While evidence files are downloading, the user confirms first. The positive button is
        // labelled cancel and only dismisses; the negative button confirms.
        if (Constants.isDownloadingstatus) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("您正在下载取证文件，如果现在退出将暂停下载，等您下次登录时会自动继续下载，确定吗?");
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Clears isCanStartDown and, when a network is available, starts
                    // BackGroundTaskService with type 5 before exiting. On Android 8 and later it
                    // uses startForegroundService, because plain background starts are restricted
                    // there.
                    Constants.isCanStartDown = false;
                    if (NetWorkUtils.checkEnable(mContext)) {
                        Intent intent = new Intent(mContext, BackGroundTaskService.class);
                        intent.putExtra("type", 5);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mContext.startForegroundService(intent);
                        } else {
                            mContext.startService(intent);
                        }
                    }

                    exitApp();
                }
            });
            builder.create();
            builder.show();
        } else {
            exitApp();
        }
    }

    /**
     * Ends the session through the presenter, clears the push alias with sequence 9, and
     * broadcasts EXIT=1. It disables the exit button against repeat taps, logs out of messaging
     * only when an account is signed in, and resets shared static flags. The host activity is not
     * finished here.
     */
    private void changUser() {
        mvpPresenter.exitSessionHttp();
        Constants.ISMAINACTICITY = false;
        int item = 9;
        JPushInterface.setAlias(mContext, item, "");
        Intent intent = new Intent(action);
        intent.putExtra(EXIT_ACTION, "1");
        mContext.sendBroadcast(intent);
        exit_app.setEnabled(false);
        PLog.outPutLog(" Back to Login ");
        MainActivity.isHSVideoSDKInitOver = false;
        if (JMessageClient.getMyInfo() != null) {
            JMessageClient.logout();
        }
        Constants.INTENTEMS = false;
        MainFragment.incidentType = null;
    }

    /**
     * Differs from changUser: it sends EXIT=2, logs out of messaging without checking, leaves the
     * push alias alone, and finishes the host activity. getActivity must therefore be non-null
     * when this runs.
     */
    private void exitApp() {
        mvpPresenter.exitSessionHttp();
        JMessageClient.logout();
        Constants.ISMAINACTICITY = false;
        Intent intent = new Intent(action);
        intent.putExtra(EXIT_ACTION, "2");
        mContext.sendBroadcast(intent);
        exit_app.setEnabled(false);
        MainActivity.isHSVideoSDKInitOver = false;
        PLog.outPutLog(" Back to Login ");
        MainFragment.incidentType = null;
        getActivity().finish();
    }

    @OnClick(R.id.login_out)
    void loginOut() {
        // Same confirmation as exit_app, but on confirm it starts the background service whether
        // or not a network is available, then switches user instead of exiting.
        if (Constants.isDownloadingstatus) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("您正在下载取证文件，如果现在退出将暂停下载，等您下次登录时会自动继续下载，确定吗?");
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Constants.isCanStartDown = false;
                    Intent intent = new Intent(mContext, BackGroundTaskService.class);
                    intent.putExtra("type", 5);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent);
                    } else {
                        mContext.startService(intent);
                    }
                    changUser();
                }
            });
            builder.create();
            builder.show();
        } else {
            changUser();
        }
    }

    //流程信息
    @OnClick(R.id.tv_departmentname)
    void process_personal_info() {

        // Opens the assistant editor for the current user with the current list. The reply arrives
        // in onActivityResult under CODE_FENAN. Nothing happens until the user record has been
        // parsed.
        isFirst = true;
        if (bean == null) return;
        Intent intent = new Intent(getActivity(), AssistUserActivity.class);
        intent.putExtra("userId", bean.user_id);
        intent.putExtra("assistName", (Serializable) assistUserBean);
        startActivityForResult(intent, CODE_FENAN);
    }

    @OnClick(R.id.tv_duties)
    void modifyRoles() {
        // Uses cached duty options when there are any. Otherwise it fetches them with isShow set
        // to true, so setVType opens the picker when they arrive.
        if (rows != null && rows.size() > 0) {
            showExecuteDialog();
        } else {
            mvpPresenter.getVType("sys_user_post", true);
        }
    }

    @Override
    public void setVType(List<IncidentType> data, boolean isShow) {
        // Both lists are replaced on every call, and null data leaves them empty. With isShow the
        // picker opens. Otherwise the labels are collected and bean.job, read as a list index,
        // picks the text. Example: job 2 with five options shows the third label, while job 7, a
        // negative number or an empty job shows the set-your-duty prompt. A non-numeric job throws
        // NumberFormatException.
        rows.clear();
        postList.clear();
        //更新证件类型集合
        if (data != null) {
            rows.addAll(data);
            if (isShow) {
                showExecuteDialog();
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    postList.add(rows.get(i).label.trim());
                }
                if (!TextUtils.isEmpty(bean.job) && Integer.valueOf(bean.job) > -1) {
                    if (Integer.valueOf(bean.job) < postList.size() && postList.get(Integer.valueOf(bean.job)) != null) {
                        tv_duties.setText(postList.get(Integer.valueOf(bean.job)));
                    } else {
                        tv_duties.setText("请设置职务");
                    }
                } else {
                    tv_duties.setText("请设置职务");
                }
            }
        }
    }

    @Override
    public void setPost(String text) {
        tv_duties.setText(text);
    }

    /**
     * 执行方式
     */
    private void showExecuteDialog() {
        // The dialog is built once from the rows present at that moment and reused until
        // onDestroyView clears it, so later option changes only appear after that. Calling this
        // while the dialog shows closes it. A choice sends the trimmed label and its position in
        // postList, which is -1 when postList lacks that label.
        if (rows == null) {
            return;
        }
        if (mDialog == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                arrayList.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(mContext)
                    .title("职务选择")
                    .items(arrayList)
                    .itemsCallback((dialog, view, which, text) -> {
                        mvpPresenter.setPost(String.valueOf(text).trim(), postList.indexOf(String.valueOf(text).trim()));
                    })
                    .build();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }

    }

    @OnClick(R.id.img_shuoming)
    void shuoming() {
        showTips();
    }

    /**
     * Shows the help popup centred on the window and dims the activity to 0.5. The dismiss
     * listener restores full opacity. Focus is on only while showAtLocation runs and is turned off
     * right after; the tv_know button closes the popup.
     */
    private void showTips() {

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_tips_layout, null);
        final PopupWindow mPopuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopuWindow.setFocusable(true);
        mPopuWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
        mPopuWindow.setFocusable(false);

        TextView textView = (TextView) contentView.findViewById(R.id.tv_know);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopuWindow.dismiss();

            }
        });


        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


    }

    /**
     * Sets the window alpha and adds FLAG_DIM_BEHIND. Callers pass a value below 1 while a popup
     * shows and 1 to restore. The fragment must be attached to an activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    @OnClick(R.id.rl_upload_log)
    void upLoadLog() {
        Intent intent = new Intent(mContext, UploadLogActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.update_img)
    void updatetAvator() {
        initSetAvatorPop();
    }

    @OnClick(R.id.modify_warning_num)
    void modify_warning_num() {
        //修改手机号
        showPhonePopwindow();
    }

    /**
     * The number must pass Utils.isPhone; an invalid one keeps the popup open. A valid one closes
     * the popup and goes to the presenter with bean.user_PK, and updatePhone later confirms it.
     * The empty BitmapDrawable background, together with outside-touchable, lets a tap outside
     * dismiss the popup.
     */
    private void showPhonePopwindow() {
        View popView = LayoutInflater.from(mContext)
                .inflate(R.layout.phone_security_show, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final TextView confirmView = (TextView) popView.findViewById(R.id.confirm);
        final EditText et_phone = (EditText) popView.findViewById(R.id.et_phone);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = et_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (Utils.isPhone(mContext, phone)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        mvpPresenter.updatePhone(bean.user_PK, phone);
                    }
                } else {
                    CustomToast.showToastMultipleClicks("手机号不能为空");
                }
            }
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // Opens the soft keyboard only if it isn't already showing, so the field can be typed into
        // straight away.
        if (!SoftKeyboardUtils.isSoftShowing(getActivity()))
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
    }


    @OnClick(R.id.rl_version)
    void last_version() {
        Intent intent = new Intent(getActivity(), VerisonInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_app_server_phone)
    void service_add() {
        // Shows the configured server host in a toast.
        CustomToast.showToast(getActivity(), Constants.HOST);
    }

    @OnClick(R.id.rl_catch)
    void clean_catch() {
        // The confirmation dialog is built once and reused until onDestroyView clears it.
        // Confirming cleans on a new thread, so file deletion stays off the main thread.
        if (mCatchDialog == null) {
            mCatchDialog = new MaterialDialog.Builder(mContext).
                    content("即将清除缓存的图片、视频和音频")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            new Thread(new clearCache()).start();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }
        mCatchDialog.show();

    }

    /**
     * Runs on the worker thread. It signals the Handler only when the size text after cleaning
     * starts with 0, so a partial clean shows no toast and leaves tv_catch unchanged. Exceptions
     * end the run without any message.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                if (CacheDataManager.getTotalCacheSize(mContext).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.rv_onduty_setting, R.id.rv_privacy_setting})
    public void onViewClicked(View view) {
        // Both rows share this handler and are told apart by view id.
        int id = view.getId();
        if (id == R.id.rv_onduty_setting) {
            startActivity(new Intent(getActivity(), OnDutyActivity.class));
        } else if (id == R.id.rv_privacy_setting) {
            startActivity(new Intent(getActivity(), PrivacySettingActivity.class));
        }
    }

    @OnClick(R.id.tv_assest_name)
    public void tv_assest_name() {

        // Shows the full assistant names in a centred popup with the window dimmed to 0.6. It does
        // nothing while no names are known.
        if (TextUtils.isEmpty(assistText)) return;
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_case_bzxr, null);
        final PopupWindow mPopuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopuWindow.setFocusable(true);
        mPopuWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        mPopuWindow.setFocusable(false);
        TextView close = contentView.findViewById(R.id.tv_close_bzxr);
        TextView bzxr = contentView.findViewById(R.id.tv_bzxr_pop);
        bzxr.setText(assistText);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopuWindow.dismiss();
            }
        });

        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    @OnClick(R.id.rl_about)
    void rl_about() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.rl_my_collection)
    void myCollection() {

    }

    @OnClick(R.id.rl_advice_feedback)
    public void rlAdviceFeedback() {
        startActivity(new Intent(getActivity(), AdviceFeedbackActivity.class));
    }

    @Override
    public int setContentView() {
        // onCreateView inflates this layout.
        return R.layout.personal_info_activity_layout;
    }


    @Override
    public void updatePhoto(boolean flag, String msg) {
        // Posts to the UI thread so it works from whatever thread the presenter calls it on. On
        // success it stores photo as bean.photo_url, saves the record as JSON under userStr and
        // shows the cropped bitmap. On failure it toasts msg.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    bean.photo_url = photo;
                    AESSPUtils.saveString("userStr", new Gson().toJson(bean));
                    iv_avatar.setImageBitmap(bitmap);
                } else {
                    AvToast.makeText(getActivity(), msg);
                }
            }
        });

    }

    @Override
    public void updatePhone(boolean flag, String msg) {
        // On success it copies the typed number into bean, saves the record under USER_STR and
        // shows the number. msg is shown as a toast either way.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    bean.tel = phone;
                    AESSPUtils.saveString(Constants.USER_STR, new Gson().toJson(bean));
                    tv_phone.setText(phone);
                }
                AvToast.makeText(getActivity(), msg);
            }
        });

    }

    @Override
    public void appVersionCheck(boolean flag, String msg, final UpdateInfo data) {
        // Compares data.value with the installed version code. A newer version offers a local
        // download through upDateApk, a browser download through chrowerUpadteApk, or cancel. Any
        // exception, null data included, is only logged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int currentVersionCode = Util.getVersionCode(mContext);
                    if (data.value > currentVersionCode) {
                        MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                                .iconRes(R.drawable.app_icon)
                                .limitIconToDefaultSize()
                                .title("有新的版本，是否更新？")
                                .positiveText("本地更新")
                                .neutralText("浏览器更新")
                                .negativeText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        switch (which) {
                                            case POSITIVE: //本地更新
                                                upDateApk(data);
                                                break;
                                            case NEGATIVE: //取消
                                                dialog.dismiss();
                                                break;
                                            case NEUTRAL: //浏览器更新
                                                dialog.dismiss();
                                                chrowerUpadteApk(data);
                                                break;
                                        }
                                    }
                                })
                                .show();
                        // The builder's show() has already displayed the dialog, so this only
                        // shows it again if it isn't on screen.
                        if (!materialDialog.isShowing()) {
                            materialDialog.show();
                        }
                    } else {
                        AvToast.makeText(mContext, "已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setAssist(AssistUserBean.GetAssistUser data) {
        // The list is replaced by the response. An empty or null list removes the assist key from
        // SpUtils, and the names text becomes empty.
        assistUserBean = null;
        sbName = new StringBuilder();
        assistUserBean = data.getData();
        if (assistUserBean == null || assistUserBean.size() <= 0) {
            SpUtils.remove("assist");
        } else {
            for (AssistUserBean bean : assistUserBean) {
                sbName.append(bean.getBeInviteName()).append(",");
            }
            // Removes the trailing comma left by the loop: names A and B build A,B, and the last
            // comma goes, giving A,B.
            if (!TextUtils.isEmpty(sbName.toString())) {
                sbName.deleteCharAt(sbName.length() - 1);
            }
            SpUtils.setDataList("assist", assistUserBean);
        }
        assistText = sbName.toString();
        tvAssestName.setText(assistText);
        // sbName is nulled after use; the next setAssist call builds a new one first.
        sbName = null;
    }


    @Override
    public void onDestroyView() {
        // Open dialogs are dismissed and nulled so none stays on screen after the view is gone,
        // and later calls rebuild them with a fresh context. The ButterKnife binding is released
        // last.
        super.onDestroyView();

        //隐藏弹框 否则有可能关闭上一个页面
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        if (mCatchDialog != null) {
            mCatchDialog.dismiss();
            mCatchDialog = null;
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Builds a full-screen chooser anchored at the bottom each time it is called. Camera needs
     * mounted external storage, the gallery option goes to chooseFromLocal, and cancel closes the
     * popup. Each chooser closes the popup through avatorPopupWindow before leaving.
     */
    public void initSetAvatorPop() {
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localIamgeView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        localIamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /***
     * 从窗体底部弹出的窗口中选择允许访问相册后回调到这里
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        // The picked image comes back under LOCAL_REQUEST_CODE and goes straight to cropping.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);
    }

    /***
     * 从窗体底部弹出的窗口中选择允许访问相机后回调到这里
     */
    private void chooseFromCamera() {
        // The camera writes into tempFile, named by the current time in milliseconds, so each shot
        // gets a new file.
        avatorPopupWindow.dismiss();
        //创建一个以当前时间为名称的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7 on, the camera receives a FileProvider content Uri with a write grant
        // instead of a file Uri. setFlags replaces any flags already on the Intent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //设置7.0中共享文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature != -1) {
            return (mIsSupportCameraFeature == 1);
        }
        PackageManager packageManager = context.getPackageManager();
        FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
        for (FeatureInfo f : featureInfos) {
            Log.v("jdoe", "f" + f.name);
            if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Opens memo as a URL with whatever app handles ACTION_VIEW. If no app can, startActivity
     * throws ActivityNotFoundException.
     */
    void chrowerUpadteApk(UpdateInfo data) {
        Intent chrowerIntent = new Intent();
        chrowerIntent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(data.memo);
        chrowerIntent.setData(content_url);
        startActivity(chrowerIntent);
    }

    void upDateApk(UpdateInfo data) {
        showDialog();
        // The file name is the text after the last slash, trimmed, so an address ending in /x.apk
        // gives x.apk. The file is saved under PathHolder.SYSTEM.
        String tempApkName = data.memo.substring(data.memo.lastIndexOf("/") + 1).trim();
        dir = PathHolder.SYSTEM;
        tempApkPath = dir + tempApkName;
        HttpConnectionUtils.downloadFile(data.memo, dir, tempApkPath, null, new HttpConnectionUtils.OnProgressListener() {
            @Override
            public void progress(long totalSize, long nowSize) {
                // Multiplies before dividing, in long, to keep precision: 1,310,720 of 5,242,880
                // bytes gives 25. A totalSize of 0 throws ArithmeticException.
                final int progress = (int) ((nowSize * 100) / totalSize);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdateDialog(progress);
                    }
                });


            }

            @Override
            public void fail(String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(mContext, msg);
                    }
                });
            }

            @Override
            public void onComplete(String filePath) {
                // The download callback may run off the main thread, so the failure toast is
                // posted to the UI. A passing file is handed to IntentUtils.openFile.
                if (!isSignedLikeThisApp(new File(filePath))) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast(mContext, "安装包校验失败");
                        }
                    });
                    return;
                }
                IntentUtils.openFile(filePath, mContext);
            }
        });
    }

    /**
     * 显示更新框
     */
    void showUpdateDialog(int p) {
        // At 100 the dialog is dismissed but kept, so a later download reuses it. Below 100 it is
        // built on first use as a determinate 0 to 100 bar, then updated and shown if hidden.
        if (p == 100) {
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
            }
            return;
        }
        if (mUpdateDialog == null) {
            mUpdateDialog = new MaterialDialog.Builder(mContext)
                    .progress(false, 100, true)
                    .title("应用更新")
                    .content("正在下载新版本...")
                    .build();
        }
        mUpdateDialog.setProgress(p);
        if (!mUpdateDialog.isShowing()) {
            mUpdateDialog.show();
            mUpdateDialog.setProgress(p);
        } else {
            mUpdateDialog.setProgress(p);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code continues a different flow: install-permission return, assistant
        // editing, gallery pick, camera shot and crop result.
        switch (requestCode) {
            case INSTALL_PERMISS_CODE:
                setInstallPermission();
                break;
            case CODE_FENAN:
                // -1 is Activity.RESULT_OK.
                if (resultCode == -1 && data != null) {
                    mvpPresenter.updateAssist();
                }
                break;
            case LOCAL_REQUEST_CODE:
                // A cancelled pick returns null data. The resulting exception is caught and only
                // logged, so nothing is cropped.
                try {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK || tempFile == null) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // Rebuilds the same FileProvider Uri that chooseFromCamera gave the camera, so
                    // the crop screen reads the shot from tempFile.
                    Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", tempFile);
                    cropRawPhoto(uri);
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));//将临时文件裁剪
                }
                break;
            case RESULT_REQUEST_CODE:
                // Stops on a cancelled crop. Without a network it shows a toast and returns before
                // decoding, so nothing is uploaded.
                if (resultCode != Activity.RESULT_OK) break;
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    Bundle extras = data.getExtras();
                    try {
                        //从相册返回图片不能用data.getData
                        bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The decoded bitmap is saved, checked to exist, scaled by Utils.scal and sent
                    // as a one-file upload.
                    String filename = BitmapUtils.saveBitmap(mContext, bitmap);
                    if (!new File(filename).exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    String path = Utils.scal(filename).getAbsolutePath();
                    String[] split = path.split("/");
                    iconList = new ArrayList<String>();
                    iconList.add(path);
                    FTPUtils.uploadPoint(iconList, new HuaweiCallback() {
                        @Override
                        public void onSuccess(CompleteMultipartUploadResult result) {
                            // Keys with thumbnail_ go to thumbnailList, other keys to fileList,
                            // without duplicates. Example: one upload returning avatar.jpg leaves
                            // fileList as [avatar.jpg].
                            if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                            if (thumbnailList.contains(result.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                            // With one file, iconList.size() is 1, so the first success passes the
                            // check. The first key in fileList becomes the photo and is sent to
                            // the presenter. The counter and fileList are then reset for the next
                            // avatar change.
                            number++;
                            if (number >= iconList.size()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        photo = fileList.get(0);
                                        mvpPresenter.updatePhoto(photo,fileList.get(0));
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }

                        }

                        @Override
                        public void onFailure(ObsException e) {
                            // A failed upload only closes the progress dialog; the stored photo
                            // and the shown avatar stay unchanged.
                            disDialog();
                        }

                        @Override
                        public void onprogress(int per) {

                        }
                    });

                }
                break;
        }
    }

    /**
     * Asks the crop screen for a 1:1 square, 300 by 300, saved as JPEG to small.jpg in the
     * external storage root. userImageUri is set in the same statement, so the crop-result branch
     * reads back the same file.
     */
    public void cropRawPhoto(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg"));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * 判断外部存储是否存在
     */
    public boolean hasSDCard() {
        // True only when external storage is mounted; the camera option checks this first.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //判断是否设置直播推送开关
    private void InitswitchButton() {
        // Defaults to off when nothing is stored. Each toggle saves the flag, shows a toast and
        // posts EventRefreshBean("1") so EventBus subscribers can refresh.
        boolean isOpenTrace = AESSPUtils.getBoolean(Constants.ISOPENTRACE, false);
        switch_is_trace.setChecked(isOpenTrace);
        switch_is_trace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AESSPUtils.saveBoolean(Constants.ISOPENTRACE, isChecked);
                if (isChecked) {
                    AvToast.makeText(mContext.getApplicationContext(), "直播开启");
                } else {
                    AvToast.makeText(mContext.getApplicationContext(), "直播关闭");
                }
                EventRefreshBean eventRefreshBean = new EventRefreshBean("1");
                EventBus.getDefault().post(eventRefreshBean);
            }
        });
    }

    private void isStopDown() {
        try {
            dao = helper.getDao(DownKeepFileBean.class);
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isDowned", false).query();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (beans != null) {
            PLog.d("rroe", "PersonalInfoFragment  beans.size()=" + beans.size());
        }
    }

    /**
     * Full-screen upgrade popup showing the scrollable notes. For an optional update, background
     * update starts the download with down_show false, not-now closes, and a tap on the backdrop
     * closes. For a forced update those buttons are hidden and the backdrop has no listener, so
     * only update-now remains.
     */
    private void showPopwindowUpdate(final String download, final int value,  String content, final  boolean isForce) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade, null);
        final PopupWindow mPopuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopuWindow.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
        TextView mTvUpdate = (TextView) contentView.findViewById(R.id.tv_background_update);
        TextView mTvNoUpdate = (TextView) contentView.findViewById(R.id.tv_no_update);
        TextView mTvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView mTvNowUpdate = (TextView) contentView.findViewById(R.id.tv_now_update);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        RelativeLayout rl_pop=(RelativeLayout) contentView.findViewById(R.id.rl_pop);
        mTvContent.setText(content);
        if (!isForce){
            mTvNoUpdate.setText("暂不更新");
            mTvNoUpdate.setVisibility(View.VISIBLE);
            mTvUpdate.setVisibility(View.VISIBLE);
            rl_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopuWindow.dismiss();
                }
            });
            mTvNoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopuWindow.dismiss();
                }
            });
            mTvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopuWindow.dismiss();
                    startUpload(download,value,false);
                }
            });
        }else {
            // INVISIBLE hides the buttons but keeps their space, so the layout doesn't shift.
            mTvNoUpdate.setText("");
            mTvNoUpdate.setVisibility(View.INVISIBLE);
            mTvUpdate.setVisibility(View.INVISIBLE);
        }
        mTvNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download with down_show true and opens the progress popup, which
                // onEventMainThread then drives.
                mPopuWindow.dismiss();
                startUpload(download, value,true);
                showProgress(download,value,content,isForce);
            }
        });
        mPopuWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private PopupWindow popupWindowShowProgress;

    /**
     * Stores the progress views in fields for onEventMainThread. For an optional update, the
     * background button closes the popup and calls startUpload again; while the service is still
     * running, that call only shows the downloading toast. For a forced update the popup has no
     * close button and closes only through download events.
     */
    private void showProgress(final String download, final int value, String content, final boolean isForce) {
        View popupProgress = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade_process, null);
        popupWindowShowProgress = new PopupWindow(popupProgress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowShowProgress.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
        TextView tvBackgroundUpdate = (TextView) popupProgress.findViewById(R.id.tv_backgroud);
        tvPercentage = (TextView) popupProgress.findViewById(R.id.tv_percentage);
        tvToalPre = (TextView) popupProgress.findViewById(R.id.tv_total_percentage);
        progressBar = (ProgressBar) popupProgress.findViewById(R.id.progress_bar_h);
        if (!isForce){
            tvBackgroundUpdate.setVisibility(View.VISIBLE);
            tvBackgroundUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isForce){
                        popupWindowShowProgress.dismiss();
                    }
                    startUpload(download, value,true);
                }
            });
        }else {
            tvBackgroundUpdate.setVisibility(View.GONE);
        }
        popupWindowShowProgress.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Delivered on the main thread. A cancel event closes the progress views unless it is an
     * install event. A progress event of 42 shows 42% and 42/100. An install event stores the
     * info, runs setInstallPermission and closes both progress views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadInfo info) {
        if (info.isCancelProgress()){
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.dismiss();
                dialogProgress = null;
            }
            if (progressBar!=null&&!info.isInsatall()&&popupWindowShowProgress != null){
                popupWindowShowProgress.dismiss();
                popupWindowShowProgress = null;
            }
        }else {
            if (dialogProgress!=null&&!info.isInsatall()){
                dialogProgress.setProgress(info.getProgress());
            }
            if (progressBar != null && !info.isInsatall()) {
                progressBar.setProgress(info.getProgress());
                tvPercentage.setText(info.getProgress() + "%");
                tvToalPre.setText(info.getProgress() + "/100");
            }
            if (info.isInsatall()) {
                PLog.i("PersonalInfoFragment","--install apk");
                this.info = info;
                setInstallPermission();
                if (dialogProgress != null) dialogProgress.dismiss();
                if (popupWindowShowProgress != null) popupWindowShowProgress.dismiss();
            }
        }
    }

    @Override
    public void exitSessionHttp(boolean flag, String msg) {

    }

}
