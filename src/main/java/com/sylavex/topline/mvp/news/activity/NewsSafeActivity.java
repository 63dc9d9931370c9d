/*
 * Shows and edits the signed-in user's profile: avatar, display name, phone entry and password
 * entry. onCreate uses the stored "dlType" login type to hide either the password row or the phone
 * row. onResume reloads the login bean each time the screen returns and refreshes the avatar, name
 * and login name. An avatar change runs from a bottom popup, through camera capture or a gallery
 * pick, then a system crop request, then an upload of the scaled crop, and ends with updatePhoto
 * posting the uploaded key. A name change goes through an input dialog into updateUserName; both
 * success paths save the updated bean as JSON through AESSPUtils.
 */
package com.sylavex.topline.mvp.news.activity;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.RDDBUpdatePasswordActivity;
import com.sylavex.topline.activitys.UpdatePasswordActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：个人信息的大界面
 */
public class NewsSafeActivity extends BaseActivity {

    private static final String TAG = "PersonalInfoFragment";
    /**
     * Request codes that tell the three startActivityForResult calls apart in onActivityResult:
     * 160 is a gallery pick, 161 a camera capture and 162 a crop.
     */
    private static final int LOCAL_REQUEST_CODE = 160;
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int RESULT_REQUEST_CODE = 162;
    private static final int CODE_FENAN = 101;
    private static final int INSTALL_PERMISS_CODE = 1008;

    private int mIsSupportCameraFeature = -1;

    private StringBuilder sbName = new StringBuilder();
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    private Unbinder unbinder;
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
    private View avatorView;
    private PopupWindow avatorPopupWindow;
    /**
     * Target Uri for the crop output, set in cropRawPhoto and read back in the crop branch of
     * onActivityResult. It always names the same small.jpg file, so each crop overwrites the last
     * one.
     */
    private Uri userImageUri;
    /**
     * The decoded crop, kept as a field so that the success callback of updatePhoto can show it
     * after the server accepts the new key.
     */
    private Bitmap bitmap;
    Context mContext;
    Intent intent;
    MaterialDialog mDialog;
    /**
     * Camera output file, created in chooseFromCamera and needed again when the capture result
     * arrives so the crop request gets a Uri for the same file. It is null if no capture was
     * started.
     */
    private File tempFile;
    private LoginInfoBean loginInfoBean;
    private String originphoto;
    /**
     * Object keys from upload callbacks that do not contain "thumbnail_". The first entry becomes
     * the new photo, and the list is cleared after each finished batch; thumbnailList is never
     * cleared.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> iconList;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private String phone;
    private String photo;
    /**
     * Counts upload success callbacks in the current batch. It is compared with iconList.size() to
     * detect that every file has finished, then reset to 0.
     */
    private int number;
    /**
     * Login type read in onCreate: "1" hides the password row, "2" hides the phone row and routes
     * the password tap to RDDBUpdatePasswordActivity.
     */
    private String dlType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_safe_layout);
        // Binding must follow setContentView so that topview and the other @BindView fields are
        // non-null before they are used below. The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initSystemBar(false, R.color.theme_news_color);
        // Any value other than "1" or "2", including the "" default, leaves both rows visible.
        dlType = SpUtils.getString("dlType", "");
        if ("1".equals(dlType)) {
            rlPassword.setVisibility(View.GONE);
            // onResume runs after onCreate and replaces this text with the name from
            // loginInfoBean.
            tvUserName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());

        } else if ("2".equals(dlType)) {
            rlTel.setVisibility(View.GONE);
            tvUserName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once, so the screen shows whatever bean
        // ContextApplicationLike returns each time the activity comes back to the front.
        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        // Glide is only asked to load when a photo key exists; otherwise the avatar keeps its
        // current image. The key is appended to Constants.HTTPIMAGEURL, so the stored value is a
        // path relative to that base, not a full URL.
        if (!TextUtils.isEmpty(loginInfoBean.getData().getPhoto())) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .error(R.drawable.icon_expert)
                    .placeholder(R.drawable.placehold_image);
            Glide.with(mContext)
                    .load(Constants.HTTPIMAGEURL + loginInfoBean.getData().getPhoto())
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
        // Unbinding nulls the bound view fields and detaches their click listeners. The binding
        // throws IllegalStateException if unbind is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * One handler serves three views and dispatches on the view id. The password row uses the
     * separate no-argument overload further down.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                initSetAvatorPop();
                break;
            case R.id.tv_user_name:
                // The dialog is built once and reused. The dismiss listener empties its input so
                // that each reopening starts blank.
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(this)
                            .title("设置用户名")//标题名称
                            .inputRangeRes(1, 10, R.color.theme_news_color)//最大和最小长度
                            .input("请输入用户名", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Only a non-empty name reaches updateUserName; for an empty
                                    // one nothing is sent to the server.
                                    if (!TextUtils.isEmpty(input)) {
                                        String name = input.toString();
                                        if (!TextUtils.isEmpty(name)) {
                                            updateUserName(name);
                                        }
                                    } else {
                                        CustomToast.showToast(NewsSafeActivity.this, "用户名不能为空");
                                        return;
                                    }
                                }
                            }).build();
                    mDialog.setOnDismissListener(dialog -> mDialog.getInputEditText().setText(""));
                }
                if (mDialog != null) {
                    mDialog.show();
                }
                break;
            case R.id.tv_phone:
                intent = new Intent(mContext, NewsUpdateTelActivity.class);
                //拿到当前使用
                String user = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                intent.putExtra("phone",user);
                startActivity(intent);
                break;
        }
    }


    /**
     * 填充弹窗view
     */
    public void initSetAvatorPop() {
        //加载头布局
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        //设置弹窗
        avatorPopupWindow = new PopupWindow(avatorView, -1, -1);
        //设置点击弹窗外部，弹窗消失
        avatorPopupWindow.setOutsideTouchable(true);
        //点Back时，退出弹窗
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取焦点
        avatorPopupWindow.setFocusable(true);
        //设置弹窗的位置在底部
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //三个点击事件
        CardView ll_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        // Each avatar tap inflates a new view and creates a new popup. avatorPopupWindow always
        // refers to the latest one, which is the one chooseFromLocal and chooseFromCamera dismiss.
        CardView ll_img = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView ll_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);

        //用户选择点击拍照
        ll_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera path needs mounted external storage because the photo is written to
                // its root. The gallery path has no such check.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //用户点击选择照片
        ll_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });
        //用户点击了取消
        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

    }

    /**
     * 捕获用户选择自本地图片，并返回图片路径
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent intent4 = new Intent(Intent.ACTION_PICK);
        intent4.setType("image/*");
        startActivityForResult(intent4, LOCAL_REQUEST_CODE);
    }


    /**
     * 捕获用户拍照，并返回图片路径
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();//关闭弹窗
        // The file is named after the current time in milliseconds, so a clock value of 1234 gives
        // 1234.jpg in the external storage root.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis()
                        + ".jpg");
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext,
                    getPackageName() + ".fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the pick (160) and the capture (161) lead into cropRawPhoto, whose result (162)
        // triggers the upload.
        switch (requestCode) {
            case LOCAL_REQUEST_CODE:
                //获取选择照片的数据视图
                try {
                    // A cancelled pick gives no usable data; the exception this causes is caught
                    // and printed, and no crop starts.
                    cropRawPhoto(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //捕获拍照返回图片路径
            case CAMERA_REQUEST_CODE:
                // A cancelled capture or a missing tempFile ends here without cropping.
                if (resultCode != RESULT_OK || tempFile == null) {
                    break;
                }
                // Builds the same kind of Uri as chooseFromCamera did for this API level, so the
                // crop app reads the file the camera wrote.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropRawPhoto(FileProvider.getUriForFile(mContext,
                            getPackageName() + ".fileprovider", tempFile));
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));
                }
                break;
            case RESULT_REQUEST_CODE:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Network is checked before anything is decoded or uploaded. Without it a toast is
                // shown, disDialog is called, and the method returns.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                //有可能点击舍弃 点击返回执行
                if (data != null) {
                    data.getExtras();
                    //获取剪切的图片
                    try {
                        // The crop is read back from the file cropRawPhoto told the crop activity
                        // to write, not from the returned Intent.
                        bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The bitmap is written through BitmapUtils and the path is checked; if no
                    // file exists there, a toast is shown and nothing is uploaded.
                    String saveBitmap = BitmapUtils.saveBitmap(mContext, bitmap);
                    File file = new File(saveBitmap);//保存的图片
                    if (!file.exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    // The file returned by Utils.scal is the one uploaded. iconList is rebuilt
                    // with exactly one path each time, so each batch is a single file.
                    String file1 = Utils.scal(saveBitmap).getAbsolutePath();
                    file1.split("/");
                    iconList = new ArrayList<>();
                    iconList.add(file1);
                    //上传到obs
                    FTPUtils.uploadPoint(iconList, new HuaweiCallback() {
                        @Override
                        public void onprogress(int progress) {
                        }

                        @Override
                        public void onSuccess(CompleteMultipartUploadResult result) {
                            //放进集合
                            if (!result.getObjectKey().contains("thumbnail_")) {
                                if (!fileList.contains(result.getObjectKey())) {
                                    fileList.add(result.getObjectKey());
                                }
                            }
                            // For a key already recorded as a thumbnail, the most recent thumbnail
                            // key is also appended to fileList.
                            if (thumbnailList.contains(result.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (result.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(result.getObjectKey())) {
                                    thumbnailList.add(result.getObjectKey());
                                }
                            }
                            // With one file in iconList, the first success makes number 1, and 1
                            // >= 1 ends the batch.
                            number++;
                            //判断是第几张图
                            if (number >= iconList.size()) {
                                // The callback may arrive off the main thread, so the UI update
                                // and the follow-up request run through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first collected key becomes the new photo. Clearing
                                        // the list and resetting the counter lets the next avatar
                                        // change start a fresh batch.
                                        photo = fileList.get(0);
                                        updatePhoto(photo, (tvUserName.getText().toString().trim()));
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(ObsException e) {
                            // On upload failure only disDialog is called; no profile update is
                            // posted.
                            disDialog();
                        }
                    });
                }
                break;
        }
    }


    /**
     * 打开截图界面
     */
    public void cropRawPhoto(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 300x300, saved as JPEG to a fixed
        // small.jpg in the external storage root. Read and write grants let the crop app open the
        // source Uri, which may be a content Uri from FileProvider or from the gallery.
        Intent intent5 = new Intent("com.android.camera.action.CROP");
        intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent5.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent5.setDataAndType(uri, "image/*");
        //开启裁剪
        intent5.putExtra("crop", "true");
        intent5.putExtra("aspectX", 1);// 裁剪框比例
        intent5.putExtra("aspectY", 1);
        intent5.putExtra("outputX", 300);//输出图片大小
        intent5.putExtra("outputY", 300);
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" +
                "small.jpg");
        // 将剪切的图片保存到目标 Uri中
        intent5.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent5.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式 裁剪的图像格式
        startActivityForResult(intent5, RESULT_REQUEST_CODE);
    }


    /**
     * 查看内存卡中是否存在该卡
     */
    public boolean hasSDCard() {
        // Returns true only for MEDIA_MOUNTED; a read-only mount reports MEDIA_MOUNTED_READ_ONLY
        // and so counts as false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 提交修改图片
     */
    public void updatePhoto(final String iamgeFile, String userName) {
        // The request carries only the photo key and the user id from loginInfoBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("photo", iamgeFile);
        params.put("userId", loginInfoBean.getData().getId());

        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // After the server accepts the key, the cached bean is updated and the whole bean
                // is serialized with Gson and saved under Constants.USER_NEWS_STR.
                CustomToast.showToast("头像修改成功");
                //更改保存的数据
                loginInfoBean.getData().setPhoto(iamgeFile);
                String resultStr = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, resultStr);
                // Shows the locally decoded crop instead of reloading the image from the server.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示出来
                        ivAvatar.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure the server's error message is shown and the cached bean is left
                // unchanged.
                CustomToast.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);

    }

    /**
     * 修改用户名
     */
    public void updateUserName(final String name) {
        // Posts to the same Constants.MODIFYINFO endpoint as updatePhoto, sending only the new
        // name and the user id.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("userId", loginInfoBean.getData().getId());
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // On success the cached bean gets the new name and is saved as JSON, and the label
                // is updated to match.
                CustomToast.showToast("用户名修改成功");
                //更改保存的数据
                loginInfoBean.getData().setName(name);
                String resultStr = new Gson().toJson(loginInfoBean);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, resultStr);
                //显示出来
                tvUserName.setText(name);

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                CustomToast.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);
    }


    /**
     * The password row's handler opens RDDBUpdatePasswordActivity for login type "2" and
     * UpdatePasswordActivity for any other value.
     */
    @OnClick(R.id.tv_password)
    public void onViewClicked() {
        if ("2".equals(dlType)) {
            intent = new Intent(mContext, RDDBUpdatePasswordActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(mContext, UpdatePasswordActivity.class);
            startActivity(intent);
        }
    }
}
