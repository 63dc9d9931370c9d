/*
 * Collects a vehicle-search assistance request for one person under enforcement in a case, then
 * submits it as JSON through the presenter. onCreate binds the views and fills the read-only case
 * and person fields from two Parcelable intent extras. It also fetches the list of vehicle types
 * from the server. Document images arrive from the camera, the gallery or a document list and go
 * into picPaths; vehicle photos come only from the gallery and go into picCarPaths; both arrive
 * through onActivityResult, keyed by request code. tv_commit validates the ID number and plate,
 * Base64-encodes every chosen file, builds a SearchCarAssist and hands it to the presenter, whose
 * success ends in addSearchCarAssist.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.Base.policeassist.CheliangPhotoBean;
import com.sylavex.topline.Base.policeassist.SearchCarAssist;
import com.sylavex.topline.Base.policeassist.WenShu;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalListViewAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 查车协助的activity
 */
public class SearchCarAssistActivity extends MvpActivity<SearchCarAssistPresenter> implements SearchCarAssistContract.View {
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    /**
     * 案号
     */
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    /**
     * 被执行人
     */
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    /**
     * 身份证号
     */
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    /**
     * Shows the person's address from BeExcuteBean.getDizhi(), filled once in setViews.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * 法院名称
     */
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    /**
     * 主办法官：
     */
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;

    /**
     * 车辆所有人
     */
    @BindView(R.id.et_car_holder)
    EditText et_car_holder;

    /**
     * 车牌号码：
     */
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    /**
     * 车辆类型
     */
    @BindView(R.id.et_car_type)
    EditText et_car_type;
    /**
     * 品牌型号
     */
    @BindView(R.id.et_car_version)
    EditText et_car_version;
    /**
     * 识别编号
     */
    @BindView(R.id.et_car_identification_number)
    EditText et_car_identification_number;
    /**
     * 申请协助文书
     */
    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;
    /**
     * 车辆照片
     */
    @BindView(R.id.hv_car_image_list)
    HorizontalListView horizontalCarListView;
    /**
     * 其它描述
     */
    @BindView(R.id.et_other_desc)
    EditText et_other_desc;
    /**
     * Shares the picPaths list instance, so adding a path and calling notifyDataSetChanged is
     * enough to show a new document image.
     */
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Absolute paths of document images in the order they were added; tv_commit turns each path
     * into one WenShu in that same order.
     */
    private List<String> picPaths;
    private HorizontalListViewAdapter horizontalCarListViewAdapter;
    /**
     * Absolute paths of vehicle photos; each becomes one CheliangPhotoBean on submit.
     */
    private List<String> picCarPaths;
    /**
     * Receives each Document returned from DocumentListActivity, while its path also goes into
     * picPaths.
     */
    private List<Document> mList = new ArrayList<>();
    /**
     * The popup and its view are rebuilt on every tap of rl_add_document, so these fields always
     * refer to the latest popup.
     */
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * Fixed file the camera writes into, so each capture overwrites it; onActivityResult copies it
     * to a name such as "<uuid>document_image.jpg" before keeping the path.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * result sources apart.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    private static final int CAR_IMAGE = 104;
    /**
     * Cached camera check: -1 means not yet checked and 1 means supported; only 1 is ever stored,
     * so a device without a camera is scanned again on each call.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * Root of external storage, used both as the camera output folder and as the folder for the
     * renamed copies of camera images.
     */
    private String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Currently selected vehicle type; set to the first row when the list loads and replaced
     * whenever the dialog selection changes.
     */
    private IncidentType measure;
    /**
     * Built on the first opening of the type dialog and reused afterwards.
     */
    private MaterialDialog mDialog;
    /**
     * Vehicle types from the server; it stays null until the request succeeds, and until then
     * showExecuteDialog does nothing.
     */
    private ArrayList<IncidentType> rows;
    /**
     * Index of the chosen vehicle type; it starts at 0, so the first label is shown when the list
     * arrives.
     */
    private int lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_assist);
        // Views must be bound here, before the adapters and setViews touch them.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        picPaths = new ArrayList<>();
        picCarPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);
        horizontalCarListViewAdapter = new HorizontalListViewAdapter(this, picCarPaths);
        horizontalCarListView.setAdapter(horizontalCarListViewAdapter);
        // Fills the case fields first; https() then loads vehicle types without blocking the
        // screen.
        setViews();
        https();
    }

    private void setViews() {
        // Both extras are required, because the fields below and tv_commit dereference them
        // without a null check.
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
     * Called through the presenter after a successful submission; RESULT_OK tells the launching
     * activity that a request was added before this screen closes.
     */
    @Override
    public void addSearchCarAssist(String msg) {
        AvToast.makeText(this, msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SearchCarAssistPresenter createPresenter() {
        return new SearchCarAssistPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        initDocumentPop();
    }

    /**
     * Shows a full-screen, focusable popup with four choices: camera, gallery, document list or
     * cancel. The background drawable together with setOutsideTouchable lets a touch outside the
     * content close the popup.
     */
    public void initDocumentPop() {
        avatorView = LayoutInflater.from(this).inflate(
                R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView documentImgView = (CardView) avatorView.findViewById(R.id.pop_document_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);


        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open when external storage is not mounted; chooseFromCamera
                // dismisses it itself.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(SearchCarAssistActivity.this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
                // Gallery result comes back under IMAGE and is copied and scaled in
                // onActivityResult.
                Intent intent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
            }
        });

        documentImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
                // DocumentListActivity is expected to return a Document under the "bean" extra,
                // read in the DOCUMENT branch.
                Intent intent = new Intent(SearchCarAssistActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // check camera feature
        if (!isSupportCameraFeature(this)) {
            Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
        } else {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensures the output folder exists before the camera is asked to write into it.
            File vFile = new File(externalStoragePath);
            if (!vFile.exists()) {
                vFile.mkdirs();
            }
            File file = new File(vFile, IMAGE_FILE_NAME);
            // Without camera permission it only asks for it, with request code 1, and does not
            // open the camera in this call; the user has to tap again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // EXTRA_OUTPUT makes the camera write the full image to the fixed file, and a
                // camera app may then return no data Intent, a case the last branch of
                // onActivityResult handles.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(openCameraIntent, CAMERA);
            }
        }
    }

    /**
     * Scans the system feature list for FEATURE_CAMERA and caches a positive answer in
     * mIsSupportCameraFeature.
     */
    private boolean isSupportCameraFeature(Context context) {
        if (-1 != mIsSupportCameraFeature) {
            return (1 == mIsSupportCameraFeature) ? true : false;
        }
        FeatureInfo fes[] = context.getPackageManager().getSystemAvailableFeatures();
        for (FeatureInfo fi : fes) {
            Log.v("SearchCarAssist", "f" + fi.name);
            if (fi.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Vehicle photos can only be picked from the gallery; the result arrives under CAR_IMAGE.
     */
    @OnClick(R.id.rl_add_car_image)
    void rl_add_car_image() {
        Intent intent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CAR_IMAGE);
    }

    @OnClick(R.id.ll_car_type)
    void ll_car_type() {
        showExecuteDialog();
    }

    /**
     * Labels are collected on every call, but the dialog keeps the labels from its first build
     * because it is created only once; a second call while it is showing closes it.
     */
    void showExecuteDialog() {
        if (rows != null) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                list.add(rows.get(i).label);
            }
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(this)
                        .title("车辆类型")
                        .items(list)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                                // Keeps the text field, lastPosition and measure in step with the
                                // chosen row.
                                et_car_type.setText(text);
                                lastPosition = i;
                                measure = rows.get(lastPosition);
                            }
                        }).build();

            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            } else {
                mDialog.show();
            }
        }
    }

    /**
     * Posts vtype=vehicleType to GET_INCIDENT_TYPE. On success it stores the rows, preselects the
     * first one and shows its label; runOnUiThread makes sure the EditText is changed on the main
     * thread.
     */
    void https() {
        HashMap<String, String> param = new HashMap<>();
        param.put("vtype", "vehicleType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, param, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType model) {
                try {
                    rows = model.data;
                    if (rows != null && rows.size() > 0) {
                        measure = rows.get(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // lastPosition is still 0 here unless a selection was already
                                // made, so this normally shows the first label.
                                et_car_type.setText(rows.get(lastPosition).label);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure is ignored, so rows stays null, the type dialog never opens and the type
            // field keeps whatever was typed.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // The person's ID number is checked first, then its length, then the plate; the first
        // check that fails shows a toast and stops the submission.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不存在");
            return;
        }

        // Only 15 or 18 characters pass; for example, a 17-character number is rejected.
        if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) && mBeExcuteBean.getZhengjianhaoma().length() != 15 && mBeExcuteBean.getZhengjianhaoma().length() != 18) {
            AvToast.makeText(getApplicationContext(), "被执行人身份证号码不正确");
            return;
        }

        // The plate is the only vehicle field that is required; the other fields are sent trimmed,
        // even when empty.
        if (TextUtils.isEmpty(et_car_number.getText().toString().trim())) {
            AvToast.makeText(SearchCarAssistActivity.this, "请输入车牌号码");
            return;
        }
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah);
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
        // The request time is taken at submit, not when the screen opened.
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());
        // A document that fails to encode stops the submission with a toast.
        // The list is set on baseInfo only when at least one path was chosen.
        if (picPaths.size() > 0) {
            List<WenShu> wenShuList = new ArrayList<>();
            for (String path : picPaths) {
                File file = new File(path);
                try {
                    String str = Base64Utils.encodeBase64File(file.getAbsolutePath());
                    WenShu wenShu = new WenShu();
                    wenShu.setNeirong(str);
                    wenShu.setWenshusize(file.length());
                    // Format is the text after the last '.', lowercased, so "/sdcard/a/Scan.JPG"
                    // gives "jpg"; the name on the next lines becomes "Scan.jpg".
                    wenShu.setWenjiangeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    // Keeps the base name and the dot, and lowercases only the extension; with no
                    // '.' in the name, lastIndexOf is -1 and the whole name is lowercased.
                    name = name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase();
                    wenShu.setMingcheng(name);
                    wenShuList.add(wenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
            }
            baseInfo.setWenShuList(wenShuList);
        }

        // The photo list is always attached, even if empty. A photo that fails to encode is only
        // logged and skipped, so submission goes on without it, unlike a failed document.
        List<CheliangPhotoBean> cheliangPhotoBeans = new ArrayList<>();
        if (picCarPaths.size() > 0) {
            for (String path : picCarPaths) {
                File file = new File(path);
                try {
                    String str = Base64Utils.encodeBase64File(file.getAbsolutePath());
                    CheliangPhotoBean cheliangPhotoBean = new CheliangPhotoBean();
                    cheliangPhotoBean.setNeirong(str);
                    cheliangPhotoBean.setDaxiao(file.length());
                    cheliangPhotoBean.setGeshi(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    name = name.substring(0, name.lastIndexOf(".") + 1) + name.substring(name.lastIndexOf(".") + 1).toLowerCase();
                    cheliangPhotoBean.setMingcheng(name);
                    cheliangPhotoBeans.add(cheliangPhotoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        SearchCarAssist searchCarAssist = new SearchCarAssist();
        searchCarAssist.setBaseInfo(baseInfo);
        searchCarAssist.setPhotos(cheliangPhotoBeans);
        searchCarAssist.setChepaihao(et_car_number.getText().toString().trim());
        searchCarAssist.setCheliangleixing(et_car_type.getText().toString().trim());
        searchCarAssist.setPinpaixinghao(et_car_version.getText().toString().trim());
        searchCarAssist.setShibiema(et_car_identification_number.getText().toString().trim());
        searchCarAssist.setSuoyouren(et_car_holder.getText().toString().trim());
        searchCarAssist.setMiaoshu(et_other_desc.getText().toString().trim());
        // The whole request is serialized to JSON here; the presenter receives only this string.
        Gson gson = new Gson();
        mvpPresenter.addSearchCarAssist(gson.toJson(searchCarAssist));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches that need a returned Intent run only when data is present; a camera result
        // without data falls through to the last branch.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data == null) {
                return;
            }
            if (requestCode == CAMERA) {
                File vFile = new File(externalStoragePath);
                if (!vFile.exists()) {
                    vFile.mkdirs();
                }
                String filePath = externalStoragePath;
                // A random UUID prefix gives each capture its own copy, so the next capture, which
                // overwrites the fixed file, leaves earlier entries intact.
                File file = new File(filePath, UUID.randomUUID() + IMAGE_FILE_NAME);
                FTPUtils.copySdcardFile(new File(vFile, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
                picPaths.add(file.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE) {
                // The picked image is copied next to its source under a UUID name, and Utils.scal
                // runs on that copy; the path of the file it returns is what gets stored.
                String path = UriGetPathUtils.getPath(this, data.getData());
                File file = new File(path);
                if (file.exists()) {
                    // For "/x/IMG_1.jpg" the copy becomes "/x/<uuid>.jpg", keeping the original
                    // extension.
                    String name = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
                    String newPath = path.substring(0, path.lastIndexOf("/") + 1) + name;
                    FTPUtils.copySdcardFile(path, newPath);
                    File rotatefile = Utils.scal(newPath);
                    picPaths.add(rotatefile.getAbsolutePath());
                    horizontalListViewAdapter.notifyDataSetChanged();
                } else {
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                }
            } else if (requestCode == DOCUMENT) {
                // A document from the list is stored by its own path, without copying or scaling.
                Document document = data.getParcelableExtra("bean");
                mList.add(document);
                picPaths.add(document.path);
                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == CAR_IMAGE) {
                String path = UriGetPathUtils.getPath(this, data.getData());
                File file = new File(path);
                if (file.exists()) {
                    String name = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
                    String newPath = path.substring(0, path.lastIndexOf("/") + 1) + name;
                    FTPUtils.copySdcardFile(path, newPath);
                    File rotatefile = Utils.scal(newPath);
                    picCarPaths.add(rotatefile.getAbsolutePath());
                    horizontalCarListViewAdapter.notifyDataSetChanged();
                } else {
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                }
            }
        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            File file = new File(externalStoragePath, UUID.randomUUID() + IMAGE_FILE_NAME);
            FTPUtils.copySdcardFile(new File(externalStoragePath, IMAGE_FILE_NAME).getAbsolutePath(), file.getAbsolutePath());
            picPaths.add(file.getAbsolutePath());
            horizontalListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED; read-only or any other state
     * counts as no card.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
