/*
 * Lets the user pick or photograph the front and back of an ID card, crops each image to a card
 * shape, uploads both to OSS and posts the resulting object keys to a server that reads the card.
 * Picking is a chain of activity results: the gallery or camera returns an image, cropRawPhoto
 * sends it to the system cropper, and the crop result is decoded and saved into path1 or path2
 * depending on sfz. The next button starts uploadToOSS with the front path, and its success
 * callback uploads the back and then hands both keys to UploadSfz. The server answer leads to a
 * popup or to CertificationResultActivity, and an OK result from that activity closes this screen
 * with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.lawwisdom.mvp.reception.bean.PersonCardNewBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 身份证验证
 */

public class CertificationActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Title bar; onCreate sets it to finish this activity.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_sfz1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    ImageView ivSfz2;
    /**
     * Local paths of the saved cropped front (path1) and back (path2) images; an empty string
     * means that side has not been chosen yet, which the next button checks.
     */
    String path1 = "";
    String path2 = "";
    /**
     * Request code for CertificationResultActivity; when it returns RESULT_OK, this activity
     * passes RESULT_OK to its own caller and finishes.
     */
    public static final int CERTIFICATION = 18;

    /**
     * Bottom picker popup, created again on each tap of a card image and dismissed before the
     * gallery or camera starts.
     */
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    private Context mContext;
    /**
     * Side being picked: 1 for the front, 2 for the back. It is set on tap and read when the crop
     * result arrives, and any value other than 1 saves to the back.
     */
    private int sfz;

    /**
     * Camera output file, set in chooseFromCamera and read again in onActivityResult to build the
     * Uri handed to the cropper.
     */
    private File tempFile;
    /* 请求识别码 */
    private static final int CAMERA_REQUEST_CODE = 0xa1;
    /**
     * These are matched in onActivityResult, so each step must keep its own distinct value.
     */
    private static final int LOCAL_REQUEST_CODE = 0xa0;
    private static final int RESULT_REQUEST_CODE = 0xa2;
    /**
     * Fixed output Uri of the cropper, set in cropRawPhoto and decoded when the crop result
     * arrives.
     */
    private Uri userImageUri;
    private Bitmap bitmap;
    private int mIsSupportCameraFeature = -1;

    /**
     * OSS object keys of the uploaded sides in upload order, so index 0 is the front and index 1
     * the back; the list is cleared after the keys are sent.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    String dlTypes = "";
    private String userID = "";
    private String newAccount = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        mContext = this;
        dlTypes = SpUtils.getString("dlType", "");
        // Id of the logged-in user, sent as userId together with the card keys.
        userID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        topview.setFinishActivity(this);
    }

    /**
     * Each card image opens the picker after recording its side in sfz. The next button uploads
     * only when ContextApplicationLike.numCer is positive and both paths are set; otherwise it
     * shows a popup naming the missing side, or the numCer notice.
     */
    @OnClick({R.id.iv_sfz1, R.id.iv_sfz2, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sfz1:
                sfz = 1;
                initSetAvatorPop();
                break;
            case R.id.iv_sfz2:
                sfz = 2;
                initSetAvatorPop();
                break;
            case R.id.iv_next:
                if (ContextApplicationLike.numCer > 0) {
                    if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
                        uploadToOSS(path1);
                    } else {
                        // The front is checked first, so with both sides missing only the front
                        // message appears.
                        if (TextUtils.isEmpty(path1)) {
                            show("请上传身份证正面照片");
                        } else if (TextUtils.isEmpty(path2)) {
                            show("请上传身份证反面照片");
                        }
                    }
                } else {
                    showPopVerfiedMoreThanThreeTime();
                }
                break;
        }
    }

    /**
     * Shows str in a centered popup 85% of the display width, for example 918 px on a 1080 px
     * display. The background stays dimmed to 0.5 alpha until either button or an outside touch
     * dismisses the popup.
     */
    void show(String str) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_cer, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tv_title = (TextView) popView.findViewById(R.id.tv_title);
        TextView tv_cat = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) popView.findViewById(R.id.tv_save);
        tv_title.setText(str);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });
        tv_save.setOnClickListener(v -> popupWindow.dismiss());
        tv_cat.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * 初始化底部弹框
     */
    public void initSetAvatorPop() {
        // Full-screen popup anchored at the bottom; each call replaces avatorPopupWindow with a
        // new instance, and the gallery and camera paths dismiss it before leaving.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView pop_take_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);// 拍照
        CardView pop_local_img = (CardView) avatorView.findViewById(R.id.pop_local_img);// 本地相册
        CardView pop_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);// 取消

        pop_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is offered only when external storage is mounted, because its output
                // file lives in the external cache.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pop_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }


    /**
     * 是否挂载了SD卡
     */
    public boolean hasSDCard() {
        // True only for the MEDIA_MOUNTED state; read-only or missing storage counts as absent.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 本地相册获取图片
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        // ACTION_PICK with an image type lets the user choose any image, and the chosen Uri comes
        // back as the result's data.
        Intent intent1 = new Intent(Intent.ACTION_PICK);
        intent1.setType("image/*");
        startActivityForResult(intent1, LOCAL_REQUEST_CODE);
    }

    /**
     * 拍照获取图片
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // The file name comes from the current time in milliseconds, so each photo gets a new file
        // in the external cache.
        tempFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file Uri cannot be handed to another app, so a FileProvider content Uri
        // with a write grant is used instead; the authority string is rebuilt the same way in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //7.0及以上通过FileProvider共享文件
            Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            Uri imageFileUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        }
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; cancelled results are ignored, and earlier paths stay
        // unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case LOCAL_REQUEST_CODE:
                    try {
                        // The gallery result goes straight to the cropper; an exception such as
                        // one from a null intent is caught, and the pick is dropped.
                        cropRawPhoto(intent.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // Rebuilds from tempFile the same kind of Uri that chooseFromCamera gave the
                    // camera, so the cropper reads the photo just taken.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri imageFileUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
                        cropRawPhoto(imageFileUri);
                    } else {
                        Uri imageFileUri = Uri.fromFile(tempFile);
                        cropRawPhoto(imageFileUri);
                    }
                    break;
                case RESULT_REQUEST_CODE:  //剪裁后的照片
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        try {
                            // The crop is read from userImageUri rather than from the intent; if
                            // the file cannot be opened, bitmap keeps its previous value.
                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // sfz selects the slot: 1 saves to path1 and shows the image in ivSfz1,
                        // and any other value saves to path2 and ivSfz2.
                        if (1 == sfz) {
                            path1 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz1.setImageBitmap(bitmap);

                        } else {
                            path2 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz2.setImageBitmap(bitmap);
                        }
                        PLog.d(sfz + "------" + path1 + "-----" + path2);
                    }
                    break;
                case CERTIFICATION:
                    // The result activity finished with OK, so this activity reports OK to its own
                    // caller and closes.
                    setResult(Activity.RESULT_OK, new Intent());
                    PLog.d("  CertificationActivity setResult ");
                    finish();
                    break;
            }
        }
    }

    /**
     * Requests a 316:200 crop scaled to 474x300, which is 1.5 times each aspect term (316 × 1.5 =
     * 474, 200 × 1.5 = 300). The read and write grants let the cropper use content Uris from the
     * picker or FileProvider.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        int width = 316;
        int height = 200;
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        int outputX = 474;
        int outputY = 300;
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // The cropper always writes to one fixed file, small.jpg, in the app's external cache, so
        // each crop overwrites the last. The RESULT_REQUEST_CODE branch reads the image back from
        // this Uri, not from the returned intent.
        userImageUri = Uri.parse("file:///" + getExternalCacheDir().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    //上传身份证照片到OSS，正面成功后再上传反面
    private void uploadToOSS(String path) {
        // The dialog opened here is closed only on upload failure or in the UploadSfz callbacks,
        // so it spans both uploads and the server call.
        showDialog();
        ArrayList<String> localPathList = new ArrayList<>();

        localPathList.add(path);
        FTPUtils.OSSForIdNoThumbnailProgress(localPathList, this, "", this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Keys containing thumbnail_ are skipped and duplicates are not added, so only
                // distinct full-image keys count toward the two needed.
                if (!request.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                }
                PLog.d("身份证：：：：" + fileList.toString());
                // Example: after the front succeeds, fileList holds one key and path2 is uploaded.
                // After the back it holds two, which are posted on the UI thread and then cleared
                // so a later attempt starts empty.
                if (fileList.size() >= 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UploadSfz(fileList);
                            fileList.clear();
                        }
                    });

                } else {
                    PLog.d("上传第二面");
                    uploadToOSS(path2);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                PLog.e("oos" + (serviceException != null ? serviceException.getErrorCode() : null)
                        + "oos1" + (clientExcepion != null ? clientExcepion.getMessage() : null));
                // A failed side ends the chain: the dialog closes, keys already gathered stay in
                // fileList, and a toast reports a network or server error.
                disDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CertificationActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Posts the keys as zhengmian and fanmian together with the user id; a missing entry becomes
     * an empty string.
     */
    private void UploadSfz(ArrayList<String> fileList) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("zhengmian", fileList.size() > 0 ? fileList.get(0) : "");
        paramsMap.put("fanmian", fileList.size() > 1 ? fileList.get(1) : "");
        paramsMap.put("userId", userID);

        PLog.d("公众身份证识别" + paramsMap.toString());

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_IDCARD_INFONEW, paramsMap, new BeanCallBack<PersonCardNewBean>() {
            @Override
            public void onSuccess(PersonCardNewBean result) {
                disDialog();
                try {
                    if (result != null && result.getData() != null) {

                        // Status 1 with a phone number shows the bound-account popup, and status 2
                        // shows a one-line notice. Any other status opens
                        // CertificationResultActivity with the card data, expecting a result under
                        // CERTIFICATION.
                        if ("1".equalsIgnoreCase(result.getData().getStatus()) && !TextUtils.isEmpty(TextMessageUtils.textIsNotNull(result.getData().getShoujihaoma()))) {
                            showPopVerfied(result);
                        } else if ("2".equalsIgnoreCase(result.getData().getStatus())) {
                            showPopwindow();
                        } else {
                            Intent intent = new Intent(mContext, CertificationResultActivity.class);
                            intent.putExtra("token", result.getData().getToken());
                            intent.putExtra("shenfenzhenghaoma", result.getData().getZhengjianhaoma());
                            intent.putExtra("bizId", result.getData().getBizId());
                            intent.putExtra("xingming", result.getData().getMingcheng());
                            // Uses the phone from the server answer when present, and otherwise
                            // the logged-in user's phone.
                            if (!TextUtils.isEmpty(result.getData().getShoujihaoma())) {
                                intent.putExtra("shoujihaoma", result.getData().getShoujihaoma());
                            } else {
                                intent.putExtra("shoujihaoma", ContextApplicationLike.executeLoginBean.getUser_info().getPhone());
                            }
                            startActivityForResult(intent, CERTIFICATION);
                        }
                    } else {
                        // A null result or null data asks the user to upload both sides again.
                        CustomToast.showToast("验证失败，请重新上传身份证正反面");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, PersonCardNewBean.class);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        PLog.e("进度：：" + currentSize + "/" + totalSize);
    }

    /**
     * Centered notice with the background dimmed to 0.4; each of its three controls only dismisses
     * it, and dismissal restores full alpha.
     */
    private void showPopwindow() {
        View popviw = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_oneline, null);
        final PopupWindow popupWindow = new PopupWindow(popviw, WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });
        TextView tv_cancel = (TextView) popviw.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) popviw.findViewById(R.id.tv_save);
        ImageView iv_delete = (ImageView) popviw.findViewById(R.id.iv_delete);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Offers to log in with the account already bound to the card, or to certify the currently
     * logged-in account.
     */
    private void showPopVerfied(PersonCardNewBean personCardNewBean) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_tel_select, null);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });
        ImageView iv_delete = (ImageView) popView.findViewById(R.id.iv_delete);
        TextView tv_tel = (TextView) popView.findViewById(R.id.tv_origin_tel);
        TextView tv_new_tel = (TextView) popView.findViewById(R.id.tv_new_tel);
        TextView tv_tip = (TextView) popView.findViewById(R.id.tv_tip);

        String mm = ContextApplicationLike.executeLoginBean.getUser_info().getPhone();
        String mm_1 = personCardNewBean.getData().getShoujihaoma();
        // Masks a phone as its first three characters, four asterisks and everything from index 7,
        // so 12345678901 becomes 123****8901. mm is the logged-in phone and mm_1 the phone from
        // the server answer.
        String start = mm.substring(0, 3);
        String end = mm.substring(7);
        String start1 = mm_1.substring(0, 3);
        String end1 = mm_1.substring(7);
        String new_phone_number = start + "****" + end;
        String old_phone_number = start1 + "****" + end1;

        // The tip and the original-account option show the phone from the server, and the
        // new-account option shows the logged-in one.
        tv_tip.setText("您上传的身份证信息已与账号" + old_phone_number + "绑定，您可以：");
        tv_tel.setText("使用原来账号-" + old_phone_number + "登录");
        tv_new_tel.setText("使用新账号-" + new_phone_number+"实名认证");

        //删除
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //登录原来的账号
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login prefilled with the phone from the server answer and closes this
                // screen.
                Intent intent = new Intent(CertificationActivity.this, NewsLoginAccoutActivity.class);
                intent.putExtra("shoujihaoma", personCardNewBean.getData().getShoujihaoma());
                startActivity(intent);
                finish();
            }
        });
        //使用新账号实名认证
        tv_new_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the numCer check from the next button; the phone passed on is always the
                // logged-in user's.
                if (ContextApplicationLike.numCer > 0) {
                    Intent intent = new Intent(mContext, CertificationResultActivity.class);
                    intent.putExtra("token", personCardNewBean.getData().getToken());
                    intent.putExtra("shenfenzhenghaoma", personCardNewBean.getData().getZhengjianhaoma());
                    intent.putExtra("bizId", personCardNewBean.getData().getBizId());
                    intent.putExtra("xingming", personCardNewBean.getData().getMingcheng());
                    intent.putExtra("shoujihaoma", ContextApplicationLike.executeLoginBean.getUser_info().getPhone());
                    startActivityForResult(intent, CERTIFICATION);
                } else {
                    showPopVerfiedMoreThanThreeTime();
                }
            }
        });
    }

    /**
     * Notice shown when numCer is not positive; both of its controls only dismiss it.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });
        TextView tv_tel = (TextView) popView.findViewById(R.id.tv_save);
        ImageView iv_delete = (ImageView) popView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
