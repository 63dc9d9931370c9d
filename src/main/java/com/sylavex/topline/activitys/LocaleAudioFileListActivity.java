/*
 * Lets the user pick audio files from one of two tabs and, when a fragment calls uploadFile,
 * either hands the chosen paths back to the caller or uploads them and records them against a
 * case. Each chosen file is first copied to a fresh cache name, and the copies plus whatever
 * FTPUtils.generalThumbnail adds are uploaded behind a progress dialog. Once every upload callback
 * has arrived, http fills the shared input map and getlocation adds the position. A
 * forensic-record key is then taken from the intent, looked up, or created before save2Http posts
 * the map. The screen closes with RESULT_OK only when that final post succeeds without an error
 * flag.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.FileBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.LocaleAudioFragment;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.UploadAudioFragment;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.UploadFileCallBackListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *说明：本地音频
 */
public class LocaleAudioFileListActivity extends BaseActivity implements UploadFileCallBackListener {
    @BindView(R.id.tab)
    public PagerSlidingTabStrip2 mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.topview)
    TopViewLayout topview;
    FragmentAdapter mFragmentAdapter;
    Resources mRes;
    ArrayList<Fragment> mLists;
    private String AudioTital = "音频列表";
    private String LocaleAudio = "本地文件";
    /**
     * Request code checked in onActivityResult; an OK result for it closes this screen.
     */
    private int CODE_UPLOAD_AUDIO = 111;
    private LocaleAudioFragment mLocaleAudioFragment;
    private UploadAudioFragment mUploadAudioFragment;
    /**
     * Set when the user cancels the progress dialog or an upload fails; while true, a finished
     * batch is not passed to http. It is reset at the start of each upload.
     */
    private boolean isDeleteUpdata = false;
    private String rootPath = "/sdcard";
    private List<String> items = null;
    private List<FileBean> fileBeanList;
    private String mDescribe;
    /**
     * Cache copies of the chosen files, rebuilt by uploadFile and either uploaded or returned as
     * IMG_LIST.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Object keys of uploaded non-thumbnail files for the current batch; cleared before each batch
     * and again after it completes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen in upload callbacks; nothing in this class clears it, so it is
     * kept across batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();// 缩略图
    private MaterialDialog mProgressDialog;
    /**
     * Count of upload success callbacks in the current batch, compared with the upload list size
     * to detect completion.
     */
    private int number;
    private ArrayList<FileBean> uploadFile;
    /**
     * 案件标识
     */
    private String ajbs, zhengjianhaoma;
    private String mediaType;
    private IncidentType measure;
    /**
     * 案件的信息
     */
    private CaseDetailBean caseBean;
    /**
     * 判断是否为提取检材，如果是的话«is_standard_marks»为true
     */
    private boolean is_standard_marks;
    private String specitemmid;
    /**
     * 为true时点击上传按钮后直接回传文件路径并finish页面
     */
    private boolean isInterview;
    /**
     * Existing forensic record key from the intent; when present, getlocation uses it as frPK and
     * skips the lookup and create requests.
     */
    private String pk_forensic_record;
    /**
     * Stays -1 unless the intent carries maxPicSelect; the value is passed to the local-audio tab.
     */
    private int maxPicSelect = -1;
    private String type;
    private String upLoadId;
    /**
     * Reads the case, measure and mode extras and builds the two tabs. Tab 0 is the local audio
     * fragment and tab 1 the upload fragment, an order uploadFile relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale_audio_file_list);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // The back image gets its own listener so the upload tab's saveFilePath runs before the
        // screen closes.
        topview.mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadAudioFragment.saveFilePath();
                finish();
            }
        });
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        zhengjianhaoma = intent.getStringExtra("zhengjianhaoma");
        if (intent.hasExtra("maxPicSelect")) {
            maxPicSelect = intent.getIntExtra("maxPicSelect", -1);
        }
        if (intent.hasExtra("is_interview")) {
            isInterview = intent.getBooleanExtra("is_interview", false);
        }
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        mLists = new ArrayList<>();
        String titles[] = {AudioTital, LocaleAudio};
        //将音频列表和本地文件列表 分别加入集合
        mLocaleAudioFragment = LocaleAudioFragment.newInstance("", maxPicSelect);
        mUploadAudioFragment = UploadAudioFragment.newInstance("");
        mLists.add(mLocaleAudioFragment);
        mLists.add(mUploadAudioFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, titles);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);
        mediaType = intent.getStringExtra(Constants.MEDIA_TYPE);
        if (intent.hasExtra("measure")) {
            measure = intent.getParcelableExtra("measure");
        }
        if (intent.hasExtra("case")) {
            caseBean = intent.getParcelableExtra("case");
            //判断是否是检材提取，如果是检材提取标识is_standard_marks为true
            if (intent.getBooleanExtra(Constants.IS_TAKE_MARK, false)) {
                is_standard_marks = true;
                specitemmid = intent.getStringExtra("specitemmid");
            }
        }
        if (intent.hasExtra("pk_forensic_record")) {
            pk_forensic_record = intent.getStringExtra("pk_forensic_record");
        }
    }


    /**
     * Uploads the cached copies in paths and, once every upload callback has succeeded, records
     * them through http unless the batch was cancelled or failed. It runs only from uploadFile,
     * after the case, measure and network checks pass.
     */
    void uploadToFTP() {
        isDeleteUpdata = false;
        number = 0;
        // The dialog is built once and reused. Its only button just sets isDeleteUpdata and
        // dismisses, so uploads keep running but their result is not recorded.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this).title("上传进度").progress(false, 100).positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        //在这里将paths路径改变,得到一个新的集合，这个集合中包含生成的thumbnail文件
        final ArrayList<String> list = FTPUtils.generalThumbnail(paths);
        //开始上传
        FTPUtils.uploadPoint(list, new HuaweiCallback() {

            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                // Callback work is posted to the UI thread, where the dialog and the key lists are
                // touched.
                LocaleAudioFileListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-thumbnail key is added once; a repeated key is skipped.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            //这里判断是否包含当前文件，并将文件保存到list中
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        // This check runs before a new thumbnail key is stored below, so a
                        // thumbnail seen for the first time adds nothing to fileList here. Only a
                        // key already in thumbnailList appends the latest stored thumbnail.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            //这里判断是否包含当前文件
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            //这里是保存缩略图
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        number++;//记录已上传完成的文件数
                        // Example: with three entries in list, the third success call closes the
                        // dialog and, if the batch was not cancelled, sends fileList to http. A
                        // failure never increments number.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                //这里是请求录音上传成功的接口，将文件传入请求接口当中
                                http(fileList);
                            }
                            number = 0;//再次赋值为0
                            fileList.clear();//将上传的文件列表清除
                        }
                    }
                });


            }

            @Override
            public void onFailure(ObsException ex) {
                //上传失败的回调
                LocaleAudioFileListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Marking the batch as cancelled keeps any later success callbacks from
                        // reaching http.
                        isDeleteUpdata = true;
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        AvToast.makeText(LocaleAudioFileListActivity.this, "上传失败");
                    }
                });
            }
        });
    }

    /**
     * Request parameters shared by http, getlocation, getForensicRecordPK, addFRGetPK and
     * save2Http. Because it is a field, keys from an earlier batch stay until they are
     * overwritten.
     */
    final HashMap<String, String> input = new HashMap<>();

    /**
     * 将上传的文件信息保存到接口当中
     *
     * @param urls
     */
    void http(ArrayList<String> urls) {
        // The busy dialog is shown first; it is dismissed by save2Http or onSaveFailed at the end
        // of the request chain.
        showDialog();
        //案件信息为空时不处理
        if (caseBean == null) return;
        UserInfoBean infoBean = ContextApplicationLike.getUserInfo(this);
        StringBuilder sb = new StringBuilder();
        // URLs are joined with commas, so [a.amr, b.amr] gives "a.amr,b.amr"; a null or empty list
        // gives an empty files value.
        if (urls != null) {
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                sb.append(urls.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        input.put("files", sb.toString());
        //字段赋值
        if (caseBean != null) {
            input.put("ah", caseBean.ah);
            input.put("ajbs", caseBean.ajbs);
        }
        input.put("ccreator", infoBean.user_PK);
        input.put("sbhm", Utils.getDivicesNumbr(LocaleAudioFileListActivity.this));
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }
        // Control continues in getlocation, which adds the position fields and then obtains frPK.
        getlocation();
    }

    /**
     * Posts the completed input map to the attachment endpoint. On a reply without an error flag
     * it sets RESULT_OK, shows the server message and closes; an error reply or a failure only
     * dismisses the busy dialog.
     */
    private void save2Http() {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                try {
                    dismissDialog();
                    if (!bean.iserror) {
                        LocaleAudioFileListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Intent intent = new Intent();
                                if (bean.iserror) {
                                    setResult(Activity.RESULT_CANCELED, intent);
                                } else {
                                    setResult(Activity.RESULT_OK, intent);
                                }
                                Util.postMessae(LocaleAudioFileListActivity.this, bean.message);
                                finish();
                            }
                        });


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                dismissDialog();

            }
        }, GetBaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_UPLOAD_AUDIO) {
            finish();
        }
    }

    /**
     * Called by the fragments when the user presses upload. Files and description come from the
     * visible tab: index 0 is the local list and any other index is the upload list.
     */
    @Override//判断处理，是否能够将文件上传
    public void uploadFile() {
        if (mViewpager.getCurrentItem() == 0) {
            uploadFile = mLocaleAudioFragment.getFiles();
            mDescribe = mLocaleAudioFragment.getDescribe();
        } else {
            uploadFile = mUploadAudioFragment.getFiles();
            mDescribe = mUploadAudioFragment.getDescribe();
        }
        if (uploadFile != null && uploadFile.size() > 0) {
            paths.clear();
            fileList.clear();
            // Each chosen file is copied under a new cache name and the bean's path is switched to
            // the copy, so both the upload and the returned list use copies.
            for (FileBean fileBean : uploadFile) {
                String path = fileBean.path;
                String cachePath;
                //上传的文件都会创建对应格式的音频文件，相当于只保存这一个音频文件，比如：音频.amr
                if (path.contains(".")) {
                    // Example: /sdcard/rec.amr becomes CATCH + "audio_<timestamp>_<0..9999>.amr";
                    // a path without a dot is appended whole after the random number.
                    cachePath = PathHolder.CATCH + "audio_" + Util.getTimeStampString() + "_" + ((int) (Math.random() * 10000)) + path.substring(path.lastIndexOf("."));
                } else {
                    cachePath = PathHolder.CATCH + "audio_" + Util.getTimeStampString() + "_" + ((int) (Math.random() * 10000)) + path;
                }
                Util.copyFile(path, cachePath);//生成新的音频文件
                fileBean.path = cachePath;//修改音频文件路径
                paths.add(fileBean.path);
            }
            // Interview mode returns the copy paths as IMG_LIST and closes without uploading.
            if (isInterview) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("IMG_LIST", paths);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Without both a case and a measure, nothing is uploaded and no message is shown.
                if (caseBean != null && measure != null) {
                    if (!NetWorkUtils.checkEnable(LocaleAudioFileListActivity.this)) {
                        CustomToast.showToast(LocaleAudioFileListActivity.this, "暂无网络连接");
                        return;
                    }
                    uploadToFTP();
                }
            }
        } else {
            AvToast.makeText(LocaleAudioFileListActivity.this, "请至少选择一个要上传的文件");
        }
    }


    /**
     * Adds the position fields to input, blank when the address is empty or the lookup fails, and
     * then continues the same way on both paths. A known pk_forensic_record goes straight to
     * save2Http; otherwise the key is looked up by case, measure type and the current date.
     * caseBean and measure are non-null here because uploadFile checked both before starting the
     * upload.
     */
    public void getlocation() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {

                if (!TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                }

                if (TextUtils.isEmpty(pk_forensic_record)) {
                    getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
                } else {
                    input.put("frPK", pk_forensic_record);
                    save2Http();
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {

                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");


                if (TextUtils.isEmpty(pk_forensic_record)) {
                    getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
                } else {
                    input.put("frPK", pk_forensic_record);
                    save2Http();
                }
            }
        });
    }

    /**
     * Asks the server for an existing record key for this judge, case, measure type and date. A
     * reply with data stores the key as frPK and saves; an error, empty data or a failure falls
     * back to addFRGetPK.
     */
    public void getForensicRecordPK(String ajbs, String measuretype, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
        params.put("ajbs", ajbs);
        params.put("measuretype", measuretype);
        params.put("createtime", date);
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, params, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                if (bean.iserror || (null == bean) || TextUtils.isEmpty(bean.data)) {
                    addFRGetPK();
                } else {
                    input.put("frPK", bean.data);
                    save2Http();
                }
            }

            @Override
            public void onFail(Error error) {
                addFRGetPK();
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Creates a forensic record by posting the current input map, and its returned key becomes
     * frPK before save2Http. An empty key, an error reply or a failure ends the chain in
     * onSaveFailed.
     */
    public void addFRGetPK() {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                if (null == bean || bean.iserror || TextUtils.isEmpty(bean.data)) {
                    onSaveFailed();
                    return;
                }
                input.put("frPK", bean.data);
                save2Http();
            }

            @Override
            public void onFail(Error error) {
                onSaveFailed();
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Ends the request chain on failure: dismisses the busy dialog and shows the save-failure
     * toast on the UI thread.
     */
    private void onSaveFailed() {
        dismissDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AvToast.makeText(LocaleAudioFileListActivity.this, "保存失败");
            }
        });
    }
}
