/*
 * Shows a case and the person it targets, lets the user attach images and pick six query flags,
 * then submits all of it as one JSON request. onCreate binds the views and hands the `picPaths`
 * list to the image-strip adapter. `onActivityResult` later adds to that same list from the
 * camera, gallery or document-list screens. `tv_commit` checks the ID number, Base64-encodes every
 * listed file into `WenShu` entries and wraps them with the case data and switch flags in a
 * `SearchBeExcuter`. It serializes that with Gson and passes it to the presenter. On success the
 * presenter calls `addSearchBeExcuterInfo`, which shows the server message and closes with
 * `RESULT_OK`.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.Manifest;
import android.app.Activity;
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
import android.widget.CompoundButton;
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
import com.sylavex.topline.Base.policeassist.SearchBeExcuter;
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
import com.sylavex.topline.view.CustomSwitch;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implementing `OnCheckedChangeListener` lets one callback, `onCheckedChanged`, serve all six
 * switches; it tells them apart by view id.
 */
public class SearchBeExcuterInfoActivity extends MvpActivity<SearchBeExcuterInfoPresenter> implements SearchBeExcuterInfoContract.View, CompoundButton.OnCheckedChangeListener {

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

    @BindView(R.id.cs1)
    CustomSwitch mCS1;
    @BindView(R.id.cs2)
    CustomSwitch mCS2;
    @BindView(R.id.cs3)
    CustomSwitch mCS3;
    @BindView(R.id.cs4)
    CustomSwitch mCS4;
    @BindView(R.id.cs5)
    CustomSwitch mCS5;
    @BindView(R.id.cs6)
    CustomSwitch mCS6;

    private List<Document> mList = new ArrayList<>();
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * The adapter holds this same list instance, so later adds only show up after
     * `notifyDataSetChanged()`. Reassigning the field would detach the strip from what `tv_commit`
     * submits.
     */
    private List<String> picPaths;
    /**
     * Request codes that `onActivityResult` uses to tell which of the three sources a result came
     * from.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * -1 means the feature list has not been scanned yet; `isSupportCameraFeature` sets it to 1
     * once the camera feature is found.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * The camera writes every capture to this one fixed name, so each capture overwrites the last.
     * `onActivityResult` therefore copies it to a UUID-prefixed name before recording the path.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";

    /**
     * Read once when the activity object is built; both the camera output and its copies live
     * directly in this external-storage root.
     */
    private String pictureDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;

    /**
     * "1" means the switch is on and "0" means off; `tv_commit` sends these strings unchanged.
     * They start at "1" to match the `setChecked(true)` calls in `setViews`.
     */
    private String mCS1Select = "1";
    private String mCS2Select = "1";
    private String mCS3Select = "1";
    private String mCS4Select = "1";
    private String mCS5Select = "1";
    private String mCS6Select = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_beexcuter_info);

        ButterKnife.bind(this);

        mTopView.setFinishActivity(this);
        // The list must exist before the adapter is built, because the adapter is constructed
        // around it.
        picPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);

        setViews();
    }

    private void setViews(){
        // Both extras must be present; a missing one leaves its field null, and the `setText`
        // calls below then throw.
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");

        tv_ah.setText( mCaseDetailBean.ah );
        tv_be_excuted.setText( mBeExcuteBean.getMingcheng());
        tv_card_id.setText( mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText( mBeExcuteBean.getDizhi());
        tv_case_court.setText( mCaseDetailBean.fymc );
        tv_case_director.setText( mCaseDetailBean.cbr );

        // Listeners are attached before the switches are set on. The flags already default to "1",
        // so they agree with the switches whether or not `setChecked(true)` fires a change.
        mCS1.setOnCheckedChangeListener(this);
        mCS2.setOnCheckedChangeListener(this);
        mCS3.setOnCheckedChangeListener(this);
        mCS4.setOnCheckedChangeListener(this);
        mCS5.setOnCheckedChangeListener(this);
        mCS6.setOnCheckedChangeListener(this);

        mCS1.setChecked(true);
        mCS2.setChecked(true);
        mCS3.setChecked(true);
        mCS4.setChecked(true);
        mCS5.setChecked(true);
        mCS6.setChecked(true);
    }

    @Override
    public void addSearchBeExcuterInfo(String result) {
        AvToast.makeText(this, result);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SearchBeExcuterInfoPresenter createPresenter() {
        return new SearchBeExcuterInfoPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document(){
        initDocumentPop();
    }

    /**
     * 选择文书来源（拍照、本地图片、文书列表）的弹窗
     */
    public void initDocumentPop() {
        // A new popup is inflated on every tap and fills the screen. Being focusable and having a
        // background drawable lets it close on outside touches.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView pop_take_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView pop_local_img = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView pop_document_img = (CardView) avatorView.findViewById(R.id.pop_document_img);
        CardView pop_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);
        pop_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is written to external storage, so the camera is offered only while
                // that storage is mounted; `chooseFromCamera` closes the popup itself.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(SearchBeExcuterInfoActivity.this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pop_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                // Picks from the shared image store; the `IMAGE` branch of `onActivityResult`
                // turns the returned content Uri into a file path.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
            }
        });
        pop_document_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                // The list screen is expected to return a `Document` under the extra key "bean",
                // which the `DOCUMENT` branch reads.
                Intent intent = new Intent(SearchBeExcuterInfoActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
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
     * When the camera permission is not yet granted, this only requests it (code 1) and returns
     * without opening the camera, so the user must tap again after granting.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(this)) {
            Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File(pictureDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = new File(fileDir, IMAGE_FILE_NAME);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // With `EXTRA_OUTPUT` set, the camera writes the full image to
            // `pictureDir/document_image.jpg`, which is why the result handler reads that file
            // rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, CAMERA);
        }
    }

    /**
     * Scans the system's available features for "android.hardware.camera". The first positive
     * result is cached in `mIsSupportCameraFeature`, so later calls skip the scan; when the
     * feature is not found it returns false.
     */
    private boolean isSupportCameraFeature(Context context) {
        boolean ret = false;
        if (mIsSupportCameraFeature != -1) {
            return (mIsSupportCameraFeature == 1) ? true : false;
        } else {
            PackageManager pckManager = context.getPackageManager();
            FeatureInfo[] featureInfo = pckManager.getSystemAvailableFeatures();
            for (FeatureInfo f : featureInfo) {
                Log.v("zhangsan", "f" + f.name);
                if (f.name.equals("android.hardware.camera")) {
                    mIsSupportCameraFeature = 1;
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel(){
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit(){
        // The ID number must be non-empty and exactly 15 or 18 characters long; for example, a
        // 17-character value stops here with a toast.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不存在");
            return;
        }

        if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) && (mBeExcuteBean.getZhengjianhaoma().length() != 15 && mBeExcuteBean.getZhengjianhaoma().length() != 18)) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不正确");
            return;
        }


        // The base record combines the case number and case marker from the case detail with the
        // person's name, address and ID, stamped with the current time.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah); //案件详情返回
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs); //案件详情返回
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng()); //被执行人信息返回
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());//被执行人信息
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());//被执行人信息返回

        // Each attachment is Base64-encoded. A file that throws while encoding stops the
        // submission with a toast.
        if (picPaths.size() > 0) {
            // When `picPaths` is empty this block is skipped and no document list is set on
            // `baseInfo`.
            List<WenShu> wenShus = new ArrayList<>();
            for (String path : picPaths) {
                File file = new File(path);
                String result = null;
                try {
                    result = Base64Utils.encodeBase64File(file.getAbsolutePath());
                    WenShu wenShu = new WenShu();
                    wenShu.setNeirong(result);
                    wenShu.setWenshusize(file.length());
                    // Example: for "/sdcard/abc.JPG" the format becomes "jpg", `fileName` is
                    // "abc.JPG", and the name becomes "abc." + "jpg" = "abc.jpg". With no dot,
                    // `lastIndexOf` gives -1 and the whole path or name is lowercased instead.
                    wenShu.setWenjiangeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    String name = fileName.substring(0, fileName.lastIndexOf(".") + 1) + fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                    wenShu.setMingcheng(name);
                    wenShus.add(wenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
            }
            baseInfo.setWenShuList(wenShus);
        }
        // Each query category carries its switch flag, "1" or "0", as kept by `onCheckedChanged`.
        SearchBeExcuter searchBeExcuter = new SearchBeExcuter();
        searchBeExcuter.setBaseInfo(baseInfo);
        searchBeExcuter.setShenfenxinxi(mCS1Select);
        searchBeExcuter.setZhusuxinxi(mCS2Select);
        searchBeExcuter.setShangwangxinxi(mCS3Select);
        searchBeExcuter.setChurujingxinxi(mCS4Select);
        searchBeExcuter.setShoujidingweixinxi(mCS5Select);
        searchBeExcuter.setCheliangdengjixinxi(mCS6Select);
        Gson gson = new Gson();
        // The whole request, including every Base64 attachment, becomes one JSON string; the
        // presenter shows a dialog and posts it.
        String json = gson.toJson(searchBeExcuter);
        mvpPresenter.addSearchBeExcuterInfo(json);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For CAMERA, the photo is still recorded when the result is OK but data is null. With
        // EXTRA_OUTPUT set, the camera may return no data intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
                // The copy gets a name like "<uuid>document_image.jpg", so the next capture
                // overwriting `document_image.jpg` leaves this attachment intact.
                File file = new File(pictureDir, UUID.randomUUID() + IMAGE_FILE_NAME);
                FTPUtils.copySdcardFile(new File(pictureDir, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == CAMERA) {
            File fileDir = new File(pictureDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File file = new File(pictureDir, UUID.randomUUID() + IMAGE_FILE_NAME);
            FTPUtils.copySdcardFile(new File(pictureDir, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
            picPaths.add(file.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        } else if (requestCode == IMAGE) {
            // A gallery pick is copied beside the original under a UUID name that keeps its
            // extension, e.g. "/DCIM/a.png" becomes "/DCIM/<uuid>.png". The path recorded is the
            // file that `Utils.scal` returns for that copy.
            String path = UriGetPathUtils.getPath(this, data.getData());
            File file = new File(path);
            if (!file.exists()) {
                AvToast.makeText(getApplicationContext(), "文件不存在");
                return;
            }
            String extension = path.substring(path.lastIndexOf("."));
            String newName = UUID.randomUUID() + extension;
            String newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName;
            FTPUtils.copySdcardFile(path, newPath);
            file = Utils.scal(newPath);
            picPaths.add(file.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        } else if(requestCode == DOCUMENT) {
            // A document from the list screen is recorded by its own path, with no copy made.
            Document d = data.getParcelableExtra("bean");
            mList.add(d);
            picPaths.add(d.path);
            horizontalListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the switch's view id to its flag: "1" when on, "0" when off. Ids of other buttons
        // fall to `default` and change nothing.
        switch (buttonView.getId()){
            case R.id.cs1:
                if( isChecked ){
                    mCS1Select = "1";
                }else{
                    mCS1Select = "0";
                }
                break;
            case R.id.cs2:
                if( isChecked ){
                    mCS2Select = "1";
                }else{
                    mCS2Select = "0";
                }
                break;
            case R.id.cs3:
                if( isChecked ){
                    mCS3Select = "1";
                }else{
                    mCS3Select = "0";
                }
                break;
            case R.id.cs4:
                if( isChecked ){
                    mCS4Select = "1";
                }else{
                    mCS4Select = "0";
                }
                break;
            case R.id.cs5:
                if( isChecked ){
                    mCS5Select = "1";
                }else{
                    mCS5Select = "0";
                }
                break;
            case R.id.cs6:
                if( isChecked ){
                    mCS6Select = "1";
                }else{
                    mCS6Select = "0";
                }
                break;
            default:
                break;
        }
    }

    //判断是否有内存卡
    public boolean hasSDCard(){
        String status = Environment.getExternalStorageState();
        if(status.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }
}
