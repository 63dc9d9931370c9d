/*
 * Shows and edits the signed-in user's profile: avatar, user name, real name, gender, birthday,
 * hometown, masked phone and real-name certification state. Each onResume calls getPubUserInfo,
 * which fills the views from the server, copies the result into the shared string fields
 * (yonghuming, mingcheng, photo, xingbie and the rest) and writes it back into the login cache.
 * Edits from the showR popup, the date picker and the gender buttons all end in updatePubUserInfo,
 * which rereads the view texts into those fields and sends them with xingbie and photo as query
 * parameters, then fetches the profile again on success. A new avatar goes through pick or
 * capture, then the system crop into a file, then decode, save and Utils.scal, then
 * FTPUtils.uploadPoint; the first uploaded object key becomes photo before updatePubUserInfo("头像")
 * runs. Views must be written before an update is called, because the update reads the views
 * rather than its arguments.
 */
package com.sylavex.topline.mvp.news.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.login.PubUserInfoBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.GetNormalUserInfoBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.mvp.reception.CertificationActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Request codes 160, 161 and 162 drive the avatar chain in onActivityResult, and the literal 18
 * marks the return from CertificationActivity, so any new code must differ from all four.
 */
public class NewsPersonEditActivity extends BaseActivity {
    private static final String TAG = "PersonalInfoFragment";
    /**
     * Gallery pick; its result is passed straight to cropRawPhoto.
     */
    private static final int LOCAL_REQUEST_CODE = 160;
    /**
     * Camera capture into tempFile; its result is cropped from that file.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    /**
     * Crop result, which is decoded from userImageUri and uploaded.
     */
    private static final int RESULT_REQUEST_CODE = 162;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_show)
    TextView tvPhoneShow;
    @BindView(R.id.rl_tel)
    LinearLayout rlTel;
    @BindView(R.id.tel_title)
    TextView telTitle;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_image)
    TextView tvImage;
    /**
     * Popup opened by show; updateUserName dismisses it once a save succeeds.
     */
    private PopupWindow popupWindowShow;
    /**
     * Login type read in onCreate; getPubUserInfo treats "0", "1" and "2" as the execute-login
     * cache and any other value as the news-login cache.
     */
    private String dlType;
    private View avatorView;
    private PopupWindow avatorPopupWindow;
    /**
     * Target file for the camera; it stays null until chooseFromCamera runs, and a null value
     * makes the camera result get ignored.
     */
    private File tempFile;
    private Unbinder unbinder;
    /**
     * Id sent by getPubUserInfo and updatePubUserInfo; onCreate picks its source once from
     * Constants.loginSucess.
     */
    private String userId;
    Intent intent;
    Context mContext;
    MaterialDialog mDialog;

    /**
     * Popup opened by showR; it is dismissed on save and again after a successful
     * updateNormalUserInfo.
     */
    private PopupWindow popupWindowR;

    /**
     * Shared profile values that server fetches overwrite and updates rebuild from the views;
     * xingbie is the exception, set only by fetches and by the gender buttons.
     */
    String yonghuming = "";
    String shoujihaoma = "";
    String mingcheng = "";
    String xingbie = "";
    String shengri = "";
    String jiguan = "";

    /**
     * Starts as an empty bean and is replaced by each successful getPubUserInfo; a certification
     * click before that reads this instance, and any exception it throws is caught there.
     */
    PubUserInfoBean pubUserInfoBean = new PubUserInfoBean();

    /**
     * Crop output location set by cropRawPhoto; the crop result is read back from here, not from
     * the returned intent.
     */
    private Uri userImageUri;
    /**
     * Last decoded crop result, also shown by updatePhoto.
     */
    private Bitmap bitmap;
    private LoginInfoBean loginInfoBean;
    private GetNormalUserInfoBean getNormalUserInfoBean;
    /**
     * Refreshed on every onResume; the certification lock checks in onViewClicked and
     * setCertificationViewState read it.
     */
    private ExecuteLoginBean executeUserInfo;

    private int mIsSupportCameraFeature = -1;
    /**
     * Counts upload success callbacks; reaching iconList.size() finishes the upload and resets it
     * to 0.
     */
    private int number;
    private StringBuilder sbName = new StringBuilder();

    /**
     * Local paths for the current upload, rebuilt for each crop result.
     */
    private ArrayList<String> iconList;
    /**
     * Uploaded object keys without "thumbnail_"; its first entry becomes photo, and it is cleared
     * after each finished upload.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Uploaded keys containing "thumbnail_", kept across uploads.
     */
    private ArrayList<String> thumbnailList = new ArrayList<String>();
    private String originphoto;
    /**
     * Stays null until getPubUserInfo takes its dlType branch, and the certification click writes
     * into it.
     */
    private ExecuteLoginBean executeLoginBean = null;
    /**
     * Raw phone from the last fetch, passed to NewsUpdateTelActivity.
     */
    private String phone;
    /**
     * Server-side avatar path; updatePubUserInfo leaves it out only when it is null.
     */
    private String photo;

    private static final int CODE_FENAN = 0x65;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_edit);
        // Binding must happen before topview and the other @BindView fields are touched.
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(NewsPersonEditActivity.this);
        mContext = this;
        dlType = SpUtils.getString("dlType", "");
        // When the execute login succeeded, the id comes from its user_info; otherwise it comes
        // from the news login bean.
        if (Constants.loginSucess) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(mContext).getData().getId();
        }

        initSystemBar(false, R.color.theme_news_color);
    }

    /**
     * Runs on every return to this screen, including after NewsUpdateTelActivity or
     * CertificationActivity, so the profile is always fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both caches are reloaded first because getPubUserInfo and setCertificationViewState read
        // them.
        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        executeUserInfo = ContextApplicationLike.getExecueUserInfo();
        getPubUserInfo();
        setCertificationViewState();
        // Shows the login name masked right away; the fetched shoujihaoma replaces it when the
        // response arrives.
        if (!TextUtils.isEmpty(loginInfoBean.getData().getLoginName())) {
            setPhoneNumber(loginInfoBean.getData().getLoginName());
        }
    }

    /**
     * The certified label and the disabled gender buttons apply only when the execute login
     * succeeded and both flags are "1"; otherwise only the label changes, and the buttons are
     * never re-enabled here.
     */
    private void setCertificationViewState() {
        if (Constants.loginSucess && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
            tvCertification.setText("已实名认证");
            rb1.setEnabled(false);
            rb2.setEnabled(false);
        } else {
            tvCertification.setText("实名认证");
        }
    }

    /**
     * xingbie is set before the update because updatePubUserInfo sends this field, not the radio
     * group state; "性别" is only the label used in the success toast.
     */
    @OnClick({R.id.rb1, R.id.rb2})
    public void onGenderButtonClick(View v) {
        switch (v.getId()) {
            case R.id.rb1:
                xingbie = "男";
                updatePubUserInfo("性别");
                break;
            case R.id.rb2:
                xingbie = "女";
                updatePubUserInfo("性别");
                break;
        }
    }

    /**
     * Returns true only when executeLoginBean and its user_info exist and both flags equal "1"
     * exactly, so a null flag counts as not certified.
     */
    private boolean isCertificated() {
        return !(
                executeLoginBean == null || executeLoginBean.getUser_info() == null ||
                        !TextUtils.equals("1", executeLoginBean.getUser_info().getIsFaceAuthentication()) ||
                        !TextUtils.equals("1", executeLoginBean.getUser_info().getIsIdcardAuthentication())
        );
    }

    /**
     * An 11-character value keeps its first 3 and last 4 characters, for example "12345678901"
     * becomes "123****8901"; any other length, including empty, is shown unchanged.
     */
    private void setPhoneNumber(String phone) {
        String phoneNum;
        if (phone.length() == 11) {
            phoneNum = phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            phoneNum = phone;
        }
        tvPhoneShow.setText(phoneNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Single dispatcher for the profile rows; the avatar opens the source chooser and each text
     * row opens its own editor.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_phone, R.id.tv_user_name, R.id.tv_name, R.id.tv_birth, R.id.tv_hometown,
            R.id.tv_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                initSetAvatorPop();
                break;
            case R.id.tv_user_name:
                // The user name editor allows at most 10 characters and saves through
                // updatePubUserInfo.
                showR(tvUserName, "用户名", 10);
                break;
            case R.id.tv_phone:
                // Phone changes happen on another screen, which gets the raw number from the last
                // fetch rather than the masked text.
                intent = new Intent(mContext, NewsUpdateTelActivity.class);
                intent.putExtra("phone", phone);
                PLog.i("dev.tag", "phone.." + phone);
                startActivity(intent);
                break;
            case R.id.tv_name:
                // Name, birthday and hometown below are locked by returning silently once the
                // execute user has both certification flags set to "1".
                if (Constants.loginSucess && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                        && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                    return;
                }
                showR(tvName, "姓名", 20);
                break;
            case R.id.tv_birth:
                if (Constants.loginSucess && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                        && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                    return;
                }
                selectTime();
                break;
            case R.id.tv_hometown:
                if (Constants.loginSucess && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                        && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                    return;
                }
                showR(tvHometown, "籍贯", 40);
                break;
            case R.id.tv_certification:
                Utils.um(mContext, "实名认证");
                try {
                    // Any value other than "0" counts as done here, so a null flag is also treated
                    // as certified; this differs from the "1" checks used elsewhere.
                    if (!"0".equalsIgnoreCase(pubUserInfoBean.getData().getIsFaceAuthentication()) && !"0".equalsIgnoreCase(pubUserInfoBean.getData().getIsIdcardAuthentication())) {
                        CustomToast.showToastMultipleClicks("您已经实名认证了！");
                    } else {
                        // The remaining attempt count is copied into the cached execute bean
                        // first; "0" shows the limit popup and any other value opens
                        // CertificationActivity with code 18.
                        executeLoginBean.getUser_info().setRenzhengcishu(pubUserInfoBean.getData().getSurplusNum());
                        if ("0".equalsIgnoreCase(pubUserInfoBean.getData().getSurplusNum())) {
                            showPopVerfiedMoreThanThreeTime();
                        } else {
                            intent = new Intent(mContext, CertificationActivity.class);
                            startActivityForResult(intent, 18);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The picker starts at today and shows only year, month and day; the choice is formatted as
     * "yyyy-MM-dd" and written to tvBirth before updatePubUserInfo, because that method reads the
     * view.
     */
    public void selectTime() {
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            String time = DateUtil.getTime(date, "yyyy-MM-dd");
            tvBirth.setText(time);
            updatePubUserInfo("生日");
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();

    }

    /**
     * Text input dialog limited to 1..num characters and prefilled with tv's text; non-empty input
     * is written to tv and then sent through updateNormalUserInfo, which posts to a different
     * endpoint than showR.
     */
    private void setTextR(TextView tv, String title, int num) {

        mDialog = new MaterialDialog.Builder(this)
                .title("设置" + title)
                .inputRangeRes(1, num, R.color.theme_news_color)
                .input("请输入" + title, tv.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            String s = input.toString();
                            if (!TextUtils.isEmpty(s)) {
                                tv.setText(s);
                                updateNormalUserInfo();
                            }
                        } else {
                            CustomToast.showToast(NewsPersonEditActivity.this, title + "不能为空");
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .build();
        // Clearing the input on dismiss stops the next build from carrying over stale typed text.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog.getInputEditText().setText("");
            }
        });
        if (mDialog != null)
            mDialog.show();
    }

    /**
     * Builds a new full-screen chooser on each avatar tap; the BitmapDrawable background together
     * with outside-touchable lets a tap outside close it.
     */
    public void initSetAvatorPop() {
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView cancelView = (CardView)
                avatorView.findViewById(R.id.pop_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs camera and storage permissions, and all of them must be
                // granted before the external storage state is checked.
                PermissionX.init
                        ((FragmentActivity) mContext)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // The capture file is written to the external storage root, so
                                // that storage has to be mounted.
                                if (hasSDCard()) {
                                    chooseFromCamera();
                                } else {
                                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path needs only the storage permissions.
                PermissionX.init
                        ((FragmentActivity) mContext)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                chooseFromLocal();
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }


    //本地头像选择对话框
    private void chooseFromLocal() {
        // The chooser is closed first; the picked image comes back as a Uri under
        // LOCAL_REQUEST_CODE.
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);

    }

    /**
     * Creates a file named from the current millisecond time in the external storage root and asks
     * the camera to write the full image there.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();

        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 这里传递的是路径
            Uri tmpurl = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpurl);
            Log.e("dasd", tmpurl.toString());
        } else {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(takePhotoIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * Each result moves the avatar one step: pick or capture leads to crop, and crop leads to
     * upload and profile update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 18:
                // 实名认证完成后返回上一页
                if (resultCode == RESULT_OK && data != null) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;

            case LOCAL_REQUEST_CODE:
                // resultCode is not checked; a cancelled pick leaves data null, and the exception
                // that follows is caught, so nothing changes.
                try {
                    cropRawPhoto(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case CAMERA_REQUEST_CODE:
                if (resultCode != RESULT_OK || tempFile == null) break;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri tmpurl = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
                    cropRawPhoto(tmpurl);
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));
                }
                break;

            case RESULT_REQUEST_CODE:
                if (resultCode != RESULT_OK) break;
                // Without a network nothing is uploaded, and the waiting dialog is closed.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    Bundle extras = data.getExtras();
                    try {
                        // The image is read from userImageUri, where cropRawPhoto told the crop to
                        // write, not from the extras.
                        bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    String newImagePath = BitmapUtils.saveBitmap(mContext, bitmap);
                    File newImgFile = new File(newImagePath);
                    // Stops early with a toast when BitmapUtils.saveBitmap's path does not point
                    // to a file.
                    if (!newImgFile.exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    // The path of the file returned by Utils.scal is what gets uploaded.
                    String newImg_1 = Utils.scal(newImagePath).getAbsolutePath();
                    String[] updatefiles = newImg_1.split("/");
                    iconList = new ArrayList<>();
                    iconList.add(newImg_1);

                    // A single-file upload; each success callback sorts its object key into
                    // fileList or thumbnailList and counts toward iconList.size().
                    FTPUtils.uploadPoint(iconList, new HuaweiCallback() {
                        @Override
                        public void onSuccess(CompleteMultipartUploadResult result) {
                            // A key without "thumbnail_" is added to fileList only once.
                            if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                            // If this key was already recorded as a thumbnail, the most recent
                            // thumbnail key is appended to fileList.
                            if (thumbnailList.contains(result.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                            // With one file, the first success gives number 1 >= 1, so that key
                            // becomes photo and the profile update runs on the UI thread.
                            number++;
                            if (number >= iconList.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        photo = fileList.get(0);
                                        updatePubUserInfo("头像");
                                        // Counter and list are reset so the next avatar upload
                                        // starts fresh.
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }
                        }

                        // A failed upload only closes the waiting dialog.
                        @Override
                        public void onFailure(ObsException e) {
                            //等待框
                            disDialog();
                        }

                        @Override
                        public void onprogress(int progress) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop, 300 by 300 pixels, saved as JPEG; read and
     * write grants let it open content Uris from the FileProvider.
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
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Every crop writes to the same fixed "small.jpg" in the external storage root, replacing
        // the previous one.
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small" + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as no card.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the new photo path with the user id to MODIFYINFO; on success it updates the cached
     * news login bean, saves its Gson JSON under USER_NEWS_STR and shows the last decoded bitmap.
     */
    public void updatePhoto(String photo, String prifex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("photo", photo);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {
                CustomToast.showToast("头像修改成功");
                loginInfoBean.getData().setPhoto(photo);
                String s = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivAvatar.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                CustomToast.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Posts the new name to MODIFYINFO; on success it updates the cache and tvUserName and closes
     * popupWindowShow, while a failure only shows the server message.
     */
    public void updateUserName(String userName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {
                CustomToast.showToast("用户名修改成功");
                loginInfoBean.getData().setName(userName);
                String s = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, s);
                tvUserName.setText(userName);
                if (popupWindowShow != null)
                    popupWindowShow.dismiss();
            }

            @Override
            public void onFail(Error e) {
                CustomToast.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Loads the profile from GET_NORMAL_USERINFO behind a waiting dialog; null or empty fields
     * become "", and the dialog closes on both success and failure.
     */
    public void getNormalUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loginInfoBean.getData().getId());
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_NORMAL_USERINFO, params, new BeanCallBack<GetNormalUserInfoBean>() {
            @Override
            public void onSuccess(GetNormalUserInfoBean data) {
                disDialog();
                if (data.getData() != null) {
                    getNormalUserInfoBean = data;
                    yonghuming = TextUtils.isEmpty(data.getData().getName()) ? "" : data.getData().getName();
                    mingcheng = TextUtils.isEmpty(data.getData().getXingming()) ? "" : data.getData().getXingming();
                    shengri = TextUtils.isEmpty(data.getData().getShengri()) ? "" : data.getData().getShengri();
                    jiguan = TextUtils.isEmpty(data.getData().getJiguan()) ? "" : data.getData().getJiguan();
                    photo = TextUtils.isEmpty(data.getData().getPhoto()) ? "" : data.getData().getPhoto();
                    xingbie = TextUtils.isEmpty(data.getData().getXingbie()) ? "" : data.getData().getXingbie();

                    tvUserName.setText(yonghuming);

                    tvName.setText(mingcheng);

                    tvBirth.setText(shengri);

                    tvHometown.setText(jiguan);

                    // Only "女" and "男" select a button, and any other value clears both.
                    if ("女".equalsIgnoreCase(xingbie)) {
                        rb2.setChecked(true);
                    } else if ("男".equalsIgnoreCase(xingbie)) {
                        rb1.setChecked(true);
                    } else {
                        rb1.setChecked(false);
                        rb2.setChecked(false);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                CustomToast.showToast(e.errorMessage);
            }
        }, GetNormalUserInfoBean.class);
    }

    /**
     * Rereads the views into the shared fields and posts name, gender, birthday and hometown to
     * UPDATE_NORMAL_USERINFO; on success it closes popupWindowR and loads the profile again
     * through getNormalUserInfo.
     */
    public void updateNormalUserInfo() {
        yonghuming = tvUserName.getText().toString().trim();
        phone = tvPhoneShow.getText().toString().trim();
        mingcheng = tvName.getText().toString().trim();
        shengri = tvBirth.getText().toString().trim();
        jiguan = tvHometown.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", loginInfoBean.getData().getId());
        params.put("xingming", mingcheng);
        params.put("xingbie", xingbie);
        params.put("shengri", shengri);
        params.put("jiguan", jiguan);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.UPDATE_NORMAL_USERINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {
                disDialog();
                if (popupWindowR != null)
                    popupWindowR.dismiss();
                getNormalUserInfo();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                CustomToast.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);
    }


    /**
     * Fetches the profile with userId as the id query parameter; the views update on the UI
     * thread, and then the login cache is rewritten.
     */
    private void getPubUserInfo() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PUB_USER_INFO + "?id=" + userId, new BeanCallBack<PubUserInfoBean>() {
            @Override
            public void onSuccess(PubUserInfoBean data) {
                pubUserInfoBean = data;
                try {
                    if (data.getData() != null) {
                        // Missing values become "" so that later updates send empty parameters
                        // instead of the text "null".
                        yonghuming = TextUtils.isEmpty(data.getData().getYonghuming()) ? "" : data.getData().getYonghuming();
                        phone = TextUtils.isEmpty(data.getData().getShoujihaoma()) ? "" : data.getData().getShoujihaoma();
                        mingcheng = TextUtils.isEmpty(data.getData().getMingcheng()) ? "" : data.getData().getMingcheng();
                        shengri = TextUtils.isEmpty(data.getData().getShengri()) ? "" : data.getData().getShengri();
                        jiguan = TextUtils.isEmpty(data.getData().getJiguan()) ? "" : data.getData().getJiguan();
                        photo = TextUtils.isEmpty(data.getData().getPhoto()) ? "" : data.getData().getPhoto();
                        xingbie = TextUtils.isEmpty(data.getData().getXingbie()) ? "" : data.getData().getXingbie();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setPhoneNumber(phone);
                                tvName.setText(mingcheng);

                                tvBirth.setText(shengri);

                                tvHometown.setText(jiguan);

                                tvUserName.setText(yonghuming);
                                // The label is set only when both flags are "1"; otherwise it
                                // keeps the text setCertificationViewState gave it.
                                if ("1".equalsIgnoreCase(data.getData().getIsFaceAuthentication()) && "1".equalsIgnoreCase(data.getData().getIsIdcardAuthentication())) {
                                    tvCertification.setText("已实名认证");
                                }
                                if (!TextUtils.isEmpty(data.getData().getPhoto())) {
                                    // The stored photo is a path, so the image host prefix from
                                    // Constants.HTTPIMAGEURL is added before loading it as a
                                    // circle.
                                    LawUtils.loadCircleCrop(ivAvatar, Constants.HTTPIMAGEURL + data.getData().getPhoto());
                                }
                                // An empty gender leaves both buttons as they are; "女" checks rb2
                                // and any other non-empty value checks rb1.
                                if (!TextUtils.equals("", xingbie)) {
                                    if ("女".equalsIgnoreCase(xingbie)) {
                                        rb2.setChecked(true);
                                    } else {
                                        rb1.setChecked(true);
                                    }
                                }
                            }
                        });
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // A separate try block means a failure while updating the views above still lets
                // the cache be written.
                try {
                    // For dlType "0", "1" or "2" the execute cache receives the fetched name, both
                    // flags and the photo and is saved under USER_STR_EXECUE; only this branch
                    // assigns executeLoginBean.
                    if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType) || "0".equalsIgnoreCase(dlType)) {
                        executeLoginBean = ContextApplicationLike.getExecueUserInfo();
                        executeLoginBean.getUser_info().setMingcheng(mingcheng);
                        executeLoginBean.getUser_info().setIsFaceAuthentication(data.getData().getIsFaceAuthentication());
                        executeLoginBean.getUser_info().setIsIdcardAuthentication(data.getData().getIsIdcardAuthentication());
                        executeLoginBean.getUser_info().setAvatar(photo);
                        String s = new Gson().toJson(executeLoginBean);
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE, s);
                    } else {
                        // Any other login type just reloads the news login bean and saves it again
                        // under USER_NEWS_STR.
                        loginInfoBean = ContextApplicationLike.getNewsLoginBean(mContext);
                        String s1 = new Gson().toJson(loginInfoBean);
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, s1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, PubUserInfoBean.class);
    }

    /**
     * name is only the label for the success toast; the values sent are reread from the views,
     * plus the xingbie and photo fields.
     */
    private void updatePubUserInfo(final String name) {
        yonghuming = tvUserName.getText().toString().trim();
        phone = tvPhoneShow.getText().toString().trim();
        mingcheng = tvName.getText().toString().trim();
        shengri = tvBirth.getText().toString().trim();
        jiguan = tvHometown.getText().toString().trim();
        shoujihaoma = tvPhoneShow.getText().toString().trim();

        // Values are added to the query string as read, without encoding; for example, with userId
        // "7", photo null, user name "a" and the rest empty, it produces
        // "?id=7&yonghuming=a&mingcheng=&xingbie=&shengri=&jiguan=".
        String paramUrl = "?id=" + userId + (photo == null ? "" : "&photo=" + photo) + "&yonghuming=" +
                yonghuming + "&mingcheng=" + mingcheng + "&xingbie=" + xingbie + "&shengri=" + shengri + "&jiguan=" + jiguan;
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.UPDATE_PUB_USER_INFO + paramUrl, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After the toast the profile is fetched again, so the views show what the
                        // server stored.
                        CustomToast.showToast(String.format(getString(R.string.modified_success), name));
                        getPubUserInfo();
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }

    //设置姓名等
    private void setText(TextView tv, String title, int num) {

        // Same dialog as setTextR, but non-empty input is saved through updateUserName to
        // MODIFYINFO.
        mDialog = new MaterialDialog.Builder(this)
                .title("设置" + title)
                .inputRangeRes(1, num, R.color.theme_news_color)
                .input("请输入" + title, tv.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            String s = input.toString();
                            if (!TextUtils.isEmpty(s)) {
                                tv.setText(s);
                                updateUserName(s);
                            }
                        } else {
                            CustomToast.showToast(NewsPersonEditActivity.this, title + "不能为空");
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .build();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog.getInputEditText().setText("");
            }
        });
        if (mDialog != null)
            mDialog.show();
    }

    /**
     * Re-entry guard shared by the TextWatchers in show and showR: onTextChanged calls setText on
     * its own EditText, which fires the watcher again, and this flag makes that inner call return
     * at once.
     */
    private boolean flag = false;

    /**
     * Centered editor popup 0.85 of the display width that dims the window to 0.5; it is prefilled
     * from tv, or shows a hint when tv is empty, and shows a length counter such as "3/10".
     */
    void show(TextView tv, String title, int num) {

        View view = LayoutInflater.from(NewsPersonEditActivity.this).inflate(R.layout.popwindow_person_edit, null);
        Display display = getWindowManager().getDefaultDisplay();
        popupWindowShow = new PopupWindow(view, (int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowShow.setBackgroundDrawable(new BitmapDrawable());
        popupWindowShow.setOutsideTouchable(true);
        popupWindowShow.setFocusable(true);
        popupWindowShow.setTouchable(true);
        LawUtils.backgroundAlpha(this, (float) 0.5);
        TextView tv_title, tv_cancel, tv_save, tv_num;
        EditText et_edit;
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        et_edit = (EditText) view.findViewById(R.id.et_edit);
        // The LengthFilter caps typing at num characters.
        et_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});

        if (tv.length() > 0) {
            et_edit.setText(tv.getText().toString());
        } else {
            et_edit.setHint("请输入" + title);
        }

        et_edit.setSelection(et_edit.getText().length());
        tv_title.setText("设置" + title);
        tv_num.setText(et_edit.length() + "/" + num);
        et_edit.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;//记录数据的长度
            int location = 0;//记录光标位置

            // Records the cursor position before each change so it can be restored after the
            // rewrite below.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                location = et_edit.getSelectionStart();//记录光标位置
            }

            // For example, with num 10, typing "d" at the end of "abc" sets the counter to "4/10"
            // and puts the cursor back at 3, its position before the change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (flag) {
                    return;
                }
                flag = true;
                et_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
                if (s.toString().length() > num) {
                    CustomToast.showToast("输入长度不允许超过" + num + "位");
                } else {
                    et_edit.setText(s.toString());
                    tv_num.setText(s.toString().length() + "/" + num);
                    Selection.setSelection(et_edit.getText(), location);
                }
                flag = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any dismissal, including the outside taps allowed above, restores full window alpha and
        // hides the keyboard.
        popupWindowShow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1);
                if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                    SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
                }
            }
        });
        // Saving does not close the popup directly; updateUserName closes it only after the server
        // accepts the name.
        tv_save.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(et_edit.getText().toString())) {
                updateUserName(et_edit.getText().toString());
            } else {
                CustomToast.showToast("请输入" + title);
            }
            if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
            }
        });
        tv_cancel.setOnClickListener(v -> {
            popupWindowShow.dismiss();
            if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
            }
        });


        popupWindowShow.showAtLocation(NewsPersonEditActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Same editor as show, but it takes focus at once and saves through updatePubUserInfo; used
     * for user name, real name and hometown.
     */
    void showR(TextView tv, String title, int num) {

        View view = LayoutInflater.from(NewsPersonEditActivity.this).inflate(R.layout.popwindow_person_edit, null);
        Display display = getWindowManager().getDefaultDisplay();
        popupWindowR = new PopupWindow(view, (int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowR.setBackgroundDrawable(new BitmapDrawable());
        popupWindowR.setOutsideTouchable(true);
        popupWindowR.setFocusable(true);
        popupWindowR.setTouchable(true);
        LawUtils.backgroundAlpha(this, (float) 0.5);
        TextView tv_title, tv_cancel, tv_save, tv_num;
        EditText et_edit;
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        et_edit = (EditText) view.findViewById(R.id.et_edit);
        et_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});

        // The current value is copied into the editor so the user edits it in place.
        if (tv.getText().toString().length() > 0) {
            et_edit.setText(tv.getText().toString());
        } else {
            et_edit.setHint("请输入" + title);
        }

        et_edit.setSelection(et_edit.getText().length());
        tv_title.setText("设置" + title);
        tv_num.setText(et_edit.length() + "/" + num);
        et_edit.setFocusable(true);
        et_edit.setFocusableInTouchMode(true);
        et_edit.requestFocus();
        et_edit.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;//记录数据的长度
            int location = 0;//记录光标位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                location = et_edit.getSelectionStart();//记录光标位置
            }

            // Uses the same guard and cursor restore as the watcher in show.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (flag) {
                    return;
                }
                flag = true;
                et_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
                if (s.toString().length() > num) {
                    CustomToast.showToast("输入长度不允许超过" + num + "位");
                } else {
                    et_edit.setText(s.toString());
                    tv_num.setText(s.toString().length() + "/" + num);
                    Selection.setSelection(et_edit.getText(), location);
                }
                flag = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        popupWindowR.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1);
                if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                    SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
                }
            }
        });
        // tv must be written before updatePubUserInfo because that method reads the view texts;
        // the popup closes right away, whatever the server later returns.
        tv_save.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(et_edit.getText().toString())) {
                tv.setText(et_edit.getText().toString());
                updatePubUserInfo(title);
                popupWindowR.dismiss();
            } else {
                CustomToast.showToast("请输入" + title);
            }
            if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
            }
        });
        tv_cancel.setOnClickListener(v -> {
            popupWindowR.dismiss();
            if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
            }
        });


        popupWindowR.showAtLocation(NewsPersonEditActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Shown when no certification attempts remain; it ignores outside taps, so only the close icon
     * or the button dismisses it, and both do only that.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, (float) 0.4);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The listener is attached after showing, which still works because it only has to restore
        // alpha when the popup is dismissed later.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1);
            }
        });
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }
}
