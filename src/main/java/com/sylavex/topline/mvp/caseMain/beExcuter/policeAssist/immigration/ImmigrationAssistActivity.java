/*
 * Shows the details of a case's executed party, which arrive as Intent extras, and lets the user
 * attach document images from the camera, the gallery or a document list, then submits everything
 * as one JSON request. onCreate binds the views and builds the horizontal image list over
 * picPaths. Each picker result in onActivityResult appends a file path to picPaths and refreshes
 * the adapter. tv_commit checks the ID number, Base64-encodes every path in picPaths into WenShu
 * entries inside a BaseInfo, serializes it with Gson and hands it to the presenter. On success
 * addImmigrationAssist shows the message, sets RESULT_OK and closes the screen.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.Base.policeassist.WenShu;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Description:出境协助页面
 */

public class ImmigrationAssistActivity extends MvpActivity<ImmigrationAssistPresenter> implements ImmigrationAssistContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;

    /**
     * setViews reads both beans from the launching Intent under the keys "mBeExcuteBean" and
     * "mCaseDetailBean", so the caller must supply both.
     */
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Document beans picked in DocumentListActivity; the path of each one is also appended to
     * picPaths.
     */
    private List<Document> mList = new ArrayList<>();
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Absolute paths of the attached images, in the order they were attached; every change to it
     * is followed by notifyDataSetChanged on the adapter built over it.
     */
    private List<String> picPaths;
    //popwindow
    private PopupWindow avatorPopupWindow;// 弹出窗体
    private View avatorView;// 弹出窗体
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and document-list
     * results apart.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    /**
     * The camera always writes to this fixed name in the external storage root, and
     * onActivityResult renames the file with a UUID prefix so the next capture cannot overwrite an
     * attached photo.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";
    /**
     * Cached result of isSupportCameraFeature: -1 means not checked yet and 1 means a camera was
     * found; a missing camera is not cached, so the feature scan runs again on the next call.
     */
    private int mIsSupportCameraFeature = -1;
    private String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immigration_assist);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        picPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(ImmigrationAssistActivity.this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);
        setViews();
    }

    /**
     * Fills the header text views from the two Intent beans; it runs after ButterKnife.bind in
     * onCreate because the view fields are null until then.
     */
    private void setViews() {
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
    }

    /**
     * Called by the presenter once the server accepts the request; RESULT_OK tells the launching
     * screen that a record was saved.
     */
    @Override
    public void addImmigrationAssist(String message) {
        AvToast.makeText(this, message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected ImmigrationAssistPresenter createPresenter() {
        return new ImmigrationAssistPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        initDocumentPop();
    }

    /**
     * Builds a new full-screen popup with four choices each time the add button is tapped; every
     * choice dismisses it before acting.
     */
    public void initDocumentPop() {
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView documentImgView = (CardView) avatorView.findViewById(R.id.pop_document_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option needs mounted external storage because the photo file is
                // written there.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(ImmigrationAssistActivity.this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });

        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, IMAGE);
            }
        });
        documentImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent photoPickerIntent = new Intent(ImmigrationAssistActivity.this, DocumentListActivity.class);
                startActivityForResult(photoPickerIntent, DOCUMENT);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }


    /**
     * Checks for a camera, ensures the storage folder exists, then starts the capture with the
     * fixed temp file as its output.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(ImmigrationAssistActivity.this)) {
            Toast.makeText(ImmigrationAssistActivity.this, "not support video", Toast.LENGTH_LONG).show();
        } else {
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(sdCardPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File temp = new File(file, IMAGE_FILE_NAME);

            // Without camera permission the permission is only requested and no capture starts, so
            // the user has to tap the option again after granting it.
            if (ContextCompat.checkSelfPermission(ImmigrationAssistActivity.this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ImmigrationAssistActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                // EXTRA_OUTPUT makes the camera app write the full image to the temp file, which
                // is where onActivityResult looks for it.
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                startActivityForResult(intent1, CAMERA);
            }
        }
    }

    /**
     * Scans the system's available features for FEATURE_CAMERA and returns the cached answer once
     * a camera has been found.
     */
    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature != -1)
            return mIsSupportCameraFeature == 1 ? true : false;
        else {
            FeatureInfo[] features = context.getPackageManager()
                    .getSystemAvailableFeatures();
            for (FeatureInfo f : features) {
                Log.v("lisi", "f" + f.name);
                if (f.name.equals(PackageManager.FEATURE_CAMERA)) { //判断设备是否支持相机
                    mIsSupportCameraFeature = 1;
                    return true;
                }

            }
            return false;
        }
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // The ID number must be present and 15 or 18 characters long; a 17-character value, for
        // example, stops the submit with a toast.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不存在");
            return;
        }
        if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) &&
                (mBeExcuteBean.getZhengjianhaoma().length() != 15 && mBeExcuteBean.getZhengjianhaoma().length() != 18)) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不正确");
            return;
        }
        BaseInfo mBaseInfo = new BaseInfo();
        mBaseInfo.setAnhao(mCaseDetailBean.ah);
        mBaseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        mBaseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
        mBaseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
        mBaseInfo.setRequesttime(Util.getNowTime());
        mBaseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());
        //添加的文书
        if (picPaths.size() > 0) {
            List<WenShu> mWenShuList = new ArrayList<>();
            for (String path : picPaths) {
                File mFile = new File(path);
                try {
                    String dec = Base64Utils.encodeBase64File(mFile.getAbsolutePath());
                    WenShu mWenShu = new WenShu();
                    mWenShu.setNeirong(dec);
                    mWenShu.setWenshusize(mFile.length());
                    mWenShu.setWenjiangeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    mWenShu.setMingcheng(name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase());
                    mWenShuList.add(mWenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
            }
            mBaseInfo.setWenShuList(mWenShuList);
        }
        Gson gson = new Gson();
        mvpPresenter.addImmigrationAssist(gson.toJson(mBaseInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加文书
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA) {
                File file = new File(sdCardPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The captured photo document_image.jpg is renamed to "<uuid>document_image.jpg"
                // in the same folder, and that new path is attached.
                File file1 = new File(sdCardPath, UUID.randomUUID() + IMAGE_FILE_NAME);
                new File(sdCardPath, IMAGE_FILE_NAME).renameTo(file1);
                picPaths.add(file1.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE) {
                // The content Uri is turned into a file path, and the file is copied beside the
                // original under a UUID name, e.g. "/storage/x/pic.png" becomes
                // "/storage/x/<uuid>.png". The file returned by Utils.scal for that copy is what
                // gets attached.
                String path = UriGetPathUtils.getPath(ImmigrationAssistActivity.this, data.getData());
                if (!new File(path).exists()) {
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
                String uuid = UUID.randomUUID().toString();
                String type = path.substring(path.lastIndexOf("."));
                String newName = uuid + type;
                String newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName;
                FTPUtils.copySdcardFile(path, newPath);
                File file = Utils.scal(newPath);
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == DOCUMENT) {
                // DocumentListActivity returns the chosen Document under the "bean" extra.
                Document mDocument = data.getParcelableExtra("bean");
                mList.add(mDocument);
                picPaths.add(mDocument.path);
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        } else {
            // A camera app given EXTRA_OUTPUT may return RESULT_OK with null data; this branch
            // still picks up the photo from the temp file in that case.
            if (requestCode == CAMERA && resultCode == RESULT_OK) {
                File temp = new File(sdCardPath, UUID.randomUUID() + IMAGE_FILE_NAME);
                new File(sdCardPath, IMAGE_FILE_NAME).renameTo(temp);
                picPaths.add(temp.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True only when the state is MEDIA_MOUNTED, so read-only or removed storage counts as no SD
     * card.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }
}
