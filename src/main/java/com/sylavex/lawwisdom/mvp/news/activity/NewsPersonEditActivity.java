/*
 * Shows the signed-in user's profile and lets the user edit it, sending each change to the
 * execute-side profile service. onResume calls getPubUserInfo, which fills the text views and
 * gender buttons from the server and writes the merged data back into the encrypted local login
 * cache. Name, hometown and username edits go through showR, birthday through selectTime and
 * gender through the radio buttons. Each of these writes into a view or into xingbie, then calls
 * updatePubUserInfo, which rebuilds the whole query from the views and reloads on success. Avatar
 * changes chain camera or gallery, then the crop activity, then an OSS upload whose object key
 * becomes photo before the same update runs. The profile string fields, photo and userId are the
 * state these steps share.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.login.PubUserInfoBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.news.bean.GetNormalUserInfoBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.mvp.reception.CertificationActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements OSSProgressCallback so that the activity itself can be passed as the progress
 * listener for the avatar upload; onProgress does nothing, so upload progress is not shown.
 */
public class NewsPersonEditActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    private static final String TAG = "PersonalInfoFragment";
    /**
     * Request code whose result onActivityResult accepts and ignores.
     */
    private static final int CODE_FENAN = 101;
    private static final int INSTALL_PERMISS_CODE = 1008;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tel_title)
    TextView telTitle;
    @BindView(R.id.tv_phone_show)
    TextView tvPhoneShow;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_tel)
    LinearLayout rlTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    /**
     * Reused for each screen started from onViewClicked and overwritten on every launch.
     */
    Intent intent;
    Context mContext;
    /**
     * Refreshed on every onResume. When Constants.loginSucess is set, its two authentication flags
     * decide whether the birthday, name and hometown rows can be edited, and whether the gender
     * buttons are disabled.
     */
    private ExecuteLoginBean executeUserInfo;
    private View avatorView;
    /**
     * A new popup is built on every avatar tap. The chooser callbacks dismiss whichever popup was
     * created last.
     */
    private PopupWindow avatorPopupWindow;
    /**
     * Set only by show and dismissed by updateUserName once the server accepts the new name.
     */
    private PopupWindow popupWindowShow;
    /**
     * Set only by showR. updateNormalUserInfo dismisses it after a successful save.
     */
    private PopupWindow popupWindowR;

    /**
     * The avatar flow uses these three codes in order: camera (161) or gallery (160) hands its
     * image to the crop activity (162), whose result is uploaded.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int LOCAL_REQUEST_CODE = 160;
    private static final int RESULT_REQUEST_CODE = 162;
    /**
     * Set by chooseFromCamera before the capture starts. The camera result is ignored while it is
     * null.
     */
    private File tempFile;
    /**
     * Assigned in cropRawPhoto to the crop output file and read back when the crop result arrives,
     * so cropRawPhoto must run before RESULT_REQUEST_CODE is handled.
     */
    private Uri userImageUri;
    /**
     * Holds the last decoded crop. updatePhoto displays it after the server accepts the new photo.
     */
    private Bitmap bitmap;

    /**
     * 判断是否支持相机
     */
    private int mIsSupportCameraFeature = -1;
    private StringBuilder sbName = new StringBuilder();

    //信息
    private String userId;
    /**
     * Read once in onCreate from SpUtils, with "" as the default when nothing is stored.
     */
    private String dlType;
    //接口拿到的数据
    private LoginInfoBean loginInfoBean;
    private ArrayList<String> iconList;
    /**
     * Upload bookkeeping: fileList collects plain object keys and thumbnailList collects keys
     * containing thumbnail_; both lists outlive a single upload.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Counts upload success callbacks. When it reaches iconList.size(), the first key becomes
     * photo and the counter returns to 0.
     */
    private int number;
    private Unbinder unbinder;
    //用来接收登录之后请求的个人信息
    private ExecuteLoginBean executeLoginBean = null;

    //用来记录用户信息
    String yonghuming = "";
    String shoujihaoma = "";
    String mingcheng = "";
    String xingbie = "";
    String shengri = "";
    String jiguan = "";
    /**
     * OSS object key of the avatar. It comes from the server on load or from a finished upload,
     * and it is sent as the photo parameter whenever it is non-null.
     */
    private String photo;
    private String originphoto;
    private String phone;

    /**
     * Replaced each time setTextR or setText builds an input dialog.
     */
    MaterialDialog mDialog;
    private GetNormalUserInfoBean getNormalUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_edit);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        dlType = SpUtils.getString("dlType", "");
        // With an execute-side login the id comes from the execute user bean, otherwise from the
        // news login bean. This id then identifies the user in every getPubUserInfo and
        // updatePubUserInfo query.
        if (Constants.loginSucess) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(mContext).getData().getId();
        }
        initSystemBar(false, R.color.theme_news_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both beans are reloaded on every resume, including a return from the phone or
        // certification screen. setCertificationViewState then reads the executeUserInfo that was
        // just fetched, while getPubUserInfo finishes later and may overwrite the same views.
        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        executeUserInfo = ContextApplicationLike.getExecueUserInfo();
        getPubUserInfo();
        setCertificationViewState();
        // The masked login name is shown at once. A successful getPubUserInfo later replaces it
        // with the server's phone field.
        if (!TextUtils.isEmpty(loginInfoBean.getData().getLoginName())) {
            setPhoneNumber(loginInfoBean.getData().getLoginName());
        }
    }

    /**
     * Applies only to the execute-side login. The label reads as certified, and the gender buttons
     * are disabled, only when both the ID-card and the face flags are "1"; in every other case
     * only the plain label is set.
     */
    private void setCertificationViewState() {
        if (Constants.loginSucess) {
            if ("1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                    && "1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                tvCertification.setText("已实名认证");
                rb1.setEnabled(false);
                rb2.setEnabled(false);
            } else {
                tvCertification.setText("实名认证");
            }
        } else {
            tvCertification.setText("实名认证");
        }
    }

    /**
     * The radio group checks the tapped button itself. This handler only records the value in
     * xingbie and sends the full profile, labelled 性别 in the success toast.
     */
    @OnClick({R.id.rb1, R.id.rb2})
    public void onGenderButtonClick(View view) {
        switch (view.getId()) {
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

    private boolean isCertificated() {
        if (executeLoginBean == null || executeLoginBean.getUser_info() == null) {
            return false;
        }
        return TextUtils.equals("1", executeLoginBean.getUser_info().getIsFaceAuthentication())
                && TextUtils.equals("1", executeLoginBean.getUser_info().getIsIdcardAuthentication());
    }

    /**
     * 手机号加****
     */
    private void setPhoneNumber(String phoneNumber) {
        StringBuilder sb = new StringBuilder();
        if (phoneNumber.length() == 11) {
            sb.append(phoneNumber.substring(0, 3))
                    .append("****")
                    .append(phoneNumber.substring(7));
            phoneNumber = sb.toString();
        }
        tvPhoneShow.setText(phoneNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.tv_name, R.id.tv_birth, R.id.tv_certification, R.id.tv_hometown, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:        //设置头像
                initSetAvatorPop();
                break;
            case R.id.tv_user_name:     //设置用户名
                // Username edits use the shared showR popup, capped at 10 characters, and are
                // saved through updatePubUserInfo like the other fields.
                showR(tvUserName, "用户名", 10);
                break;
            case R.id.tv_phone:          //跳转到修改电话号码页面
                // Passes the phone field as last loaded by getPubUserInfo or last read by an
                // update.
                intent = new Intent(mContext, NewsUpdateTelActivity.class);
                intent.putExtra("phone", phone);
                PLog.i("ze.zhang", "phone.." + phone);
                startActivity(intent);
                break;
            case R.id.tv_birth:         //设置生日
                // With an execute-side login, the birthday, name and hometown stay editable until
                // both authentication flags are "1", after which taps are silently ignored.
                // Without that login they are always editable.
                if (Constants.loginSucess) {
                    if (!"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                            || !"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                        selectTime();
                    }
                } else {
                    selectTime();
                }
                break;
            case R.id.tv_name:          //设置姓名
                if (Constants.loginSucess) {
                    if (!"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                            || !"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                        showR(tvName, "姓名", 10);
                    }
                } else {
                    showR(tvName, "姓名", 10);
                }
                break;
            case R.id.tv_hometown:      //设置籍贯
                if (Constants.loginSucess) {
                    if (!"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsIdcardAuthentication())
                            || !"1".equalsIgnoreCase(executeUserInfo.getUser_info().getIsFaceAuthentication())) {
                        showR(tvHometown, "籍贯", 40);
                    }
                } else {
                    showR(tvHometown, "籍贯", 40);
                }
                break;
            case R.id.tv_certification:
                // pubUserInfoBean starts as an empty bean, so a tap before the first successful
                // load does nothing. Only an explicit "0" in either flag counts as uncertified. A
                // surplusNum of "0" shows the limit popup instead of starting
                // CertificationActivity with request code 18.
                if (pubUserInfoBean.getData() == null) break;
                if ("0".equalsIgnoreCase(pubUserInfoBean.getData().getIsFaceAuthentication())
                        || "0".equalsIgnoreCase(pubUserInfoBean.getData().getIsIdcardAuthentication())) {
                    if ("0".equalsIgnoreCase(pubUserInfoBean.getData().getSurplusNum())) {
                        showPopVerfiedMoreThanThreeTime();
                        return;
                    }
                    intent = new Intent(mContext, CertificationActivity.class);
                    startActivityForResult(intent, 18);
                } else {
                    // Reached when neither flag is the text "0".
                    CustomToast.showToastMultipleClicks("您已经实名认证了！");
                }
                break;
        }
    }

    /**
     * Opens a date-only picker preset to today. The chosen date is written to tvBirth as
     * yyyy-MM-dd before updatePubUserInfo runs, because that method reads the birthday back from
     * the view.
     */
    public void selectTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            String finalTime = DateUtil.getTime(date, "yyyy-MM-dd");
            tvBirth.setText(finalTime);
            updatePubUserInfo("生日");
        }).setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
//只显示年月日
                .build();

        pvTime.show();
    }


    /**
     * 请求网络重命名
     */
    private void setTextR(final TextView tv, final String title, int maxNum) {

        mDialog = new MaterialDialog.Builder(this)
                .title("设置" + title)// 标题
                .inputRangeRes(1, maxNum, R.color.theme_news_color)// 输入长度限制
                // 输入内容提示、 prefill文本框预填充值、 allow是否允许空输入、 回调
                .input("请输入" + title, tv.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            String toString = input.toString();
                            if (!TextUtils.isEmpty(toString)) {
                                tv.setText(toString);
                                updateNormalUserInfo();
                            }
                        } else {
                            CustomToast.showToast(NewsPersonEditActivity.this, title + "不能为空");
                        }
                    }
                }).positiveText("确定").negativeText("取消").build();// 输入提示、确定、取消
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog.getInputEditText().setText("");
            }
        });
        if (mDialog != null) {
            mDialog.show();// 弹出
        }
    }

    /**
     * A full-screen chooser anchored at the bottom. Being focusable and outside-touchable with a
     * background drawable lets a touch outside its cards dismiss it. Each card either starts the
     * camera or gallery flow or closes the popup.
     */
    public void initSetAvatorPop() {

        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);

        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);

        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView cv_take_photo = avatorView.findViewById(R.id.pop_take_photo);
        CardView cv_local_img = avatorView.findViewById(R.id.pop_local_img);
        CardView cv_cancel = avatorView.findViewById(R.id.pop_cancel);

        cv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture target lives on external storage, so the camera is only offered
                // while it is mounted.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cv_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });

        cv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });


    }

    /**
     * Starts the system picker for any image type. If the pick is cancelled, data is null; the
     * exception thrown in onActivityResult is caught and printed, and the flow ends.
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);
    }

    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result from CertificationActivity: on success with a non-null data intent, this
            // screen reports RESULT_OK to its own caller and closes.
            case 18:
                if (resultCode == RESULT_OK && data != null) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;


            case CODE_FENAN:
                break;
            // The picked image's URI goes straight to the crop activity. resultCode is not checked
            // here; a null data intent ends in the catch.
            case LOCAL_REQUEST_CODE:
                try {
                    cropRawPhoto(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST_CODE:   //调用相机后返回
                // Camera apps that are given EXTRA_OUTPUT write to that target and may return no
                // data, so the URI is rebuilt from tempFile using the same scheme chooseFromCamera
                // used.
                if (resultCode != RESULT_OK || tempFile == null) break;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropRawPhoto(FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile));
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));
                }

                break;
            case RESULT_REQUEST_CODE:   //调用剪裁后返回
                // With no network the crop result is dropped before any decoding, so the user must
                // pick and crop again.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    data.getExtras();
                    try {
                        // Reads the file the crop activity wrote to userImageUri. If it is
                        // missing, the exception is printed and bitmap keeps whatever it held
                        // before.
                        bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The decoded bitmap is saved by BitmapUtils, and that saved path must exist
                    // before Utils.scal produces the file that is actually uploaded.
                    String smallBitmap = BitmapUtils.saveBitmap(mContext, bitmap);
                    File file = new File(smallBitmap);
                    if (!file.exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    File mediumFile = Utils.scal(smallBitmap);
                    String FillPath = mediumFile.getAbsolutePath();
                    FillPath.split("/");

                    //上传到服务器
                    iconList = new ArrayList<>();
                    iconList.add(FillPath);
                    // Uploads under the news login id, with this activity as the progress
                    // listener. The completion callback may arrive off the main thread, which is
                    // why the final step is posted with runOnUiThread.
                    FTPUtils.OSSForIdNoThumbnailProgress(iconList, mContext, loginInfoBean.getData().getId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Keys without thumbnail_ are added to fileList once, and keys with
                            // thumbnail_ go into thumbnailList. For a single upload of key k:
                            // fileList becomes [k], number becomes 1, which is at least
                            // iconList.size() of 1, so photo becomes k.
                            if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                            if (thumbnailList.contains(request.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                                thumbnailList.add(request.getObjectKey());
                            }
                            number++;
                            if (number >= iconList.size()) {
                                // Must run on the UI thread because updatePubUserInfo reads the
                                // text views. The counter and fileList are reset only after photo
                                // has been taken from fileList.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        photo = fileList.get(0);
                                        updatePubUserInfo("头像");
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // On failure only the dialog is dismissed; photo and the avatar view
                            // stay as they were.
                            disDialog();
                        }
                    });

                }
                break;

        }
    }

    /**
     * 裁剪原始的图片
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   //读取Uri权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  //写入Uri权限
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);      //输出图片大小
        intent.putExtra("outputY", 300);
        //将剪切的图片保存到目标Uri中
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public boolean hasSDCard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Posts the new photo key with the news login id to MODIFYINFO. On success it stores the key
     * in the cached news login bean, re-saves that bean as encrypted JSON and shows the current
     * bitmap field on the UI thread. Failures only show the server message.
     */
    public void updatePhoto(final String photo, final String orginphoto) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("photo", photo);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                ToastUtils.showToast("头像修改成功");
                loginInfoBean.getData().setPhoto(photo);
                String toJson = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, toJson);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivAvatar.setImageBitmap(bitmap);
                    }
                });

            }

            @Override
            public void onFail(Error e) {
                ToastUtils.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);

    }

    //对用户名进行重命名
    public void updateUserName(final String name) {

        final HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                ToastUtils.showToast("用户名修改成功");

                loginInfoBean.getData().setName(name);

                String toJson = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, toJson);
                tvUserName.setText(name);
                if (popupWindowShow != null) popupWindowShow.dismiss();
            }

            @Override
            public void onFail(Error e) {
                ToastUtils.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);
    }

    //获取信息接口
    public void getNormalUserInfo() {

        final HashMap<String, String> params = new HashMap<>();
        params.put("id", loginInfoBean.getData().getId());
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_NORMAL_USERINFO, params, new BeanCallBack<GetNormalUserInfoBean>() {
            @Override
            public void onSuccess(GetNormalUserInfoBean bean) {
                disDialog();
                if (bean.getData() != null) {
                    getNormalUserInfoBean = bean;
                    yonghuming = TextUtils.isEmpty(bean.getData().getName()) ? "" : bean.getData().getName();
                    mingcheng = TextUtils.isEmpty(bean.getData().getXingming()) ? "" : bean.getData().getXingming();
                    shengri = TextUtils.isEmpty(bean.getData().getShengri()) ? "" : bean.getData().getShengri();
                    jiguan = TextUtils.isEmpty(bean.getData().getJiguan()) ? "" : bean.getData().getJiguan();
                    photo = TextUtils.isEmpty(bean.getData().getPhoto()) ? "" : bean.getData().getPhoto();
                    xingbie = !TextUtils.isEmpty(bean.getData().getXingbie()) ? bean.getData().getXingbie() : "";

                    tvUserName.setText(yonghuming);
                    tvName.setText(mingcheng);
                    tvBirth.setText(shengri);
                    tvHometown.setText(jiguan);
                    // 女 checks rb2 and 男 checks rb1. Any other value, including "", clears both
                    // buttons.
                    if ("女".equalsIgnoreCase(xingbie)) {
                        rb2.setChecked(true);
                    } else {
                        if ("男".equalsIgnoreCase(xingbie)) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                            rb2.setChecked(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                ToastUtils.showToast(e.errorMessage);
            }
        }, GetNormalUserInfoBean.class);
    }

    //个人登录信息修改
    public void updateNormalUserInfo() {

        yonghuming = tvUserName.getText().toString().trim();
        phone = tvPhoneShow.getText().toString().trim();
        mingcheng = tvName.getText().toString().trim();
        shengri = tvBirth.getText().toString().trim();
        jiguan = tvHometown.getText().toString().trim();

        final HashMap<String, String> map = new HashMap<>();
        map.put("id", loginInfoBean.getData().getId());

        map.put("xingming", mingcheng);

        map.put("xingbie", xingbie);
        map.put("shengri", shengri);
        map.put("jiguan", jiguan);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.UPDATE_NORMAL_USERINFO, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                if (popupWindowR != null) popupWindowR.dismiss();
                getNormalUserInfo();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                ToastUtils.showToast(e.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Starts as an empty bean so that the certification tap can test getData() before any load has
     * finished.
     */
    PubUserInfoBean pubUserInfoBean = new PubUserInfoBean();

    /**
     * Queries the execute-side profile by userId. The response replaces pubUserInfoBean even when
     * its data is null, and each non-empty field is copied into the matching field and view.
     */
    private void getPubUserInfo() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PUB_USER_INFO + "?id=" + userId,
                new BeanCallBack<PubUserInfoBean>() {
                    @Override
                    public void onSuccess(PubUserInfoBean bean) {
                        pubUserInfoBean = bean;
                        if (bean.getData() != null) {
                            yonghuming = TextUtils.isEmpty(bean.getData().getYonghuming()) ? "" : bean.getData().getYonghuming();
                            phone = TextUtils.isEmpty(bean.getData().getShoujihaoma()) ? "" : bean.getData().getShoujihaoma();
                            mingcheng = TextUtils.isEmpty(bean.getData().getMingcheng()) ? "" : bean.getData().getMingcheng();
                            shengri = TextUtils.isEmpty(bean.getData().getShengri()) ? "" : bean.getData().getShengri();
                            jiguan = TextUtils.isEmpty(bean.getData().getJiguan()) ? "" : bean.getData().getJiguan();
                            photo = TextUtils.isEmpty(bean.getData().getPhoto()) ? "" : bean.getData().getPhoto();
                            xingbie = TextUtils.isEmpty(bean.getData().getXingbie()) ? "" : bean.getData().getXingbie();

                            tvUserName.setText(yonghuming);
                            setPhoneNumber(phone);
                            tvName.setText(mingcheng);
                            tvBirth.setText(shengri);
                            tvHometown.setText(jiguan);
                            // The label is only ever switched to certified here and never back, so
                            // a fully certified account keeps that label until the next
                            // setCertificationViewState.
                            if ("1".equalsIgnoreCase(bean.getData().getIsFaceAuthentication())
                                    && "1".equalsIgnoreCase(bean.getData().getIsIdcardAuthentication())) {
                                tvCertification.setText("已实名认证");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getPhoto())) {
                                RequestOptions options = new RequestOptions()
                                        .dontAnimate()
                                        .error(R.drawable.incon_user)
                                        .placeholder(R.drawable.placehold_image);
                                // The stored value is an object key; HTTPIMAGEURL is prefixed to
                                // form the address. A failed load shows the default user icon.
                                Glide.with(mContext).load(Constants.HTTPIMAGEURL + bean.getData().getPhoto()).apply(options).into(ivAvatar);
                            }
                            // Any non-empty value other than 女 checks rb1. An empty value leaves
                            // both buttons as they were.
                            if (!TextUtils.equals("", xingbie)) {
                                if ("女".equalsIgnoreCase(xingbie)) {
                                    rb2.setChecked(true);
                                } else {
                                    rb1.setChecked(true);
                                }
                            }
                        }
                        // dlType 0, 1 or 2 patches the shared execute login bean with the loaded
                        // name, both authentication flags and the avatar, then saves it as
                        // encrypted JSON. Any other dlType re-saves the news login bean unchanged.
                        // If data is null the getData() calls throw, the catch prints the
                        // exception, and nothing is saved.
                        try {
                            if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType)
                                    || "0".equalsIgnoreCase(dlType)) {
                                executeLoginBean = ContextApplicationLike.getExecueUserInfo();
                                executeLoginBean.getUser_info().setMingcheng(mingcheng);
                                executeLoginBean.getUser_info().setIsFaceAuthentication(bean.getData().getIsFaceAuthentication());
                                executeLoginBean.getUser_info().setIsIdcardAuthentication(bean.getData().getIsIdcardAuthentication());
                                executeLoginBean.getUser_info().setAvatar(photo);
                                String toJson = new Gson().toJson(executeLoginBean);
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, toJson);
                            } else {
                                loginInfoBean = ContextApplicationLike.getNewsLoginBean(mContext);
                                String toJson = new Gson().toJson(loginInfoBean);
                                AESSPUtils.saveString(Constants.USER_NEWS_STR, toJson);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        // Load failures go to the BaseActivity error handler and leave the views
                        // as they were.
                        handleError(error);
                    }
                }, PubUserInfoBean.class);
    }

    /**
     * Re-reads every text field from the views, so callers must write new text into a view before
     * calling. For example, a name of A&B is encoded as A%26B, so the & does not start a new
     * parameter. The photo parameter is left out only while photo is null. The label argument is
     * used only in the success toast.
     */
    private void updatePubUserInfo(String string) {
        yonghuming = tvUserName.getText().toString().trim();
        phone = tvPhoneShow.getText().toString().trim();
        mingcheng = tvName.getText().toString().trim();
        shengri = tvBirth.getText().toString().trim();
        jiguan = tvHometown.getText().toString().trim();
        // phone and shoujihaoma are taken from the masked phone display, and neither is part of
        // the query.
        shoujihaoma = tvPhoneShow.getText().toString().trim();
        String params = "?id=" + userId + (photo == null ? "" : "&photo=" + encodeParam(photo))
                + "&yonghuming=" + encodeParam(yonghuming)
                + "&mingcheng=" + encodeParam(mingcheng)
                + "&xingbie=" + encodeParam(xingbie)
                + "&shengri=" + encodeParam(shengri)
                + "&jiguan=" + encodeParam(jiguan)
        ;
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.UPDATE_PUB_USER_INFO + params,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field label is substituted into the modified_success
                                // resource string. The reload then refreshes the views and the
                                // local cache.
                                ToastUtils.showToast(String.format(getString(R.string.modified_success), string));
                                getPubUserInfo();
                            }
                        });
                    }

                    @Override
                    public void onFail(Error error) {
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);

    }

    //对查询参数值进行URL编码，避免用户输入中的特殊字符破坏请求
    private static String encodeParam(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 请求网络重命名
     */
    private void setText(final TextView tv, final String title, int maxNum) {

        mDialog = new MaterialDialog.Builder(this)
                .title("设置" + title)// 标题
                .inputRangeRes(1, maxNum, R.color.theme_news_color)// 输入长度限制
                // 输入内容提示、 prefill文本框预填充值、 allow是否允许空输入、 回调
                .input("请输入" + title, tv.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            String toString = input.toString();
                            if (!TextUtils.isEmpty(toString)) {
                                tv.setText(toString);
                                updateUserName(toString);
                            }
                        } else {
                            CustomToast.showToast(NewsPersonEditActivity.this, title + "不能为空");
                        }
                    }
                }).positiveText("确定").negativeText("取消").build();// 输入提示、确定、取消
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog.getInputEditText().setText("");
            }
        });
        if (mDialog != null) {
            mDialog.show();// 弹出
        }
    }

    /**
     * Shared re-entry guard for the TextWatchers in show and showR. onTextChanged calls setText,
     * which fires the watcher again, and the guard makes that nested call return at once.
     */
    private boolean flag = false;

    //设置用户名的popupwindow
    void show(TextView tv, final String title, final int maxNum) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_person_edit, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();

        popupWindowShow = new PopupWindow(inflate, (int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowShow.setBackgroundDrawable(new BitmapDrawable());
        popupWindowShow.setOutsideTouchable(true);
        popupWindowShow.setFocusable(true);
        popupWindowShow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        //初始化控件
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_save = inflate.findViewById(R.id.tv_save);
        final TextView tv_num = inflate.findViewById(R.id.tv_num);
        final EditText editText = inflate.findViewById(R.id.et_edit);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});

        if (tv.length() > 0) {
            editText.setText(tv.getText().toString());
        } else {
            editText.setHint("请输入" + title);
        }
        editText.setSelection(editText.getText().length());
        tv_title.setText("设置" + title);
        tv_num.setText(editText.length() + "/" + maxNum);
        editText.addTextChangedListener(new TextWatcher() {
            int location = 0;
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the caret position before the edit so that onTextChanged can restore it
                // after rewriting the text.
                lastLength = s.length();
                location = editText.getSelectionStart();
            }

            // The text is written back with setText, which moves the caret, so the caret is reset
            // to the position saved in beforeTextChanged and the counter is updated. Text longer
            // than maxNum is left as it is, and only a toast is shown.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (flag) return;
                flag = true;
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
                if (s.toString().length() > maxNum) {
                    ToastUtils.showToast("输入长度不允许超过" + maxNum + "位");
                } else {
                    editText.setText(s.toString());
                    tv_num.setText(s.toString().length() + "/" + maxNum);
                    Selection.setSelection(editText.getText(), location);
                }
                flag = false;
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Every dismissal, whether by save, cancel or an outside touch, restores full window alpha
        // and hides the keyboard if it is showing.
        popupWindowShow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1f);
                if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                    SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
                }
            }
        });

        tv_save.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showToast("请输入" + title);
            } else {
                updateUserName(editText.getText().toString());
            }
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }
        });

        tv_cancel.setOnClickListener(v -> {
            popupWindowShow.dismiss();
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }
        });
        popupWindowShow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //设置其他信息的popupwindow
    void showR(TextView tv, final String title, int maxNum) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_person_edit, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();

        popupWindowR = new PopupWindow(inflate, (int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowR.setBackgroundDrawable(new BitmapDrawable());
        popupWindowR.setOutsideTouchable(true);
        popupWindowR.setFocusable(true);
        popupWindowR.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        //初始化控件
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_save = inflate.findViewById(R.id.tv_save);
        final TextView tv_num = inflate.findViewById(R.id.tv_num);

        final EditText editText = inflate.findViewById(R.id.et_edit);

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});

        if (tv.getText().toString().length() > 0) {
            editText.setText(tv.getText().toString());
        } else {
            editText.setHint("请输入" + title);
        }
        editText.setSelection(editText.getText().length());
        tv_title.setText("设置" + title);

        tv_num.setText(editText.length() + "/" + maxNum);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            int location = 0;
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                location = editText.getSelectionStart();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (flag) return;
                flag = true;
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
                if (s.toString().length() > maxNum) {
                    ToastUtils.showToast("输入长度不允许超过" + maxNum + "位");
                } else {
                    editText.setText(s.toString());
                    tv_num.setText(s.toString().length() + "/" + maxNum);
                    Selection.setSelection(editText.getText(), location);
                }
                flag = false;
            }

            public void afterTextChanged(Editable s) {

            }
        });

        popupWindowR.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1f);
                if (SoftKeyboardUtils.isSoftShowing(NewsPersonEditActivity.this)) {
                    SoftKeyboardUtils.hideSoftKeyboard(NewsPersonEditActivity.this);
                }
            }
        });

        tv_save.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showToast("请输入" + title);
            } else {
                // The order matters: the view has to hold the new text before updatePubUserInfo
                // reads it.
                tv.setText(editText.getText().toString());
                updatePubUserInfo(title);
                popupWindowR.dismiss();
            }
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }
        });

        tv_cancel.setOnClickListener(v -> {
            popupWindowR.dismiss();
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }
        });
        popupWindowR.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shown when surplusNum is "0". Outside touches do not close it, so only its delete icon or
     * save button, which both simply dismiss it, bring the window back to full alpha from 0.4.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsPersonEditActivity.this, 1f);
            }
        });
        TextView tv_save = inflate.findViewById(R.id.tv_save);
        ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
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

    /**
     * Required by OSSProgressCallback; upload progress is received here and discarded.
     */
    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

    }
}
