/*
 * Runs a screen that verifies a user's identity from photos of the two sides of an identity card.
 * The user picks or photographs each side, a compressed copy goes into the app cache, and both
 * copies are uploaded one after the other through FTPUtils.uploadPoint. The two object keys
 * returned by the upload are then posted to the card-recognition endpoint. The returned status
 * either opens a popup or starts RPVerify (or CirclePreViewActivity when no token comes back), and
 * the status endpoint then reports the outcome. The shared counter ContextApplicationLike.numCer
 * gates each way into verification to the range 1 to 3, and on a pass the stored credentials
 * decide which of three login calls runs.
 */
package com.sylavex.topline.mvp.reception;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.reception.bean.GetRealPersonStatusBean;
import com.sylavex.topline.mvp.reception.bean.PersonCardNewBean;
import com.sylavex.topline.receivers.PushMessageReceiver;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CertificationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult answers by returning RESULT_OK and finishing. Request
     * code 10, used by onViewClicked() for CirclePreViewActivity, gets the same handling.
     */
    public static final int CERTIFICATION = 18;
    /**
     * Chooses which card slot the next image fills: 1 writes path1 and ivSfz1, and any other value
     * writes path2 and ivSfz2. It is set by the click handler before the chooser opens and read
     * when the picker, camera or crop result comes back.
     */
    private int sfz;
    /**
     * Target file of the latest compression in savebitmap; request code 4 in onActivityResult also
     * compresses into this same path.
     */
    private String path;
    /**
     * Photo file shared between the capture methods and onActivityResult, which rebuilds the same
     * URI from it. It must still name the captured file when the camera returns; savebitmap may
     * also point it at a resolved gallery file.
     */
    private File tempFile;
    /**
     * Output URI set by cropRawPhoto and read back when RESULT_REQUEST_CODE returns.
     */
    private Uri userImageUri;
    /**
     * Compressed file paths for the two card sides. An empty string means that side has not been
     * chosen yet, and the next button will not upload until both are set.
     */
    String path1 = "";
    String path2 = "";
    /**
     * Login type read once in onCreate; the pass handling reads the preference again instead of
     * using this field.
     */
    String dlTypes = "";

    @BindView(R.id.iv_sfz1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    ImageView ivSfz2;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Most recently decoded image, shown in the slot chosen by sfz.
     */
    private Bitmap bitmap;
    private Context mContext;
    private static final int LOCAL_REQUEST_CODE = 160; // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 161; // 相机拍照标记
    private static final int RESULT_REQUEST_CODE = 162; //图片裁切标记
    private View avatorView;
    private PopupWindow avatorPopupWindow;
    private int mIsSupportCameraFeature = -1;
    /**
     * Fields copied from the card-recognition response. getRealPersonStatus sends them back to the
     * status endpoint, and token is what RPVerify.start needs.
     */
    private String bizId;
    private String xingming;
    private String shenfenzhenghaoma;
    private String token;
    private String userID = "";
    private String newAccount = "1";
    /**
     * Object keys of the card images uploaded so far, in upload order. uploadToOSS passes it to
     * UploadSfz once it holds two keys and then clears it.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Working list for the photo upload: first it holds the local compressed path, then only the
     * uploaded object key.
     */
    private ArrayList<String> fileList1 = new ArrayList<>();
    /**
     * Phone number sent with the status and photo requests: the one returned with the card when
     * present, otherwise the logged-in user's.
     */
    private String shoujihaoma;
    private String newPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // ButterKnife.bind must follow setContentView so the @BindView fields can find their
        // views, and topview is used right after.
        ButterKnife.bind(this);
        mContext = this;
        dlTypes = SpUtils.getString("dlType", "");
        // The id is cached once here. UploadSfz sends this cached value, while getRealPersonStatus
        // and UploadSfzGongAn read the id from executeLoginBean again.
        userID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        topview.setFinishActivity(this);
    }

    /**
     * Both card images go through the same chooser popup, with sfz recording which slot the result
     * fills. The next button goes ahead only while numCer is 1 to 3 and both paths are set, and
     * uploadToOSS chains from path1 to path2 by itself. For example, numCer 0 or 4 shows the
     * attempts popup without checking the images at all.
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
                if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {
                    if ((!TextUtils.isEmpty(path1)) && (!TextUtils.isEmpty(path2))) {
                        uploadToOSS(path1);
                    } else if (TextUtils.isEmpty(path1)) {
                        show("请上传身份证反面照片");
                    } else if (TextUtils.isEmpty(path2)) {
                        show("请上传身份证正面照片");
                    }
                } else {
                    showPopVerfiedMoreThanThreeTime();
                }

                break;

        }
    }

    /**
     * Builds a one-off centred popup with msg as its title. Its width is 85% of the display width,
     * so 1080 px gives (int)(918.0) = 918 px. Both buttons only dismiss it.
     */
    void show(String msg) {
        View view = LayoutInflater.from(CertificationActivity.this).inflate(R.layout.popwindow_cer, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        PopupWindow pop = new PopupWindow(view, (int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // Dims the window to half opacity while the popup is up. The dismiss listener restores 1f,
        // so every way of closing the popup undoes the dimming.
        LawUtils.backgroundAlpha(this, 0.5f);//0.0-1.0

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_save = view.findViewById(R.id.tv_save);

        tv_title.setText(msg);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });

        tv_save.setOnClickListener(v -> {
            pop.dismiss();
        });

        tv_cancel.setOnClickListener(v -> {
            pop.dismiss();
        });

        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹出选择图片方式的窗口
     */
    public void initSetAvatorPop() {
        // A new full-screen PopupWindow replaces avatorPopupWindow each time the chooser opens.
        // chooseFromLocal and chooseFromCamera dismiss this latest instance before they launch
        // their intent.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView cameraBtn = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView galleryBtn = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView cancelBtn = (CardView) avatorView.findViewById(R.id.pop_cancel);
        // The camera path asks for the camera and both storage permissions in one request. It goes
        // ahead only when all are granted and external storage is mounted; any denial shows the
        // prompt toast and leaves the chooser open. The cast relies on mContext being this
        // activity, as set in onCreate.
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //可以根据多个权限一次性申请
                PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        boolean sdCard = hasSDCard();
                        if (sdCard) {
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
        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery path needs only the two storage permissions.
                PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        chooseFromLocal();
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * 检查SD卡
     *
     * @return
     */
    public boolean hasSDCard() {
        // Returns true only for MEDIA_MOUNTED. Read-only, removed or other states all count as
        // having no card.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 从相册选择图片
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);
    }

    /**
     * 从相机选择图片
     */
    private void chooseFromCamera() {
        // Dismisses the chooser, then asks the camera app to write into a fresh file under the
        // external cache directory.
        avatorPopupWindow.dismiss();
        // 指定照片保存路径（SD卡），文件名为当前时间戳
        tempFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            camera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标文件临时授权写的权限
            Uri photoUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            Log.e("dasd", photoUri.toString());
        } else {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        camera.putExtra("android.intent.extras.CAMERA_FACING", 2);
        startActivityForResult(camera, CAMERA_REQUEST_CODE);
    }

    /**
     * 读取图片，压缩后保存并显示
     *
     * @param uri
     */
    private void savebitmap(Uri uri) {
        try {
            // Every call writes to a new timestamped file in the app's own cache, so earlier
            // compressed images are not overwritten.
            path = getCacheDir().getPath() + "/" + System.currentTimeMillis() + "face.jpg";
            // openInputStream throws if the URI cannot be opened, which sends control to the catch
            // block below.
            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(uri));
            // Gallery URIs resolve to a real file here. If resolution gives an empty path, a
            // camera image is compressed from tempFile, and any other image is saved from the
            // decoded bitmap.
            String picPath = BitmapUtils.getFileAbsolutePath(this, uri);
            if (!TextUtils.isEmpty(picPath)) {
                tempFile = new File(picPath);
                if (1 == sfz) {
                    path1 = BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                    ivSfz1.setImageBitmap(bitmap);
                } else {
                    path2 = BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                    ivSfz2.setImageBitmap(bitmap);
                }
            } else {
                boolean fromCamera = "file".equals(uri.getScheme()) || (getPackageName() + ".fileprovider").equals(uri.getAuthority());
                // Camera images are compressed from tempFile into path. Any other image is written
                // from the decoded bitmap by BitmapUtils.saveBitmap, and the returned path becomes
                // the slot path.
                String savedPath = fromCamera ? BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100) : BitmapUtils.saveBitmap(mContext, bitmap);
                if (1 == sfz) {
                    path1 = savedPath;
                    ivSfz1.setImageBitmap(bitmap);
                } else {
                    path2 = savedPath;
                    ivSfz2.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            // On any failure above, the code compresses whatever tempFile currently names into
            // path and shows the bitmap field as it stands, then logs the exception.
            if (1 == sfz) {
                path1 = BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                ivSfz1.setImageBitmap(bitmap);
            } else {
                path2 = BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                ivSfz2.setImageBitmap(bitmap);
            }
            e.printStackTrace();
        }
    }

    /**
     * Every result other than RESULT_OK is ignored, so a cancelled picker, camera or crop leaves
     * path1, path2 and both previews unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCAL_REQUEST_CODE:
                    // data is the picker's result intent, and its URI points to the chosen image.
                    savebitmap(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (Build.VERSION.SDK_INT >= 24) {
                        savebitmap(FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile));
                    } else {
                    savebitmap(Uri.fromFile(tempFile));
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    // Crop result: the image is read from userImageUri, which cropRawPhoto set. If
                    // it cannot be opened, the exception is only logged and the bitmap field keeps
                    // its previous value.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        try {
                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(userImageUri));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (1 == sfz) {
                            // saveBitmap writes the cropped bitmap, and its returned path fills
                            // the slot chosen by sfz.
                            path1 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz1.setImageBitmap(bitmap);
                        } else {
                            path2 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz2.setImageBitmap(bitmap);
                        }
                        PLog.d(sfz + "------" + path1 + "-----" + path2);
                    }
                    break;

                // Child screens started with request code 18 or 10 close this one too, passing
                // RESULT_OK back to whatever started it.
                case CERTIFICATION:
                    Intent intent1 = new Intent();
                    setResult(RESULT_OK, intent1);
                    PLog.d("  CertificationActivity setResult ");
                    finish();
                    break;
                case 10:
                    Intent intent3 = new Intent();
                    setResult(RESULT_OK, intent3);
                    PLog.d("  CertificationActivity setResult ");
                    finish();
                    break;
                // Result of chooseFromCameraGongAn: the captured tempFile is compressed into the
                // file named by path, and that path is uploaded through uploadToOSSGongAn.
                case 4:
                    fileList1.clear();
                    BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                    fileList1.add(path);
                    uploadToOSSGongAn(fileList1);

                    break;


            }
        }


    }

    /**
     * 裁切图片
     *
     * @param uri
     */
    public void cropRawPhoto(Uri uri) {
        // Starts the system crop action on uri, with read and write grants so the crop app can
        // read the source and write its output. The 316:200 frame and the 474x300 output keep the
        // same ratio, since 474 = 1.5 × 316 and 300 = 1.5 × 200.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标文件临时授权写的权限
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是裁剪框宽高的比例
        intent.putExtra("aspectX", 316);
        intent.putExtra("aspectY", 200);
        // outputX outputY 是裁剪后生成图片的宽高
        intent.putExtra("outputX", 474);
        intent.putExtra("outputY", 300);
        // The crop output goes to small.jpg in the external cache, and the RESULT_REQUEST_CODE
        // branch reads it back from this URI.
        userImageUri = Uri.parse("file:///" + getExternalCacheDir().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    //上传身份证
    private void uploadToOSS(String path) {

        // Uploads one side at a time and chains itself. The first call uploads path1, each success
        // records the returned object key, and while fewer than two keys are held it uploads
        // path2. For example, key A for path1 gives size 1, so path2 uploads; key B then gives
        // size 2, so UploadSfz runs with [A, B].
        showDialog();
        ArrayList<String> list = new ArrayList<>();
        list.add(path);

        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // Keys containing thumbnail_ and keys already held are not added, so the count
                // reaches two only with two distinct non-thumbnail keys.
                if (!result.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(result.getObjectKey())) {
                        fileList.add(result.getObjectKey());
                    }
                }
                PLog.d("身份证：：：：" + fileList.toString());
                if (fileList.size() >= 2) {//所有图片上传完毕
                    // The list is cleared right after UploadSfz has copied both keys into its
                    // request map, which happens before that method returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UploadSfz(fileList);
                            fileList.clear();
                        }
                    });
                } else {//图片未上传完
                    PLog.d("上传第二面");
                    uploadToOSS(path2);
                }
            }

            @Override
            public void onFailure(ObsException e) {
                // A failure on either side stops the pair and closes the dialog; keys already in
                // fileList stay there until a later upload completes the pair.
                PLog.e("oos" + e.getErrorCode() + "oos1" + e.getMessage());
                disDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CertificationActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onprogress(int progress) {
            }
        });

    }

    //识别身份证
    private void UploadSfz(ArrayList<String> fileList) {

        // Sends the two object keys in upload order, so path1's key goes under zhengmian, with an
        // empty string for any missing entry. The response status then decides what follows: 1
        // with a phone number opens the account-choice popup, 2 opens showPopwindow, and anything
        // else stores the verification fields and calls onViewClicked().
        HashMap<String, String> map = new HashMap<>();

        map.put("zhengmian", fileList.size() > 0 ? fileList.get(0) : "");
        map.put("fanmian", fileList.size() > 1 ? fileList.get(1) : "");
        map.put("userId", userID);
        PLog.d("公众身份证识别" + map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_IDCARD_INFONEW, map,
                new BeanCallBack<PersonCardNewBean>() {
                    @Override
                    public void onSuccess(PersonCardNewBean person) {
                        disDialog();
                        try {
                            if (person != null && person.getData() != null) {
                                // TextMessageUtils.textIsNotNull is applied before the emptiness
                                // check, so the phone value is normalised before it is tested.
                                if ("1".equalsIgnoreCase(person.getData().getStatus())
                                        && !TextUtils.isEmpty(TextMessageUtils.textIsNotNull(person.getData().getShoujihaoma()))) {//账户不一致
                                    showPopUpdateTelVerfied(person);
                                } else if ("2".equalsIgnoreCase(person.getData().getStatus())) {
                                    showPopwindow();
                                } else {
                                    bizId = person.getData().getBizId();
                                    xingming = person.getData().getMingcheng();
                                    shenfenzhenghaoma = person.getData().getZhengjianhaoma();
                                    token = person.getData().getToken();
                                    // Prefers the phone returned with the card and falls back to
                                    // the logged-in user's phone.
                                    if (!TextUtils.isEmpty(person.getData().getShoujihaoma())) {
                                        shoujihaoma = person.getData().getShoujihaoma();
                                        PLog.d("sjhm11111" + shoujihaoma);
                                    } else {
                                        shoujihaoma = ContextApplicationLike.executeLoginBean.getUser_info().getPhone();
                                        PLog.d("sjh222222" + shoujihaoma);
                                    }


                                    onViewClicked();
                                }
                            } else {
                                // A null response or null data gets the retry toast. Exceptions in
                                // this handler are only logged, and the screen stays as it is.
                                CustomToast.showToast("验证失败，请重新上传身份证正反面");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, PersonCardNewBean.class);
    }

    /**
     * Fixed notice popup for status 2. All three controls only close it, and the dismiss listener
     * restores full opacity.
     */
    private void showPopwindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_oneline, null);
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close this popup or the other verification popups below; only
        // their own controls do.
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });


        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSave = view.findViewById(R.id.tv_save);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });


    }

    /*账户不一致弹窗提醒*/
    private void showPopUpdateTelVerfied(PersonCardNewBean person) {
        // Offers two ways forward when the card is bound to another account. The card's phone and
        // the logged-in phone are shown masked, and the second option reuses the card fields from
        // person.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_tel_select, null);
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });

        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        TextView tv_origin_tel = view.findViewById(R.id.tv_origin_tel);
        TextView tv_new_tel = view.findViewById(R.id.tv_new_tel);
        TextView tv_tip = view.findViewById(R.id.tv_tip);



        String oldPhone = ContextApplicationLike.executeLoginBean.getUser_info().getPhone();
        String oldSjhm = person.getData().getShoujihaoma();
        // Masking keeps the first three characters and everything from index 7, so 12345678901
        // becomes 123****8901. substring throws for either number shorter than 7 characters.
        oldPhone = oldPhone.substring(0, 3) + "****" + oldPhone.substring(7);
        oldSjhm = oldSjhm.substring(0, 3) + "****" + oldSjhm.substring(7);
        // The tip and the first option show the number returned with the card; the second option
        // shows the logged-in user's number.
        tv_tip.setText("您上传的身份证信息已与账号" + oldSjhm + "绑定，您可以：");
        tv_origin_tel.setText("使用原来账号-" + oldSjhm + "登录");
        tv_new_tel.setText("使用新账号-" + oldPhone + "实名认证");

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

        // Goes to the login screen with the card's phone number and closes this activity.
        tv_origin_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }

                Intent intent = new Intent(CertificationActivity.this, NewsLoginAccoutActivity.class);
                intent.putExtra("shoujihaoma", person.getData().getShoujihaoma());
                startActivity(intent);
                finish();
            }
        });

        // Continues on the current account. It copies the card fields as UploadSfz does but always
        // uses the logged-in user's phone, then calls onViewClicked(). Outside the 1 to 3 range it
        // shows the attempts popup instead.
        tv_new_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {
                    bizId = person.getData().getBizId();
                    xingming = person.getData().getMingcheng();
                    shenfenzhenghaoma = person.getData().getZhengjianhaoma();
                    token = person.getData().getToken();
                    shoujihaoma = ContextApplicationLike.executeLoginBean.getUser_info().getPhone();
                    onViewClicked();
                } else {
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                    showPopVerfiedMoreThanThreeTime();
                }
            }
        });


    }

    /**
     * Notice shown whenever the attempt count is outside 1 to 3 or the server reports none left;
     * both of its controls only close it.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });

        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        TextView tv_save = view.findViewById(R.id.tv_save);


        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });


    }

    /**
     * No-argument overload, separate from the click handler. With a token, RPVerify.start runs
     * only while numCer is 1 to 3 and RPVerify.isInit is true. Without a token,
     * CirclePreViewActivity opens under request code 10, and its RESULT_OK finishes this screen.
     */
    public void onViewClicked() {
        // The normalised token is written back to the field inside the condition, so later reads
        // see the same value that was tested.
        if (!TextUtils.isEmpty(token = TextMessageUtils.textIsNotNull(token))) {
            if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4 && RPVerify.isInit) {
                RPVerify.start(CertificationActivity.this, token, new RPEventListener() {
                    @Override
                    public void onFinish(RPResult auditResult, String code, String message) {
                        PLog.d("阿里实名认证：：" + auditResult + "code:::" + code);
                        // 处理认证结果
                        if (auditResult == RPResult.AUDIT_PASS || auditResult == RPResult.AUDIT_FAIL) {
                            // Pass, fail and every other RPResult all go on to
                            // getRealPersonStatus, so the server's answer alone decides the next
                            // step.
                            getRealPersonStatus();
                        } else {
                            getRealPersonStatus();
                        }
                    }
                });
            } else {
                showPopVerfiedMoreThanThreeTime();
            }

        } else {
            if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {
                Intent intent2 = new Intent(CertificationActivity.this, CirclePreViewActivity.class);
                startActivityForResult(intent2, 10);
            } else {
                showPopVerfiedMoreThanThreeTime();
            }
        }

    }

    /**
     * Asks the server for the outcome, using the fields saved from the card response plus the
     * logged-in id and the device number. A failed attempt with numeric data updates numCer: "0"
     * shows the attempts popup and any other count shows showPopVerfied. A null data only closes
     * the dialog.
     */
    private void getRealPersonStatus() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("bizId", bizId);
        map.put("userId", ContextApplicationLike.executeLoginBean.getUser_info().getId());
        map.put("shenfenzhenghaoma", shenfenzhenghaoma);
        map.put("xingming", xingming);
        map.put("shoujihaoma", shoujihaoma);
        map.put("shebeihaoma", Utils.getDivicesNumbr(mContext));
        PLog.d("公众身份证识别" + map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_REAL_PERSONSTATUS, map, new BeanCallBack<GetRealPersonStatusBean>() {
            @Override
            public void onSuccess(GetRealPersonStatusBean baseBean) {
                disDialog();
                try {
                    if (!TextUtils.equals("认证通过", baseBean.getMsg())) {
                        if (baseBean.getData() != null) {
                            // Non-numeric data makes Integer.valueOf throw; the catch below only
                            // logs it, so no popup appears.
                            ContextApplicationLike.numCer = Integer.valueOf(baseBean.getData());
                            if ("0".equalsIgnoreCase(baseBean.getData())) {

                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                showPopVerfied(baseBean);
                            }
                        }

                    } else {
                        // On a pass, loginSucess is cleared and the stored credentials pick the
                        // re-login. Saved verification-code credentials come first; otherwise
                        // dlType "0" uses account and password and "1" uses the stored id fields.
                        // A missing value leads to startMainActivity, and any other dlType starts
                        // no login and leaves the screen open.
                        Constants.loginSucess = false;
                        boolean ischeck = AESSPUtils.getBoolean(Constants.ISYANZHENGMA, false);
                        if (ischeck) {
                            String userNews = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                            String yanzhengma = AESSPUtils.getString(Constants.YANZHENGMA, "");
                            if (!TextUtils.isEmpty(userNews) && !TextUtils.isEmpty(yanzhengma)) {
                                loginYzmExcute(userNews, yanzhengma);
                            } else {
                                startMainActivity();
                            }
                        } else {
                            if ("0".equals(SpUtils.getString("dlType", ""))) {//公众   用户名密码
                                String userNews = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
                                PLog.i("manny", "SplashActivity userName" + userNews);
                                if (!TextUtils.isEmpty(userNews) && !TextUtils.isEmpty(password)) {
                                    loginExcute(userNews, password);
                                } else {
                                    startMainActivity();
                                }

                            } else if ("1".equals(SpUtils.getString("dlType", ""))) {//执法人员   身份证号码
                                String shenfenzhenghaoma = AESSPUtils.getString("zhengjianhaoma", "");//身份证号码

                                String cxm = AESSPUtils.getString("cxm", "");
                                String leixing = AESSPUtils.getString("leixing", "");

                                if (!TextUtils.isEmpty(shenfenzhenghaoma)
                                        && !TextUtils.isEmpty(leixing)
                                        && !TextUtils.isEmpty(cxm)) {
                                    loginExcute(shenfenzhenghaoma, cxm, leixing);
                                } else {
                                    startMainActivity();
                                }


                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetRealPersonStatusBean.class);
    }

    /**
     * Verification-code login. The code is sent as given under yanzhengma, together with the
     * device, channel and version fields and again set to 1. A 200 with a parsable body stores the
     * session and finishes with RESULT_OK; every other outcome, including a network failure, ends
     * in startMainActivity.
     */
    public void loginYzmExcute(String account, String password) {

        Map<String, String> map = new HashMap<>();

        String yzmPassword = AesUtils.encrypt(password);

        map.put("mobile", account);
        map.put("yanzhengma", password);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", "" + AppUtils.getAppVersionCode());
        map.put("pubUserType", "1");
        map.put("again", "1");

        PLog.i("manny", "url=" + ExecuteConstants.EXECUTE_MOBILE);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_MOBILE, map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("ze.zhang", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on OkHttp's callback thread because string() does network I/O,
                // which Android forbids on the main thread, and a body can be read only once. code
                // and json are captured for the UI-thread runnable.
                final int code = response.code();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (code == 200) {
                                ExecuteLoginBean execueBean;
                                Constants.loginSucess = true;
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
                                SpUtils.putString("dlType", "0");
                                String userAccount = AESSPUtils.getString(Constants.USER_NEWS_USER, "");

                                // A missing or malformed body throws here and falls to the catch,
                                // which routes to startMainActivity.
                                execueBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = execueBean;
                                ContextApplicationLike.executeLoginBean = ContextApplicationLike.executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                // The token string is token_type, a space, then access_token; type
                                // "type" and token "abc" give "type abc". The save time and
                                // expires_in are stored alongside it.
                                ContextApplicationLike.token = ContextApplicationLike.executeLoginBean.getToken_type() + " " + ContextApplicationLike.executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token33");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", ContextApplicationLike.executeLoginBean.getExpires_in());
                                // The reconnect event is sticky, so a subscriber that registers
                                // later still receives it. It is posted only while the push
                                // receiver reports a connection.
                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                }
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                finish();
                            } else {
                                Constants.loginSucess = false;
                                ExecuteBaseBean bean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();

                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean bean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            Constants.loginSucess = false;
                            startMainActivity();
                            e.printStackTrace();

                        }
                    }
                });
            }
        });
    }

    /**
     * Common exit when re-login fails or cannot run. It shows a toast, opens MainActivity, and
     * still returns RESULT_OK to the caller before finishing.
     */
    private void startMainActivity() {
        CustomToast.showToastMultipleClicks("请重新登录");
        Intent intent = new Intent(CertificationActivity.this, MainActivity.class);
        startActivity(intent);
        Intent intent1 = new Intent();
        setResult(RESULT_OK, intent1);
        finish();
    }

    /**
     * Password login. The password is encrypted with AesUtils before it is sent, while the plain
     * value is what gets saved after a success.
     */
    public void loginExcute(String account, String password) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        String yzmPassword = AesUtils.encrypt(password);
        map.put("account", account);
        map.put("password", yzmPassword);


        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", "" + AppUtils.getAppVersionCode());
        map.put("pubUserType", "1");

        PLog.i("manny", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("ze.zhang", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final int code = response.code();
                // The dialog is dismissed on the callback thread, before the body is read.
                disDialog();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("manny", " response.code() ==" + response.code());
                            if (code == 200) {
                                SpUtils.putString("dlType", "0");
                                ExecuteLoginBean execueBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = execueBean;

                                ContextApplicationLike.executeLoginBean = ContextApplicationLike.executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                ContextApplicationLike.token = ContextApplicationLike.executeLoginBean.getToken_type() + " " + ContextApplicationLike.executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token22");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", ContextApplicationLike.executeLoginBean.getExpires_in());
                                // Stores the credentials only after a 200, so a failed login does
                                // not overwrite the saved ones.
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
                                Constants.loginSucess = true;
                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                finish();

                            } else {
                                // A non-200 clears the stored login JSON and exits through
                                // startMainActivity.
                                ExecuteBaseBean bean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            // If handling throws, the body is parsed again as an error bean and
                            // its message is shown, and the screen stays open. Only when that
                            // second parse also fails is the stored login cleared and
                            // startMainActivity called.
                            try {
                                ExecuteBaseBean bean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(bean.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Login with the stored id fields: zhengjianhaoma and cxm are sent with the device and app
     * fields. A 200 stores the session under dlType "1" and finishes with RESULT_OK. A network
     * failure, a non-200 or an exception ends in startMainActivity; an exception first shows the
     * server's message, or a parse-error text when even that cannot be read.
     */
    public void loginExcute(String account, String cxm, String leixing) {
        Map<String, String> map = new HashMap<>();
        map.put("zhengjianhaoma", account);
        map.put("cxm", cxm);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", "" + AppUtils.getAppVersionCode());
        PLog.i("manny", "url=" + ExecuteConstants.EXECUTE_LOGIN_PUB + ",params =" + map);

        showDialog();
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN_PUB, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToastMultipleClicks("登录失败，请检查网络");
                        startMainActivity();
                    }
                });
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the callback thread; the response code is read later
                // inside the UI runnable.
                final String data = response.body().string();

                final String json = data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        final int code = response.code();
                        try {
                            PLog.i("manny", " response.code() ==" + response.code());
                            if (code == 200) {
                                Constants.loginSucess = true;
                                SpUtils.putString("dlType", "1");
                                ExecuteLoginBean bean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = bean;
                                EventBus.getDefault().postSticky(new ReconnectBean(1004));

                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(bean));
                                ContextApplicationLike.token = bean.getToken_type() + " " + bean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token11");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", bean.getExpires_in());
                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                }

                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(bean));
                                finish();
                            } else {
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(executeBaseBean.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }

                            e.printStackTrace();
                            startMainActivity();
                        }
                    }
                });


            }

        });
    }

    /*认证不通过*/
    private void showPopVerfied(GetRealPersonStatusBean bean) {
        // 利用layoutInflater获得View
        View pic_dialog = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_fail, null);
        // Failure popup whose tip embeds the remaining count from bean.getData(), so data "2" puts
        // 2 into the sentence. All three controls only close it.
        final PopupWindow mPopWindow = new PopupWindow(pic_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });

        TextView tv_tip = pic_dialog.findViewById(R.id.tv_tip);
        TextView tv_cancle = pic_dialog.findViewById(R.id.tv_cancle);
        TextView tv_save = pic_dialog.findViewById(R.id.tv_save);
        ImageView iv_delete = pic_dialog.findViewById(R.id.iv_delete);

        tv_tip.setText("实名认证失败！" + "\n" + "当前账号还可以实名认证" + bean.getData() + "次。");

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }
    /**
     * Same capture setup as chooseFromCamera, but it leaves the chooser popup alone, sends no
     * facing extra and uses request code 4. That request code's result uploads the photo through
     * uploadToOSSGongAn.
     */
    private void chooseFromCameraGongAn() {
        tempFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            camera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标文件临时授权写的权限
            Uri photoUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            Log.e("dasd", photoUri.toString());

        } else {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(camera, 4);
    }

    //上传规范化公安
    private void uploadToOSSGongAn(ArrayList<String> fileList) {
        // Uploads the listed files. A failure only closes the dialog and shows no message.
        showDialog();
        FTPUtils.uploadPoint(fileList, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {

                // Each success resets fileList1 to hold only the returned object key, then
                // UploadSfzGongAn runs on the UI thread with it.
                fileList1.clear();
                fileList1.add(result.getObjectKey());
                PLog.d("公安：：：：" + fileList1.toString());

                CertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadSfzGongAn(fileList1);
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {

                disDialog();

            }

            @Override
            public void onprogress(int progress) {
            }
        });

    }

    //    识别公安照片
    private void UploadSfzGongAn(ArrayList<String> fileList) {
        // Sends the uploaded photo key with the user id, phone and device number. The result
        // handling matches getRealPersonStatus, except that a failed attempt also writes the
        // remaining count into the user info.
        HashMap<String, String> map = new HashMap<>();

        // fileList must hold at least one key, or get(0) throws before the request is built.
        map.put("photo", fileList.get(0));
        map.put("userId", ContextApplicationLike.executeLoginBean.getUser_info().getId());
        map.put("shoujihaoma", shoujihaoma);
        map.put("shebeihaoma", Utils.getDivicesNumbr(mContext));

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GONGAN_AUTHERNTICATE, map,
                new BeanCallBack<GetRealPersonStatusBean>() {
                    @Override
                    public void onSuccess(GetRealPersonStatusBean baseBean) {
                        disDialog();
                        try {
                            if (!TextUtils.equals("认证通过", baseBean.getMsg())) {
                                if (baseBean.getData() != null) {
                                    ContextApplicationLike.numCer = Integer.valueOf(baseBean.getData());
                                    // Keeps the logged-in user info in step with numCer, so both
                                    // carry the same remaining count.
                                    ContextApplicationLike.executeLoginBean.getUser_info().setRenzhengcishu(baseBean.getData());
                                    if ("0".equalsIgnoreCase(baseBean.getData())) {

                                        showPopVerfiedMoreThanThreeTime();
                                    } else {
                                        showPopVerfied(baseBean);
                                    }
                                }

                            } else {
                                Constants.loginSucess = false;
                                boolean ischeck = AESSPUtils.getBoolean(Constants.ISYANZHENGMA, false);
                                if (ischeck) {
                                    String userNews = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                    String yanzhengma = AESSPUtils.getString(Constants.YANZHENGMA, "");
                                    if (!TextUtils.isEmpty(userNews) && !TextUtils.isEmpty(yanzhengma)) {
                                        loginYzmExcute(userNews, yanzhengma);
                                    } else {
                                        startMainActivity();
                                    }
                                } else {
                                    if ("0".equals(SpUtils.getString("dlType", ""))) {//公众   用户名密码
                                        String userNews = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                        String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
                                        PLog.i("manny", "SplashActivity userName" + userNews);
                                        if (!TextUtils.isEmpty(userNews) && !TextUtils.isEmpty(password)) {
                                            loginExcute(userNews, password);
                                        } else {
                                            startMainActivity();
                                        }

                                    } else if ("1".equals(SpUtils.getString("dlType", ""))) {//执法人员   身份证号码
                                        String shenfenzhenghaoma = AESSPUtils.getString("zhengjianhaoma", "");//身份证号码

                                        String cxm = AESSPUtils.getString("cxm", "");
                                        String leixing = AESSPUtils.getString("leixing", "");

                                        if (!TextUtils.isEmpty(shenfenzhenghaoma)
                                                && !TextUtils.isEmpty(leixing)
                                                && !TextUtils.isEmpty(cxm)) {
                                            loginExcute(shenfenzhenghaoma, cxm, leixing);
                                        } else {
                                            startMainActivity();
                                        }


                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, GetRealPersonStatusBean.class);

    }

}
