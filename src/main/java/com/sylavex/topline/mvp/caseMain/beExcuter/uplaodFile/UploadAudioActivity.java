/*
 * Hosts two pages of audio file pickers and uploads the files chosen on the visible page. When a
 * fragment calls uploadFile, the activity takes that page's selection and copies each file into
 * the cache folder under a new name. It passes the new paths through FTPUtils.generalThumbnail and
 * hands the result to the presenter for the OBS upload. Success callbacks are counted on the main
 * thread; when the count reaches the number of paths, the object keys are committed with the
 * intent's case values and the thumbnail keys are posted on EventBus. The presenter then calls
 * uploadAudio, which saves the browsed folder and finishes with RESULT_OK.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传音频
 */
public class UploadAudioActivity extends MvpActivity<UploadAudioPresenter>
        implements  UploadAudioView, UploadFileCallBackListener {

    private String AudioTital = "音频列表";
    private String LocaleAudio = "本地文件";
    private String ajbs;
    private String zhengjianhaoma;

    Resources mRes;
    @BindView(R.id.tab)
    public PagerSlidingTabStrip2 mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    ArrayList<Fragment> mLists;
    FragmentAdapter mFragmentAdapter;
    private UploadAudioFragment mUploadAudioFragment;
    private LocaleAudioFragment mLocaleAudioFragment;

    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Built on the first upload and reused for later batches; its only button cancels the batch
     * through isDeleteUpdata.
     */
    private MaterialDialog mProgressDialog;
    private List<FileBean> fileBeanList;

    /**
     * Set when the progress dialog's button is pressed; success callbacks that arrive afterwards
     * return before counting, so that batch is never committed. Reset at the start of every
     * uploadFiles.
     */
    private boolean isDeleteUpdata=false;


    /**
     * Selection being uploaded. After uploadFile runs on the UploadAudioFragment page, this refers
     * to that fragment's own list, so changes made here reach the fragment's beans.
     */
    private ArrayList<FileBean> uploadFile = new ArrayList<>();
    /**
     * Number of success callbacks in the current batch, compared with the uploaded path count to
     * detect the last one.
     */
    private int number;
    private String upLoadId;

    private String rootPath = "/sdcard";
    private List<String> items = null;
    private List<String> paths = null;
    private ArrayList<String> fileList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_audio);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Any click listener already on the back image is replaced by this one, so the browsed
        // folder is saved before the screen closes.
        topview.mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadAudioFragment.saveFilePath();
                UploadAudioActivity.this.finish();
            }
        });

        Intent i = this.getIntent();
        // Both extras are kept only to be sent with the committed file keys; a missing extra stays
        // null.
        ajbs = i.getStringExtra("ajbs");
        zhengjianhaoma = i.getStringExtra("zhengjianhaoma");

        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        mLists = new ArrayList<Fragment>();
        String [] titles = {AudioTital, LocaleAudio};
        mLocaleAudioFragment = LocaleAudioFragment.newInstance("");
        mUploadAudioFragment = UploadAudioFragment.newInstance("");
        // Page order matters: uploadFile treats page 0 as LocaleAudioFragment and any other page
        // as UploadAudioFragment.
        mLists.add(mLocaleAudioFragment);
        mLists.add(mUploadAudioFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, titles);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);
    }

    @Override
    protected UploadAudioPresenter createPresenter() {
        return new UploadAudioPresenter(this);
    }

    /**
     * Expects uploadFile to be non-empty, which uploadFile checks first. It resets the batch
     * counter, key list and cancel flag before starting, so a new batch never inherits an earlier
     * one's state.
     */
    void uploadFiles() {
        isDeleteUpdata=false;
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(UploadAudioActivity.this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata=true;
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

        ArrayList<String> files = new ArrayList<>();//用于保存将要上传的文件的路径，只保存路径

        for (FileBean info : uploadFile) {
            String path = info.path;
            // Keeps the extension from the last dot, for example ".mp3" from "/sdcard/rec/a.mp3";
            // a path with no dot makes lastIndexOf return -1 and substring throw.
            String lastname = path.substring(path.lastIndexOf(".")); //后缀名，如 .png
            // The timestamp plus a random number from 0 to 9999 gives each copy a fresh name, for
            // example audio_<timestamp>_4821.mp3 in the cache folder.
            String nowPath = PathHolder.CATCH + "audio_" + Util.getTimeStampString() + "_" + (int) (Math.random() * 10000) + lastname;
            Util.copyFile(path, nowPath);
            // Rewrites the bean's path in place, so the selected bean now points at the cache copy
            // rather than the original file.
            info.path = nowPath;
            files.add(info.path);
        }
        // Only this returned list is uploaded, and its size, not the selection size, decides when
        // the batch is complete.
        final ArrayList<String> tempfiles = FTPUtils.generalThumbnail(files);
        final ArrayList<String> deletePath = new ArrayList<>();

        //华为云 上传文件
        mvpPresenter.uploadAudio(tempfiles, new HuaweiCallback() {
            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                // Posting to the UI thread keeps the counter, the lists and the dialog touched
                // only from the main thread.
                UploadAudioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDeleteUpdata) {
                            return;
                        }
                        // Keys containing "thumbnail_" are collected for the deletion event; every
                        // other key is added once to the list that gets committed.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(putObjectRequest.getObjectKey())){
                                fileList.add(putObjectRequest.getObjectKey());
                            }
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                            deletePath.add(putObjectRequest.getObjectKey());
                        }
                        number = number + 1;

                        // With three uploaded paths, the third success makes number 3 and triggers
                        // the commit; earlier successes only count.
                        if (number >= tempfiles.size()) {
                            if (mProgressDialog !=null){
                                mProgressDialog.dismiss();
                            }
                            mvpPresenter.commitFileInfo(fileList, ajbs, zhengjianhaoma);
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                            // Cleared right after the commit so a stray later callback starts from
                            // zero instead of re-triggering with the old keys.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException obsException) {
                UploadAudioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        CustomToast.showToast(UploadAudioActivity.this, "上传失败");
                    }
                });
            }

            @Override
            public void onprogress(int progress) {

            }
        });
    }


    /**
     * Called by the presenter once the file info is committed; RESULT_OK tells the caller the
     * upload finished.
     */
    @Override
    public void uploadAudio() {
        mUploadAudioFragment.saveFilePath();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getUploadId(String uploadId) {
        upLoadId = uploadId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the browsed folder is saved before finishing, just as with
        // the back image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mUploadAudioFragment.saveFilePath();
            UploadAudioActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void uploadFile() {
        // Takes the selection from the fragment on the visible page, so files picked on the other
        // page are ignored.
        if (uploadFile.size() > 0){
            uploadFile.clear();
        }
        if(mViewpager.getCurrentItem() == 0){
            uploadFile = mLocaleAudioFragment.getFiles();
        }else {
             uploadFile = mUploadAudioFragment.getFiles();
        }

        if (uploadFile != null && uploadFile.size() > 0) {
            // Checked before any file is copied, so without a network nothing is written to the
            // cache.
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToast(this, "暂无网络连接");
                return;
            }
            uploadFiles();
        } else {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        }
    }
}
