/*
 * Shows the signed-in user's account page and lets the user change the avatar, display name, phone
 * number and password. onCreate hides the password row or the phone row according to the stored
 * login type, and every onResume reloads the user bean and fills the avatar, name and login name
 * from it. An avatar change runs as a chain of activity results: a camera or gallery pick, then a
 * system crop to a fixed file, then decoding, saving, scaling and an upload through FTPUtils, and
 * finally a MODIFYINFO post. When that post succeeds, the new photo key is written back into the
 * stored bean. Name changes use a reusable input dialog and post to the same MODIFYINFO endpoint,
 * while phone and password changes are handed to other activities.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.RDDBUpdatePasswordActivity;
import com.sylavex.lawwisdom.activitys.UpdatePasswordActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：安全中心页面
 */
public class NewsSafeActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    private static final String TAG = "PersonalInfoFragment";

    /**
     * These request codes let onActivityResult tell the camera, gallery and crop results apart;
     * only the crop result (162) leads to an upload.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int LOCAL_REQUEST_CODE = 160;
    private static final int RESULT_REQUEST_CODE = 162;
    private static final int INSTALL_PERMISS_CODE = 1008;
    private static final int CODE_FENAN = 101;
    private Unbinder unbinder;
    private int mIsSupportCameraFeature = -1;
    private StringBuilder sbName = new StringBuilder();
    Context mContext;
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    private ArrayList<String> iconList;
    /**
     * Set by cropRawPhoto as the crop output target and read back when the crop result arrives, so
     * both steps refer to the same file.
     */
    private Uri userImageUri;
    private String dlType;//获取登录类型
    /**
     * Counts the finished uploads in the current avatar batch; it is compared with iconList's size
     * and reset to 0 once the batch is handed to updatePhoto.
     */
    private int number;
    /**
     * Object keys of uploaded files without "thumbnail_" in them; the first entry becomes the new
     * photo value, and the list is cleared after each batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();//缩略图
    /**
     * Refreshed on each onResume and changed in place by the update callbacks before being saved
     * back as JSON.
     */
    private LoginInfoBean loginInfoBean;//user信息
    /**
     * The decoded crop output; it is kept so that updatePhoto shows it in the avatar view only
     * after the server accepts the new key.
     */
    private Bitmap bitmap;
    private String phone;

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_show)
    TextView tvPhoneShow;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tel_title)
    TextView telTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.password_title)
    TextView passwordTitle;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;

    Intent intent;
    private String originphoto;//原来的头像
    /**
     * Built on the first tap on the name and reused for later taps.
     */
    MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initSystemBar(false, R.color.theme_news_color);

        //按登录类型调整显示
        dlType = SpUtils.getString("dlType", "");
        // Login type "1" hides the password row and type "2" hides the phone row; any other value
        // shows both. The name set here is replaced in onResume, which follows onCreate, by the
        // name from the news login bean.
        if ("1".equals(dlType)) {
            rlPassword.setVisibility(View.GONE);
            tvUserName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        } else if ("2".equals(dlType)) {
            rlTel.setVisibility(View.GONE);
            tvUserName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the page shows whatever the bean holds when the user comes
        // back from another screen.
        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        // With an empty photo key no load starts and the avatar view keeps its layout image;
        // otherwise Glide loads HTTPIMAGEURL plus the key, shows placehold_image while loading and
        // shows icon_expert on error.
        if (!TextUtils.isEmpty(loginInfoBean.getData().getPhoto())) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .error(R.drawable.icon_expert)
                    .placeholder(R.drawable.placehold_image);
            Glide.with(mContext)
                    .load(Constants.HTTPIMAGEURL+loginInfoBean.getData().getPhoto())
                    .apply(options)
                    .into(ivAvatar);
        }
        originphoto = loginInfoBean.getData().getPhoto();
        tvUserName.setText(loginInfoBean.getData().getName());
        tvPhoneShow.setText(loginInfoBean.getData().getLoginName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and click listeners that ButterKnife.bind set up in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                //修改头像
                initSetAvatorPop();
                break;
            case R.id.tv_user_name:
                //修改用户名
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(this)
                            .title("设置用户名")
                            .inputRangeRes(1, 10, R.color.theme_news_color)
                            .input("请输入用户名", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    if (!TextUtils.isEmpty(input)) {
                                        String name = input.toString();
                                        if (!TextUtils.isEmpty(name)) {
                                            updateUserName(name);
                                        }
                                    } else {
                                        CustomToast.showToast(NewsSafeActivity.this, "用户名不能为空");
                                    }
                                }
                            }).build();
                    // Clearing the field on dismiss makes the reused dialog open blank each time
                    // instead of showing the previous entry.
                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialog.getInputEditText().setText("");
                        }
                    });
                }
                if (mDialog != null) {
                    mDialog.show();
                }
                break;
            case R.id.tv_phone:
                //修改手机号
                intent = new Intent(mContext, NewsUpdateTelActivity.class);
                // This local phone shadows the field of the same name; the value is read through
                // AESSPUtils under USER_NEWS_USER and passed on as the "phone" extra.
                String phone = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
        }
    }

    //设置头像
    public void initSetAvatorPop() {
        // Each call inflates a new full-screen popup and shows it at the bottom; its three cards
        // dismiss it before starting the camera, starting the gallery, or simply cancelling.
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体外部可点击
        avatorPopupWindow.setOutsideTouchable(true);
        // 设置背景，使外部点击生效
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true); // 使其聚焦
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is offered only when external storage is mounted, because the photo
                // is written there.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        localImgView.setOnClickListener(new View.OnClickListener() {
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


    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);
    }

    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // The capture target is named by the current time in milliseconds at the external storage
        // root and kept in tempFile, because onActivityResult needs it to find the picture.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, this.getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }


    private File tempFile;

    /**
     * 在onActivityResult()中对返回的数据进行处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // If the pick returns no data, getData throws; the exception is printed and nothing is
            // cropped.
            case LOCAL_REQUEST_CODE: // 调用相册后返回
                try {
                    cropRawPhoto(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST_CODE:
                // A cancelled capture stops here, so tempFile is cropped only when the camera
                // reports success.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The crop app receives the picture through the same kind of Uri, FileProvider or
                // file, that was used to capture it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(mContext, this.getPackageName() + ".fileprovider", tempFile);
                    cropRawPhoto(uri);
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));
                }
                break;
            case RESULT_REQUEST_CODE:
                // With no connection the flow stops before decoding, so nothing is uploaded and
                // the avatar stays unchanged.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    Bundle extras = data.getExtras();
                    try {
                        // The cropped image is read from userImageUri, the output file set in
                        // cropRawPhoto, and not from the returned intent. If that file is missing,
                        // the exception is printed and bitmap keeps its previous value.
                        bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The bitmap is saved again through BitmapUtils, and the resulting path is
                    // scaled by Utils.scal; the absolute path of the scaled file is the single
                    // item uploaded.
                    String path = BitmapUtils.saveBitmap(mContext, bitmap);
                    File fl = new File(path);
                    if (!fl.exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }

                    String smallPic = (Utils.scal(path).getAbsolutePath());
                    String[] split = smallPic.split("/");
                    iconList = new ArrayList<>();
                    iconList.add(smallPic);

                    // The activity passes itself as the progress callback; completion of each
                    // uploaded object is reported through the callback below.
                    FTPUtils.OSSForIdNoThumbnailProgress(iconList, mContext, loginInfoBean.getData().getId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            // Keys without "thumbnail_" are collected once each in fileList, and
                            // thumbnail keys once each in thumbnailList. A key already in
                            // thumbnailList also appends the newest thumbnail to fileList.
                            if (!(putObjectRequest.getObjectKey().contains("thumbnail_")) && !fileList.contains(putObjectRequest.getObjectKey())) {
                                fileList.add(putObjectRequest.getObjectKey());
                            }
                            if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if ((putObjectRequest.getObjectKey().contains("thumbnail_")) && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                thumbnailList.add(putObjectRequest.getObjectKey());
                            }
                            // When the count reaches the batch size, the first collected key is
                            // sent to updatePhoto on the UI thread. For example, one scaled file
                            // uploaded under a key without "thumbnail_" gives a fileList of one
                            // key and number 1, which equals iconList's size of 1. That key
                            // becomes photo, and the counter and fileList are reset.
                            number++;
                            if (number >= iconList.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        photo = fileList.get(0);
                                        updatePhoto(photo, tvUserName.getText().toString().trim());
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            // On a failed upload only disDialog is called; the counter and both
                            // lists stay as they are.
                            disDialog();
                        }
                    });
                }
                break;
            default:
        }
    }

    /**
     * Asks a crop activity for a square (aspect 1:1) 300 by 300 JPEG. The read and write grants
     * let the crop app open content Uris from the camera or the gallery.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // The same output path, small.jpg at the external storage root, is used for every crop, so
        // each new crop overwrites the previous one; userImageUri is how the result step finds it.
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * True only when the storage state is MEDIA_MOUNTED, which means mounted with read and write
     * access; a read-only mount returns false.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    private String photo;

    /**
     * Posts the uploaded key as photo, together with the user id, to MODIFYINFO. On success the
     * key is stored in the bean and the bean is saved as JSON under USER_NEWS_STR, so the next
     * onResume loads it; the local bitmap is shown at once.
     */
    public void updatePhoto(final String iamgeFile,String sname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("photo", iamgeFile);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean ret) {
                ToastUtils.showToast("头像修改成功");
                loginInfoBean.getData().setPhoto(iamgeFile);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivAvatar.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                ToastUtils.showToast(err.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Uses the same endpoint as updatePhoto but sends name. The bean, the stored JSON and the name
     * label change only after the server reports success, and a failure shows the server's error
     * message.
     */
    public void updateUserName(final String sname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", sname);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean ret) {
                ToastUtils.showToast("用户名修改成功");
                loginInfoBean.getData().setName(sname);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                tvUserName.setText(sname);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                ToastUtils.showToast(err.errorMessage);
            }
        }, GetBaseBean.class);
    }

    //修改密码页面
    @OnClick(R.id.tv_password)
    public void onViewClicked() {
        // Login type "2" opens RDDBUpdatePasswordActivity; every other type, including an empty
        // one, opens UpdatePasswordActivity.
        if ("2".equals(dlType)) {
            intent = new Intent(mContext, RDDBUpdatePasswordActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(mContext, UpdatePasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Upload progress is ignored; the method exists because the activity implements
     * OSSProgressCallback and passes itself to the uploader.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }
}
