/*
 * Read-only third step of the health report. On creation it shows a step image chosen by the
 * user's grade and the court name, then asks the presenter for statistic data; the
 * getStatisticData callback fills seven disabled, grey fields. Tapping export calls the
 * presenter's healthInfoExport, and its export callback builds a download URL, removes any old
 * copy and hands the file to the download manager. The download's success callback picks a MIME
 * type and launches a viewer. The select screen finishes itself when it opens this one, so both
 * the top bar and the back key start a fresh select screen before finishing here.
 */
package com.sylavex.topline.mvp.health;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.topline.update.DownloadManager;
import com.sylavex.topline.update.FileUtils;
import com.sylavex.topline.update.OnDownloadListener;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.List;

/****
 * 健康申报第三步
 */
public class HealthReportReportThreeStepActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    private Unbinder mUnbinder;
    private Context mContext;
    /**
     * Loaded in onCreate; its grade picks the step image and its courtName fills the title.
     */
    private UserInfoBean user;
    /**
     * Last statistics payload; it is set only when a callback carries non-null data.
     */
    private GetStatisticDataBean.DataBean dataBean;
    /**
     * Full download URL: export prefixes the server's relative path with Constants.HTTPIMAGEURL
     * and stores the result here.
     */
    private String  picurl;
    /**
     * Name the export is saved under; the download success callback reads it again to find the
     * file to open.
     */
    private String  fileName;
    @BindView(R.id.topview)
    TopViewLayout   topview;
    @BindView(R.id.et_tbfgrs)
    EditText        etTbfgrs;
    @BindView(R.id.et_xcqzbl)
    EditText        etXcqzbl;
    @BindView(R.id.et_xcysbl)
    EditText        etXcysbl;
    @BindView(R.id.et_xczybl)
    EditText        etXczybl;
    @BindView(R.id.et_jrxzqz)
    EditText        etJrxzqz;
    @BindView(R.id.et_jrxzys)
    EditText        etJrxzys;
    @BindView(R.id.et_jrxzzy)
    EditText        etJrxzzy;
    @BindView(R.id.tv_modify)
    TextView        tvModify;
    @BindView(R.id.iv_step)
    ImageView       ivStep;
    @BindView(R.id.tv_court_title)
    TextView        tvCourtTitle;
    @BindView(R.id.tv_export)
    TextView        tvExport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_three_step);
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Leaving through the top bar restarts the select screen, which finished itself when it
        // opened this step.
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HealthSelectActivity.class);
                startActivity(intent);
                finish();
            }
        });
        user = ContextApplicationLike.getUserInfo(mContext);
        // Grade 0 gets its own step graphic, and every other grade shares the second one.
        if (user.grade == 0) {
            ivStep.setImageResource(R.drawable.icon_process_three_highest);
        } else {
            ivStep.setImageResource(R.drawable.icon_process_thress);
        }
        tvCourtTitle.setText(user.courtName);
        // The result arrives asynchronously through getStatisticData, which fills the fields
        // disabled below.
        mvpPresenter.getStatisticData();
        // These fields only display submitted figures; changes are made by going back to the first
        // step through tvModify.
        etTbfgrs.setEnabled(false);
        etJrxzqz.setEnabled(false);
        etXcqzbl.setEnabled(false);
        etXcysbl.setEnabled(false);
        etXczybl.setEnabled(false);
        etJrxzqz.setEnabled(false);
        etJrxzys.setEnabled(false);
        etJrxzzy.setEnabled(false);

        etTbfgrs.setTextColor(getResources().getColor(R.color.text_grey));
        etJrxzqz.setTextColor(getResources().getColor(R.color.text_grey));
        etXcqzbl.setTextColor(getResources().getColor(R.color.text_grey));
        etXcysbl.setTextColor(getResources().getColor(R.color.text_grey));
        etXczybl.setTextColor(getResources().getColor(R.color.text_grey));
        etJrxzqz.setTextColor(getResources().getColor(R.color.text_grey));
        etJrxzys.setTextColor(getResources().getColor(R.color.text_grey));
        etJrxzzy.setTextColor(getResources().getColor(R.color.text_grey));
    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.tv_modify)
    public void onViewClicked() {
        // Starts the first step on top without finishing, so this screen stays in the back stack
        // behind it.
        startActivity(new Intent(mContext, HealthReportReportFisrtStepActivity.class));
    }


    @Override
    public void modHealthStatistics() {

    }

    @Override
    public void addHealth() {

    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean detailBean) {

    }

    @Override
    public void export(ExportDataBean dataBean) {
        // A null bean or an empty data path starts no download and leaves picurl and fileName from
        // any earlier export untouched.
        if (dataBean != null) {
            picurl = dataBean.getData();
            if (!TextUtils.isEmpty(picurl)) {
                picurl = Constants.HTTPIMAGEURL + picurl;
                // Keeps only the text after the last slash, e.g. a data path "export/stat.xlsx"
                // gives the file name "stat.xlsx".
                fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
                // Creates the download folder, including missing parents, before anything is
                // written to it.
                File filepath = new File(PathHolder.FILE_DOWNLOAD_HEALTH);
                if (!filepath.exists()) {
                    filepath.mkdirs();
                }
                //先删除
                try {
                    FileUtils.delFile(PathHolder.FILE_DOWNLOAD_HEALTH + fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onCliclkeDown(picurl, PathHolder.FILE_DOWNLOAD_HEALTH, fileName);
            }
        }
    }


    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean detailBean) {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean bean) {
        // Only the payload is null-checked, not bean itself; without data the fields keep their
        // empty state.
        if (bean.getData() != null) {
            dataBean = bean.getData();
            etTbfgrs.setText(dataBean.getTbfgs());
            etXcqzbl.setText(dataBean.getXcqzbl());
            etXcysbl.setText(dataBean.getXcysbl());
            etXczybl.setText(dataBean.getXczybl());
            etJrxzqz.setText(dataBean.getJrxzqz());
            etJrxzys.setText(dataBean.getJrxzys());
            etJrxzzy.setText(dataBean.getJrxzzy());
        }
    }

    @Override
    public void expedite() {

    }
    @OnClick(R.id.tv_export)
    public void onExport() {
        // The presenter answers through export(ExportDataBean), which starts the download.
        mvpPresenter.healthInfoExport();
    }

    // 根据文件后缀名获取MIME类型
    private static String getMIMEType(File f) {
        String mtype = "";
        String type = f.getName();
        /* 获取文件的后缀名 */
        String end = type.substring(type.lastIndexOf(".") + 1, type.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf")
                || end.equals("ogg") || end.equals("wav")) {
            mtype = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            mtype = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
            mtype = "image/*";
        } else if (end.equals("apk")) {

            mtype = "application/vnd.android.package-archive";
        } else if(end.equals("pdf")){
            mtype = "application/pdf";

        }else if(end.equals("pptx")||end.equals("ppt")){
            mtype = "application/vnd.ms-powerpoint";
        }else if(end.equals("docx")||end.equals("doc")){
            mtype = "application/vnd.ms-word";
        }else if(end.equals("xlsx")||end.equals("xls")){
            mtype = "application/vnd.ms-excel";
        }else if(end.equals("txt")){
            mtype = "text/plain";
        }
        else if(end.equals("html")||end.equals("htm")){
            mtype = "text/html";
        }

        else {
            mtype = "*/*";
        }
        return mtype;
    }

    //android获取一个用于打开Word文件的intent
    private Intent getWordFileIntent(String param) {

        File file = new File(param);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The Uri is built straight from the path, and the type from getMIMEType decides which
        // branch below fills the intent.
        Uri uri = Uri.fromFile(file);
        String type = getMIMEType(file);
        if(type.contains("xlsx")||type.contains("xls")||type.contains("vnd.ms-powerpoint")||type.contains("vnd.ms-word")||type.contains("vnd.ms-excel")||type.contains("text/plain")||type.contains("text/html")){
            //查看手机上是否已安装wps，已安装则直接用wps打开
            if(isAvilible(this, "cn.wps.moffice_eng")){
                intent.setClassName("cn.wps.moffice_eng","cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(uri);
            }else{
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(uri, type);
            }
        }else {
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setDataAndType(uri,type);
        }
        return intent;
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        // 逐一比较包名（忽略大小写），有TRUE，没有FALSE
        for (int i = 0; i < packageInfos.size(); i++) {
            // Scans every installed package and compares names ignoring case; with an empty list
            // the loop never runs and false is returned.
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }


    //下载导出文件，完成后尝试打开
    private void onCliclkeDown(String url, String filePath, String fileName) {

        // Only success opens the file; an exception shows a toast, failure and progress are only
        // logged, and pause and cancel are logged or ignored.
        DownloadManager.getInstance().startDownload(
                url
                ,
                filePath
                ,
                fileName
                ,
                new OnDownloadListener() {
                    @Override
                    public void onSuccess() {

                        Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/通知公告目录下", Toast.LENGTH_LONG).show();
                        // The path is the download folder plus the fileName field, so it points at
                        // whatever name the most recent export set.
                        Intent filemmintent = getWordFileIntent(PathHolder.FILE_DOWNLOAD_HEALTH + HealthReportReportThreeStepActivity.this.fileName);
                        // If starting the viewer throws, the store listing for the same document
                        // app is opened instead.
                        try {
                            startActivity(filemmintent);
                        }catch (Exception e){
                            Intent wpsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.wps.moffice_eng"));
                            startActivity(wpsIntent);
                        }
                    }

                    @Override
                    public void onFailed() {
                        PLog.i("tobin", "------onFailed----...");
                    }

                    @Override
                    public void onPaused() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        PLog.i("tobin", "progress..." + progress);
                    }

                    @Override
                    public void onException() {
                        PLog.i("tobin", "------onException----...");
                        Toast.makeText(mContext, "导出失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCanceled() {
                        PLog.i("kai.lin", "------onCanceled----...");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back rebuilds the select screen just as the top bar does; returning true marks every key
        // event as handled, including keys other than back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, HealthSelectActivity.class));
            finish();
        }
        return true;
    }
}
